/*
 * Builds a small ad banner with an image, a title, an ad badge, two stacked rows of small items
 * and a horizontally scrolling dynamic-template area. Callers append row items one at a time:
 * badge icons, text, rating stars, rating count and shipping badges. Each add method creates a
 * view, appends it to the row picked by GridContents, then calls updateDividers to hide empty rows
 * and choose the gap between rows. Template content needs bindTrackingLogger to run first, which
 * fetches a DcoViewManager from the hosting activity's Hilt entry point; setDcoData then binds
 * data through that manager. Actions reported to the template inflater's callback are opened
 * through the shared scheme handler.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.ads.dco.core.contract.DcoActionEvent
import com.telvilia.mobile.ads.dco.core.contract.DcoImageBinder
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.Action
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.domain.advertising.AdvertisingActivityEntryPoint
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewManager
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.EntryPointAccessors

/**
 * 광고 작은 이미지 배너
 */
class AdSmallBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Obtained once for each view instance from the common module. Only the template action
     * callback below uses it, to open accepted paths.
     */
    private val schemeHandler: SchemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).get()
    /**
     * Image hook handed to the template inflater. bindImage loads straight into a given view,
     * while loadDrawable loads a drawable and hands it back through a callback.
     */
    private val dcoImageBinder: DcoImageBinder = object : DcoImageBinder {
        override fun bindImage(imageView: ImageView, url: String, key: String?, animate: Boolean) {
            // With no key the image loads without a listener. With a key the load is wrapped by
            // LatencyManager, so its timing is recorded under that key.
            if (key == null) {
                ImageLoader.requesterFromContext(imageView.context)
                    .load(url)
                    .into(imageView)
            } else {
                ImageLoader.requesterFromContext(imageView.context)
                    .load(url)
                    .into(imageView, LatencyManager.create().wrapListenerForImage(key, url, imageView))
            }
        }

        override fun loadDrawable(url: String?, listener: (Drawable?) -> Unit) {
            // The requester here is not tied to a view or context, so the result arrives only
            // through the listener. onStart is ignored, and the drawable is forwarded as received,
            // which may be null.
            ImageLoader.newRequester()
                .load(url)
                .start(object : ImageDrawableLoadListener {
                    override fun onStart() {}
                    override fun onDrawableLoaded(d: Drawable?) {
                        listener.invoke(d)
                    }
                })
        }
    }

    /**
     * Template inflater whose action callback turns an action into a landing path and tries to
     * open it.
     */
    private val dcoLayoutInflater: DcoLayoutInflater = DcoLayoutInflater(dcoImageBinder, object : DcoActionEvent {
        override fun onAction(view: View, dcoItem: DcoItem, action: Action) {
            // The default path comes from the action's data and stays null when there is no data.
            var path = action.data?.getAsStringOrNull()
            // "more" link actions carry their landing url in moreLink
            if (action.type == "MOVE_GW_MORE_LINK") {
                path = action.moreLink?.get("url")
            }
            // A path is opened only when SchemeUtil accepts it and an activity can be found from
            // the tapped view's context. Any other action is dropped without feedback.
            if (SchemeUtil.isCoupangSchemeUrl(path)) {
                val activity = ActivityUtil.findActivity(view.context)
                if (activity != null) {
                    schemeHandler.handleUrl(activity, path)
                }
            }
        }
    })


    /**
     * Child views are looked up once in init from the inflated layout. They are declared non-null,
     * so the layout must contain every one of these ids.
     */
    private val imageView: ImageView
    private val titleView: TextView
    private val adIconView: ImageView
    private val adTextView: TextView
    private val adBadgeView: View
    private val contentLayout: LinearLayout
    private val contentsTopLayout: LinearLayout
    private val contentsBottomLayout: LinearLayout
    private val dcoContainer: DcoHorizontalScrollContainerView

    init {
        // attachToRoot is true, so the layout's views become direct children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.search_view_ad_banner_small, this, true)

        // Resolves the theme's selectableItemBackground to a drawable resource and sets it as the
        // foreground, so press feedback draws over the whole banner's content.
        val typedValue: TypedValue = TypedValue()
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        foreground = context.getDrawable(typedValue.resourceId)

        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        adIconView = findViewById(R.id.ad_icon)
        adTextView = findViewById(R.id.ad_text)
        adBadgeView = findViewById(R.id.ad_badge)
        contentLayout = findViewById(R.id.content_layout)
        contentsTopLayout = findViewById(R.id.contents_top)
        contentsBottomLayout = findViewById(R.id.contents_bottom)
        dcoContainer = findViewById(R.id.dco_container)
    }

    /**
     * Maps the row choice to its LinearLayout. The when covers both GridContents values, so it
     * needs no else branch.
     */
    private fun getGridContainer(grid: GridContents): ViewGroup = when (grid) {
        GridContents.Top -> contentsTopLayout
        GridContents.Bottom -> contentsBottomLayout
    }

    /**
     * Recomputes row visibility and the divider between rows from the child counts. Every add
     * method calls it after appending a view.
     */
    private fun updateDividers() {
        val isTopGridVisible: Boolean = contentsTopLayout.childCount > 0
        val isBottomGridVisible: Boolean = contentsBottomLayout.childCount > 0
        contentsTopLayout.visibility = if (isTopGridVisible) View.VISIBLE else View.GONE
        contentsBottomLayout.visibility = if (isBottomGridVisible) View.VISIBLE else View.GONE

        // Example: top with 2 items and bottom with 1 gives both rows visible with the 2dp
        // divider. Top with 2 and bottom with 0 hides the bottom row and uses the 4dp divider.
        // Both empty hides both rows and clears the divider.
        if (isTopGridVisible && isBottomGridVisible) {
            // Each divider drawable is loaded on first use and kept in its field for later calls.
            if (divider2dpDrawable == null) {
                divider2dpDrawable = ContextCompat.getDrawable(context, R.drawable.divider_height_2dp)
            }
            contentLayout.dividerDrawable = divider2dpDrawable
        } else {
            // only one row is shown or no row is shown
            if (!isTopGridVisible && !isBottomGridVisible) {
                // no row
                contentLayout.dividerDrawable = null
            } else {
                // only one row is shown
                if (divider4dpDrawable == null) {
                    divider4dpDrawable = ContextCompat.getDrawable(context, R.drawable.divider_height_4dp)
                }
                contentLayout.dividerDrawable = divider4dpDrawable
            }
        }
    }

    /**
     * Blank URLs add nothing. The icon is fixed at 14dp tall with wrap-content width, and
     * adjustViewBounds lets the width follow the image's proportions.
     */
    fun addBadgeIcon(grid: GridContents, badgeIconUrl: String) {
        if (badgeIconUrl.isBlank()) return

        val imageView: ImageView= ImageView(context)
        val imageLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            Dp.toPixels(14, imageView.context)
        )
        imageView.layoutParams = imageLayoutParams
        imageView.adjustViewBounds = true
        ImageLoader.newRequester()
            .load(badgeIconUrl)
            .into(imageView)

        // Views are only ever appended. Nothing in this class removes them, so adding twice to the
        // same instance shows both.
        getGridContainer(grid).addView(imageView)
        updateDividers()
    }

    /**
     * Null or blank text is skipped. Spans in the string are kept, with a 12sp size and the
     * primary black text colour as the base.
     */
    fun addSpannableText(grid: GridContents, string: SpannableString?) {
        if (string.isNullOrBlank()) return

        val textView: TextView= TextView(context)
        val textLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = textLayoutParams
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(
            WidgetUtil.getColorCompat(
                textView.resources, com.telvilia.mobile.design.R.color.primary_black_text_01
            )
        )
        textView.text = string
        getGridContainer(grid).addView(textView)
        updateDividers()
    }

    /**
     * Unlike the other add methods this has no guard, so a star view is always added, including
     * for a rating of 0.0. refresh runs after the type and rating are set.
     */
    fun addRatingStars(grid: GridContents, stars: Double) {
        val ratingStarView: RatingStarView = RatingStarView(context)
        val ratingLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        ratingStarView.layoutParams = ratingLayoutParams
        ratingStarView.setRatingType(RatingStarView.RatingType.RATING_12DP)
        ratingStarView.setRating(stars)
        ratingStarView.refresh()
        getGridContainer(grid).addView(ratingStarView)
        updateDividers()
    }

    /**
     * Blank counts are skipped. The text is styled like addShippingBadge: 12sp in the secondary
     * grey text colour.
     */
    fun addRatingCount(grid: GridContents, ratingCount: String) {
        if (ratingCount.isBlank()) return

        val textView: TextView= TextView(context)
        val textLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = textLayoutParams
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(
            WidgetUtil.getColorCompat(
                textView.resources, com.telvilia.mobile.design.R.color.secondary_gray_text_01
            )
        )
        textView.text = ratingCount
        getGridContainer(grid).addView(textView)
        updateDividers()
    }

    /**
     * Blank badges are skipped. The styling matches addRatingCount.
     */
    fun addShippingBadge(grid: GridContents, shippingBadge: String) {
        if (shippingBadge.isBlank()) return

        val textView: TextView= TextView(context)
        val textLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = textLayoutParams
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(
            WidgetUtil.getColorCompat(
                textView.resources, com.telvilia.mobile.design.R.color.secondary_gray_text_01
            )
        )
        textView.text = shippingBadge
        getGridContainer(grid).addView(textView)
        updateDividers()
    }

    /**
     * Shows a loading placeholder until the image arrives and records the load latency under the
     * fixed key "search_home_ad".
     */
    fun setImage(imageUrl: String) {
        ImageLoader.newRequester()
            .load(imageUrl)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(imageView, LatencyManager.create().wrapListenerForImage("search_home_ad", imageUrl, imageView))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Null text hides the badge and leaves the earlier text in place, while non-null text shows
     * the badge. The click listener is set in both cases through ClickHookDispatcher.
     */
    fun setAdBadge(adTextStr: String?, listener: OnClickListener?) {
        if (adTextStr != null) {
            adTextView.text = adTextStr
        }
        adBadgeView.visibility = if (adTextStr == null) View.GONE else View.VISIBLE
        ClickHookDispatcher.setOnClickListener(adBadgeView, listener)
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setVisibilityListener(listener: OnVisibilityChangedListener) {
        visibilityChangedListener = listener
    }

    interface OnVisibilityChangedListener {
        fun visibilityChanged(visibility: Int)
    }

    /**
     * Receives every visibility value passed to onVisibilityChanged.
     */
    var visibilityChangedListener: OnVisibilityChangedListener? = null
    var viewImpressionLog: String? = null

    /**
     * Divider drawables cached by updateDividers; each stays null until first needed.
     */
    private var divider4dpDrawable: Drawable? = null
    private var divider2dpDrawable: Drawable? = null

    /**
     * Set by bindTrackingLogger. It stays null when no activity can be found from the context, and
     * then setDcoData binds nothing.
     */
    private var dcoViewManager: DcoViewManager? = null

    /**
     * Must run before setDcoData. It registers the activity entry point's STAR_RATING view
     * provider on the template inflater. It then takes the entry point's DcoViewManager, sets it
     * up on the scroll container with no title underline and no autoplay, and hands it the
     * tracking logger.
     */
    fun bindTrackingLogger(trackingLogger: TrackingLogger) {
        ActivityUtil.findActivity(context)?.let { activity ->
            EntryPointAccessors.fromActivity(activity, AdvertisingActivityEntryPoint::class.java).let { entryPoint ->
                dcoLayoutInflater.registerViewProvider("STAR_RATING", entryPoint.ratingStarViewProvider)
            }
        }

        dcoViewManager = if (dcoContainer != null) {
            ActivityUtil.findActivity(context)?.let { activity ->
                EntryPointAccessors.fromActivity(activity, AdvertisingActivityEntryPoint::class.java).dcoViewManager.apply {
                    initData2(container = dcoContainer, underlineTitle = false, autoPlay = false)
                }
            }
        } else {
            null
        }

        // lazyOf wraps a logger that already exists, so nothing is created lazily here.
        dcoViewManager?.initTrackingLogger(lazyOf(trackingLogger))
    }

    /**
     * Android calls this when the visibility of this view or of an ancestor changes. The new value
     * is forwarded unchanged to the listener, if one is set.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibilityChangedListener?.visibilityChanged(visibility)
    }

    /**
     * The container becomes visible even when dcoViewManager is null and nothing gets bound.
     */
    fun setDcoData(item: DynamicTemplateEntity) {
        dcoContainer.visibility = View.VISIBLE
        dcoViewManager?.bindData(item)
    }
}
