/*
 * Floating message box that wraps a MessageBox in a shadowed FrameLayout and, when hosted in a
 * CoordinatorLayout, slides it in and out through a hide-on-scroll behavior. bindMessageBox builds
 * the content, hooks visit, dismiss and swipe events to the ExposurePresenter, attaches the
 * behavior and clears the dismissed flag. show, showAnimated and hide move the box; dismiss hides
 * it for good, sets dismissed and notifies onCloseListener. The behavior can only be attached or
 * removed while the layout params are CoordinatorLayout params, so those calls do nothing in any
 * other parent.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.scrollcontrol.HideBottomViewOnScrollBehaviorWithSetter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.extension.getTitleView
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.MessageBox
import dagger.hilt.android.EntryPointAccessors

class SlidingFloatingMessageBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var contentLayout: FrameLayout? = null
    /**
     * Latest slide-in animator, kept so cancelAnimation can stop it before another show or hide.
     */
    private var animator: ObjectAnimator? = null
    /**
     * VO from the last bind; the local val messageBox in bindMessageBox shadows it, which is why
     * that code reads this.messageBox.
     */
    private var messageBox : MessageBoxVO? = null
    var onCloseListener: OnCloseListener? = null
    /**
     * Resolved from the application's Hilt entry point on first use, which in the shown code is a
     * visit or dismissal event.
     */
    val exposurePresenter: ExposurePresenter by lazy {
        EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java,
        ).exposurePresenter
    }
    /**
     * Starts true, becomes false on each bindMessageBox and true again on dismiss; hide alone
     * leaves it unchanged.
     */
    var dismissed: Boolean = true
        private set

    /**
     * One behavior instance is reused, so hide, show and dismiss all act on the same slide state.
     */
    private val behavior = HideBottomViewOnScrollBehaviorWithSetter<SlidingFloatingMessageBox> {}


    fun bindMessageBox(model: MessageBoxNudgingVO) {
        messageBox = model.messageBoxVO

        val messageBox = MessageBox.create(context, MessageBox.Style.TINT_BLUEGRAY_SMALL)
        // A visit records exposure and returns false; a dismiss hides the box, records the
        // dismissal and returns true.
        messageBox.bindMessageBox(
            messageBoxVO = this.messageBox,
            onVisitAction = { _, _ ->
                exposurePresenter.recordVisit(model)
                false
            },
            onDismissAction = { _, _ ->
                dismiss()
                exposurePresenter.recordDismissal(model)
                true
            },
        )
        messageBox.getTitleView()?.includeFontPadding = false
        // Swiping away has the same effect as the dismiss action: hide, mark dismissed, record the
        // dismissal.
        messageBox.setSwipeListener(object : MessageBox.SwipeListener {
            override fun swipeToDismiss() {
                dismiss()
                exposurePresenter.recordDismissal(model)
            }
        })
        // Falls back to a top end icon when the model gives no position.
        messageBox.endIconPosition = model.endIconPosition ?: MessageBox.EndIconPosition.TOP
        // Style spacing is in dp and becomes pixel margins; if the box has no margin params, no
        // margins are applied, though the background color still is.
        model.style?.let { style ->
            (messageBox.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = style.leftSpace.dpToPixels(messageBox.context)
                topMargin = style.topSpace.dpToPixels(messageBox.context)
                rightMargin = style.rightSpace.dpToPixels(messageBox.context)
                bottomMargin = style.bottomSpace.dpToPixels(messageBox.context)
            }
            style.background?.also { background ->
                messageBox.setSolidColor(ColorStateList.valueOf(WidgetUtil.parseColor(background)))
            }
        }
        // Clears the previous content so rebinding replaces the box instead of stacking a second
        // one.
        removeAllViews()
        // Keeps a reference to the new shadow wrapper in contentLayout.
        val layout = createShadowLayout()
        contentLayout = layout
        layout.addView(messageBox)
        addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The shadow layout already carries padding, so subtract it from the style's spacing
        setPadding(
            model.style?.let { context.dpToPxRounded(it.leftSpace) - layout.paddingLeft } ?: layout.paddingLeft,
            model.style?.let { context.dpToPxRounded(it.topSpace) - layout.paddingTop } ?: layout.paddingTop,
            model.style?.let { context.dpToPxRounded(it.rightSpace) - layout.paddingRight } ?: layout.paddingRight,
            model.style?.let { context.dpToPxRounded(it.bottomSpace) - layout.paddingBottom } ?: layout.paddingBottom
        )
        // Attaches the scroll behavior only after the content is in place, then marks the box as
        // active.
        setBehavior(behavior)
        dismissed = false
    }

    /**
     * Stops any slide-in, slides the box down, then detaches the behavior so later scrolling
     * cannot slide it back up.
     */
    fun hide() {
        cancelAnimation()
        behavior.slideDown(this)
        setBehavior(null)
    }

    /**
     * Unlike hide, this also sets dismissed and calls onCloseListener, once per dismiss event.
     */
    private fun dismiss() {
        hide()
        dismissed = true
        setBehavior(null)
        onCloseListener?.onDismiss()
    }

    /**
     * Builds the wrapper that draws the shadow: three layers of different color, vertical offset,
     * radius and bottom padding, attached with a 4dp value.
     */
    private fun createShadowLayout(): FrameLayout {
        val shadowLayout = FrameLayout(context)

        val layers =
            mutableListOf<ShadowLayerData>()
        layers.add(
            ShadowLayerData(
                shadowColor = WidgetUtil.parseColor("#33212b36"),
                dx = 0f,
                dy = context.dpToPxFloat(2),
                shadowRadius = context.dpToPxFloat(4),
                paddingBottom = context.dpToPxFloat(-2),
            ),
        )
        layers.add(
            ShadowLayerData(
                shadowColor = WidgetUtil.parseColor("#19212b36"),
                dx = 0f,
                dy = context.dpToPxFloat(1),
                shadowRadius = context.dpToPxFloat(9),
                paddingBottom = 0f,
            ),
        )
        layers.add(
            ShadowLayerData(
                shadowColor = WidgetUtil.parseColor("#1e212b36"),
                dx = 0f,
                dy = context.dpToPxFloat(4),
                shadowRadius = context.dpToPxFloat(5),
                paddingBottom = context.dpToPxFloat(-2),
            ),
        )

        ShadowDrawable.attachShadow(shadowLayout, context.dpToPxRounded(4), layers)

        return shadowLayout
    }

    /**
     * Unlike show, this does not reattach the behavior; it only plays the slide-in animation.
     */
    fun showAnimated() {
        cancelAnimation()
        animateIn(this)
    }

    /**
     * Reattaches the behavior that hide removed, then slides the box up through it.
     */
    fun show() {
        cancelAnimation()
        setVisible()
        setBehavior(behavior)
        behavior.slideUp(this)
    }

    private fun cancelAnimation() {
        animator?.cancel()
    }

    /**
     * Resets translation and makes the view visible, then posts the animation so the view's height
     * is measured. The view starts one full height below its place, e.g. 120 px, and rises to 0 in
     * 260 ms.
     */
    private fun animateIn(view: View) {
        view.translationY = 0f
        setVisible()
        view.post {
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.height.toFloat(),
                0f
            ).apply {
                // Stored before start so a later cancelAnimation can stop this run.
                animator = this
                // The second control point's y of 1.3 makes the curve overshoot slightly before
                // settling at 0.
                interpolator = PathInterpolatorCompat.create(0.1f, 1.3f, 0.45f, 1f)
                duration = 260L
                start()
            }
        }
    }

    /**
     * Null removes the behavior; reassigning layoutParams requests a new layout so the change
     * takes effect.
     */
    private fun setBehavior(behavior: CoordinatorLayout.Behavior<SlidingFloatingMessageBox>?) {
        (layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
            params.behavior = behavior
            layoutParams = params
        }
    }

    interface OnClickListener {
        fun onClick(actionVO: ActionVO<*>)
    }

    /**
     * Called from dismiss after the box has been hidden and marked dismissed.
     */
    fun interface OnCloseListener {
        fun onDismiss()
    }
}
