/*
 * Turns a tree of DcoItem descriptions into Android views. inflate first looks for a registered
 * provider for the item's type. Without one, createView picks a stack, label or image class.
 * bindLayout then sets layout params by parent type, along with padding, background and click
 * action, and bindProperties applies content for that type. Child items are inflated recursively
 * and added to the stack. Product children are also registered with the nearest enclosing
 * horizontal scroll view. Providers and the action handler are mutable state, so changing them
 * affects later inflate calls.
 */
package com.telvilia.mobile.ads.dco

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.telvilia.mobile.ads.dco.injector.DcoActionEvent
import com.telvilia.mobile.ads.dco.injector.DcoImageBinder
import com.telvilia.mobile.ads.dco.model.Action
import com.telvilia.mobile.ads.dco.model.DcoItem
import com.telvilia.mobile.ads.dco.model.DcoViewType
import com.telvilia.mobile.ads.dco.model.Property
import com.telvilia.mobile.ads.dco.uiparts.DcoHorizontalScrollView
import com.telvilia.mobile.ads.dco.uiparts.DcoImageView
import com.telvilia.mobile.ads.dco.uiparts.DcoLabel
import com.telvilia.mobile.ads.dco.uiparts.DcoViewProvider
import com.telvilia.mobile.ads.dco.uiparts.LinearStack
import com.telvilia.mobile.ads.dco.uiparts.ZStack
import com.telvilia.mobile.ads.dco.util.applyMargin
import com.telvilia.mobile.ads.dco.util.applyPadding
import com.telvilia.mobile.ads.dco.util.buildSpannable
import com.telvilia.mobile.ads.dco.util.dpToPxInt
import com.telvilia.mobile.ads.dco.util.parseColor
import com.telvilia.mobile.ads.dco.util.toGravityValue
import com.telvilia.mobile.ads.dco.util.toPxFloat
import com.telvilia.mobile.ads.dco.util.toPxSize

/**
 * imageBinder is fixed at construction and used only for images, while actionEvent can be replaced
 * later through setDcoActionEvent.
 */
class DcoLayoutInflater(
        private val imageBinder: DcoImageBinder? = null,
        private var actionEvent: DcoActionEvent? = null) {

    /**
     * Holds one provider per view type; registering the same type again replaces the earlier
     * provider.
     */
    private val providers = HashMap<DcoViewType, DcoViewProvider>()

    fun setDcoActionEvent(dcoActionEvent: DcoActionEvent?) {
        actionEvent = dcoActionEvent
    }

    fun registerProvider(dcoViewType: DcoViewType, provider: DcoViewProvider) {
        providers[dcoViewType] = provider
    }

    /**
     * Returns the root view for dcoItem, or null when no view class matches its type or
     * construction throws. parent only decides which layout params are built, and the caller still
     * adds the returned view. scrollView is carried down so product views nested at any depth
     * inside a scroll row can be registered with it.
     */
    fun inflate(ctx: Context, dcoItem: DcoItem, parent: View? = null, scrollView: DcoHorizontalScrollView? = null): View? {
        val provider = providers[dcoItem.type]
        // A matching provider handles the whole subtree, so no binding or child inflation happens
        // here for that item.
        if (provider != null && provider.type == dcoItem.type) {
            return provider.inflateDcoView(this, ctx, parent, dcoItem)
        }

        val view = createView(ctx, dcoItem)

        if (view != null) {
            bindLayout(parent, view, dcoItem)
            bindProperties(view, dcoItem)

            var stack: ViewGroup? = null
            // This shadows the parameter: a scroll view created for this item replaces the
            // inherited one, but only for its descendants.
            var scrollView = scrollView

            if (view is DcoHorizontalScrollView) {
                // A scrolling row puts its children into the inner LinearStack that createView
                // placed at index 0, not into the scroll view itself.
                stack = view.getChildAt(0) as? LinearStack
                scrollView = view
            } else {
                // Labels and images are not ViewGroups, so stack becomes null and any child items
                // they list are ignored.
                stack = view as? ViewGroup
            }

            val items = dcoItem.items
            if (stack != null && items != null) {

                for (item in items) {
                    // Children receive this view as parent, so bindLayout picks their layout
                    // params from its type.
                    val childView = inflate(ctx, item, view, scrollView)
                    if (childView != null) {
                        // A product view is still added to the stack; registering it with the
                        // scroll view is an extra step, skipped when no scroll view encloses it.
                        if (childView is DcoView && childView.isProduct) {
                            scrollView?.addProductView(childView)
                        }
                        stack.addView(childView)
                    }
                }
            }
        }

        return view
    }

    /**
     * Returns null for types not listed below, and also when a constructor throws, because the
     * exception is swallowed; inflate then returns null and the parent skips that child.
     */
    private fun createView(ctx: Context, dcoItem: DcoItem): View? {
        var view: View? = null

        try {
            when (dcoItem.type) {
                DcoViewType.Z_STACK -> {
                    view = ZStack(ctx)
                }
                DcoViewType.H_STACK -> {
                    // horizontalScroll is nullable, so only an explicit true builds a scroll row;
                    // null or false gives a plain stack.
                    if (dcoItem.property.horizontalScroll == true) {
                        view = LinearStack(ctx).apply {
                            // Orientation is set here because bindProperties receives the outer
                            // scroll view, not this inner stack.
                            orientation = LinearLayout.HORIZONTAL
                        }
                        // The right side is evaluated first, so inside apply `view` still holds
                        // the stack and is added as the only child. Only afterwards does `view`
                        // hold the scroll view. Example: an H_STACK with horizontalScroll true
                        // yields DcoHorizontalScrollView containing a horizontal LinearStack.
                        view = DcoHorizontalScrollView(ctx).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT)
                            isHorizontalScrollBarEnabled = false
                            addView(view)
                        }
                    } else {
                        // Orientation is left to applyStackOrientation, which bindProperties
                        // calls.
                        view = LinearStack(ctx)
                    }
                }
                DcoViewType.V_STACK -> {
                    view = LinearStack(ctx)
                }
                // Buttons render as labels; they only become clickable when the item has an
                // action, in bindAction.
                DcoViewType.LABEL,
                DcoViewType.BUTTON -> {
                    view = DcoLabel(ctx)
                }
                DcoViewType.IMAGE -> {
                    view = DcoImageView(ctx)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
        }
        return view
    }

    @SuppressLint("RtlHardcoded")
    fun bindLayout(parent: View?, view: View, dcoItem: DcoItem) {
        val property = dcoItem.property
        val width = property.size.width.toPxSize(view.context)
        val height = property.size.height.toPxSize(view.context)

        val layoutView: View

        when (view) {
            is ScrollView -> {
                // For a ScrollView wrapping a LinearStack, params, padding, background and action
                // go on the inner stack.
                layoutView = view.getChildAt(0) as? LinearStack ?: view
            }
            else -> {
                layoutView = view
            }
        }

        if (parent is LinearStack) {
            layoutView.layoutParams = createLinearLayoutParams(view.context, parent, width, height, dcoItem)
        } else if (parent is ZStack) {
            layoutView.layoutParams = createFrameLayoutParams(view.context, width, height, property)
        } else if (layoutView is HorizontalScrollView) {
            layoutView.layoutParams = createFrameLayoutParams(view.context, width, height, property)
        } else {
            // This is the fallback for a root or an unknown parent: only size and margin are kept,
            // and gravity is dropped.
            val params = ViewGroup.MarginLayoutParams(width, height)
            applyMargin(params, view.context, property.margin)
            layoutView.layoutParams = params
        }

        // align sets the content gravity of stacks only; labels read align separately in
        // applyTextProperties.
        property.align?.let { align ->
            align.toGravityValue()?.let {
                (layoutView as? LinearStack)?.gravity = it.toInt()
            }
        }

        applyPadding(layoutView, view.context, property.padding)
        // The background is built for the original view, so a DcoImageView skips the stroke, but
        // it is set on layoutView.
        createBackground(view.context, view, property)?.also {
            ViewCompat.setBackground(layoutView, it)
        }

        bindAction(dcoItem, property.action, layoutView)

        if (view is DcoView) {
            view.logging = dcoItem.logging
            // A missing product flag counts as false.
            view.setIsProduct(dcoItem.product ?: false)
        }
    }

    private fun createFrameLayoutParams(ctx: Context, width: Int, height: Int,
                                         property: Property): ViewGroup.LayoutParams {

        return FrameLayout.LayoutParams(width, height).apply {
            applyMargin(this, ctx, property.margin)
            property.gravity?.let { gravity ->
                gravity.toGravityValue()?.let {
                    this.gravity = it.toInt()
                }
            }
        }
    }

    private fun createLinearLayoutParams(ctx: Context, parent: LinearStack, width: Int, height: Int, dcoItem: DcoItem): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(width, height).apply {
            applyMargin(this, ctx, dcoItem.property.margin)
            dcoItem.property.gravity?.let { gravity ->
                gravity.toGravityValue()?.let {
                    this.gravity = it.toInt()
                }
            }
            // Weight is 1 only when the size along the parent's orientation is MATCH_PARENT, and 0
            // otherwise. Example: in a horizontal stack, width MATCH_PARENT gives weight 1 so the
            // child takes a share of the leftover width, while a fixed width gives 0.
            weight = when (parent.orientation) {
                LinearLayout.HORIZONTAL -> width != LinearLayout.LayoutParams.MATCH_PARENT
                else -> height != LinearLayout.LayoutParams.MATCH_PARENT
            }.let {
                if (it) 0.0f else 1.0f
            }
        }
    }

    /**
     * Returns null when border, background color and corner radius are all unset, leaving the
     * view's background untouched.
     */
    private fun createBackground(ctx: Context, view: View, property: Property): Drawable? {

        if (property.border == null
                && property.backgroundColor == null
                && property.cornerRadius == null) {
            return null
        }

        return GradientDrawable().apply {
            property.border?.also { border ->
                if (view !is DcoImageView) {
                    // Images get no stroke here because applyImageProperties draws their border
                    // through setBorder.
                    setStroke(border.width.dpToPxInt(ctx), border.color.parseColor())
                }
            }

            property.backgroundColor?.also { backgroundColor ->
                setColor(backgroundColor.parseColor())
            }

            property.cornerRadius?.also { cornerRadius ->
                val leftTop = cornerRadius.leftTop.toPxFloat(ctx)
                val rightTop = cornerRadius.rightTop.toPxFloat(ctx)
                val rightBottom = cornerRadius.rightBottom.toPxFloat(ctx)
                val leftBottom = cornerRadius.leftBottom.toPxFloat(ctx)

                // GradientDrawable reads radii as x,y pairs clockwise from top-left, so each
                // corner's value is repeated for both axes.
                cornerRadii = floatArrayOf(leftTop, leftTop,
                        rightTop, rightTop,
                        rightBottom, rightBottom,
                        leftBottom, leftBottom)
            }
        }
    }

    /**
     * ZStack gets nothing beyond bindLayout, and any other view type is left as built.
     */
    private fun bindProperties(view: View, dcoItem: DcoItem) {
        when(view) {
            is TextView -> {
                applyTextProperties(view, dcoItem.property)
            }
            is DcoImageView -> {
                applyImageProperties(view, dcoItem.property)
            }
            is LinearStack -> {
                applyStackOrientation(view, dcoItem.type)
            }
            is ZStack -> {
                bindZStack()
            }
        }
    }

    private fun applyTextProperties(view: TextView, property: Property) {
        // A missing text or item list sets the label's text to null.
        val spannedString = property.text?.textItems?.buildSpannable()
        view.text = spannedString
        // Text past the line limit ends in an ellipsis; a maxLines of zero or less keeps the
        // view's default.
        view.ellipsize = TextUtils.TruncateAt.END

        property?.text?.maxLines?.also {
            if (it > 0) {
                view.maxLines = it
            }
        }

        // TEXT_ALIGNMENT_GRAVITY lets the gravity taken from align below control where text is
        // placed.
        view.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
        property.align?.also { align ->
            align.toGravityValue()?.also {
                view.gravity = it.toInt()
            }
        }
    }

    private fun applyStackOrientation(view: LinearStack, type: DcoViewType) {
        // Only H_STACK is horizontal; V_STACK and any other type that reaches a LinearStack become
        // vertical.
        view.orientation = when(type == DcoViewType.H_STACK) {
            true -> {
                LinearLayout.HORIZONTAL
            }
            else -> {
                LinearLayout.VERTICAL
            }
        }
    }

    private fun bindZStack() {

    }

    private fun applyImageProperties(view: DcoImageView, property: Property) {
        // Images are center-cropped, and corner radii are rounded to whole pixels before being
        // passed clockwise from top-left.
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        val ctx = view.context

        property.cornerRadius?.also {
            with (it) {
                val radiusLeftTop = leftTop.dpToPxInt(ctx).toFloat()
                val radiusRightTop = rightTop.dpToPxInt(ctx).toFloat()
                val radiusRightBottom = rightBottom.dpToPxInt(ctx).toFloat()
                val radiusLeftBottom = leftBottom.dpToPxInt(ctx).toFloat()
                view.setRadius(radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom)
            }
        }
        view.setAdjustViewBounds(true)


        // Loading is left to imageBinder with the image path and key; without a binder no image is
        // loaded.
        property.image?.also { image ->
            imageBinder?.loadImage(view, image.path, image.ttiKey)
        }

        property.border?.also { border ->
            if (border.width > 0) {
                view.setBorder(border.width.toPxFloat(ctx), border.color.parseColor())
            }
        }
    }

    /**
     * Does nothing when there is no action. On API 23 and up, the theme's selectable-item
     * background becomes the foreground for touch feedback, since View.foreground is only
     * available from that level. The listener reads actionEvent when tapped, so a handler set
     * later still receives clicks, and a null handler ignores them.
     */
    private fun bindAction(dcoItem: DcoItem, action: Action?, view: View) {
        if (action == null) { return }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedValue().also {
                if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)) {
                    view.foreground = ContextCompat.getDrawable(view.context, it.resourceId)
                }
            }
        }

        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                actionEvent?.onAction(view, dcoItem, action)
            }
        })
    }
}
