/*
 * A list cell registered for the type PRODUCT_DETAIL_OPTION_BANNER. It stacks one row per option
 * banner in a vertical LinearLayout, with dividers between rows. adjustStyle sets the outer
 * padding, but only when the data has no title. setData rebuilds every row on each call, using
 * either the V2 or the original item view. The rows go either straight into this layout or into a
 * titled container inflated inside it. setData also registers a pre-draw check that sends the
 * section's exposure log once when the view is visible. The check is also removed when the view is
 * detached from its window.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionbanner

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionBannerWithTitleBinding
import com.telvilia.mobile.domain.sdp.dto.OptionBannerEntity
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

@CommonViewTypeInList(type = "PRODUCT_DETAIL_OPTION_BANNER")
class OptionBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<OptionBannerEntity> {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        setBackgroundColor(getColorSafely(context, com.telvilia.mobile.rds.elements.R.color.rds_white))
        dividerDrawable = getDrawableSafely(context, R.drawable.product_detail_divider_option_banner)
    }

    /**
     * A titled entity returns early and leaves the current padding as it is, since the titled
     * layout brings its own.
     */
    override fun adjustStyle(data: OptionBannerEntity?) {
        if (data?.entity?.titleName != null) {
            return
        }
        val horizontalPadding = dpToPixels(16, context)
        // Top padding is 16dp for newStyle and 12dp otherwise. Sides are always 16dp and the
        // bottom is 0, so newStyle gives (16, 16, 16, 0).
        val verticalPadding = if (data?.entity?.newStyle == true) {
            dpToPixels(16, context)
        } else {
            dpToPixels(12, context)
        }
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0)
        // padding 추가
        data?.entity?.style?.let {
            val left = dpToPixels(it.leftSpace, context)
            val top = dpToPixels(it.topSpace, context)
            val right = dpToPixels(it.rightSpace, context)
            val bottom = dpToPixels(it.bottomSpace, context)
            setPadding(left, top, right, bottom)
        }
    }

    override fun setData(data: OptionBannerEntity?) {
        // Nothing is built when no context is available.
        val ctx = context ?: return

        // Clearing first keeps repeated setData calls from stacking old rows.
        removeAllViews()
        val titleName = data?.entity?.titleName
        // With a title, the rows go into the inflated container under the title, not directly into
        // this layout.
        val viewGroup: ViewGroup = if (titleName != null) {
            val titleBinding = ProductDetailViewOptionBannerWithTitleBinding.inflate(LayoutInflater.from(ctx), this, true)
            titleBinding.title.text = SpannedUtil.buildSpannableList(context, titleName)
            titleBinding.optionBannerItemContainer
        } else {
            this
        }

        data?.entity?.optionBanners?.forEachIndexed { index, item ->
            val optionBannerItem = item
            // newStyle is checked for each item. When it is true, this layout's divider becomes
            // the 4dp drawable before the V2 row is added.
            if (data.entity?.newStyle == true) {
                dividerDrawable = getDrawableSafely(context, R.drawable.product_detail_divider_4dp)
                val newStyleView = OptionBannerItemViewV2(ctx)
                newStyleView.bind(
                    optionBannerItem,
                    { logItemImpression(index, it) },
                    data.entity?.theme
                        .parseThemeSafely()
                )
                viewGroup.addView(newStyleView)
            } else {
                val view = OptionBannerItemView(ctx)
                view.bind(optionBannerItem) {
                    logItemImpression(index, it)
                }
                viewGroup.addView(view)
            }
        }

        // The target is always this view and the ratio is 0, so goalHeight is 0. For example, a
        // measured height of 300 times 0 gives 0, so any visible, non-empty area passes.
        val exposedView: View? = this
        val exposureRatio: Float? = 0.0f
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (exposedView == null) {
                    return true
                }
                val ratio = exposureRatio ?: 0.0f

                val rect = Rect()
                val isVisible = exposedView.getGlobalVisibleRect(rect)
                val visibleArea = rect.width() * rect.height()
                val goalHeight = (exposedView.measuredHeight * ratio).toInt()

                if (exposedView.isShown && exposedView.visibility == View.VISIBLE && isVisible && visibleArea > 0 && rect.height() >= goalHeight) {

                    // The section log is sent once, after which the listener removes itself so
                    // later frames do not send it again.
                    ComponentLogFacade.sendExposureLogs(data?.loggingVO)

                    val observer: ViewTreeObserver? = exposedView.viewTreeObserver
                    observer?.removeOnPreDrawListener(this)
                }
                // Returning true always lets the frame draw, whether or not the log was sent.
                return true
            }
        }
        // Each setData call adds a fresh pre-draw listener and a fresh window-attach listener.
        viewTreeObserver?.addOnPreDrawListener(preDrawListener)
        viewTreeObserver?.addOnWindowAttachListener(
            object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}

                // Detaching removes the pre-draw check even if the view was never exposed, so a
                // detached view stops checking.
                override fun onWindowDetached() {
                    val observer: ViewTreeObserver? = this@OptionBannerView.viewTreeObserver
                    observer?.removeOnPreDrawListener(preDrawListener)
                }
            })
    }

    /**
     * A null view logs nothing. The section is fixed as LIST_ITEM, with an empty page name and the
     * row index as a string.
     */
    private fun logItemImpression(index: Int, it: View?) {
        it?.logImplicitClick(
            pageName = arrayOf(),
            sectionName = "LIST_ITEM",
            areaIndex = index.toString()
        )
    }
}
