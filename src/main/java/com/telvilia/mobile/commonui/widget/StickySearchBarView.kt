/*
 * Search bar row bound from a LinkCategoryEntity. bind hides the SearchBar when the entity has no
 * rdsComponent. Otherwise it sets the vertical padding from the floating flag, shows the spanned
 * title, restyles the icon and edit text, wires clicks and sends exposure logs. A tap on the edit
 * text or on the bar runs one shared listener: it lands through LinkCategoryNavigator, then logs
 * the click. The logging prefers the entity's loggingVO over the TrackingLogger path. The border
 * is decided only once, at construction, from an A/B flag.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.RoundedLeftIconSearchBarItemBinding
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkCategoryNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.header.selectBorderDrawable
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.units.search.SearchBar

class StickySearchBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

        /**
         * The binding is inflated directly into this FrameLayout, so its views are children of
         * this view.
         */
        private val binding = RoundedLeftIconSearchBarItemBinding.inflate(
                LayoutInflater.from(context), this
        )

        val searchBar: SearchBar
                get() = binding.plpRdsSearchbar

        init {
                setBackgroundResource(R.color.rds_white)
                // The flag is read only at construction, so a view that already exists does not
                // follow later changes to it.
                if (CommonABTestMap.isSearchBarBorderEnabled()) {
                        applyBackgroundBorder()
                }
        }

        /**
         * This runs on every bind that has an rdsComponent. It sets the same fixed sizes each
         * time, so repeated calls give the same result.
         */
        private fun applyIconStyle() = with(binding.plpRdsSearchbar) {
                setIconImageResource(R.drawable.ic_search_black_20dp)
                // The icon view is looked up inside the search bar. If it is missing, nothing is
                // resized. Reassigning layoutParams afterwards makes the new 20dp size take
                // effect.
                findViewById<View>(R.id.icon_view)?.layoutParams?.apply {
                        width = Dp.viewToPixels(this@with, ICON_SIZE_DP)
                        height = Dp.viewToPixels(this@with, ICON_SIZE_DP)
                }?.also { findViewById<View>(R.id.icon_view).layoutParams = it }

                with(binding.plpRdsSearchbar.editText) {
                        setMinHeight(Dp.viewToPixels(this@with, EDIT_TEXT_MIN_HEIGHT_DP))
                        isClickable = true
                        isFocusable = true
                        // Only the right padding changes, to 4dp; the left, top and bottom padding
                        // stay as they were.
                        setPadding(
                                paddingLeft,
                                paddingTop,
                                Dp.viewToPixels(this@with, SEARCH_BAR_EDIT_RIGHT_PADDING_DP),
                                paddingBottom
                        )
                }
        }

        private fun applyBackgroundBorder() {
                // If the search bar has no background_view, no border is applied.
                val backgroundView = binding.plpRdsSearchbar.findViewById<View>(R.id.background_view) ?: return
                backgroundView.setBackgroundResource(
                        R.drawable.common_bg_rect_white_stroke_black_fine_round_corner_44dp.selectBorderDrawable()
                )
        }

        private fun bindClickListeners(
                item: LinkCategoryEntity,
                linkCategoryNavigator: LinkCategoryNavigator?,
                trackingLogger: TrackingLogger?
        ) {
                // applyIconStyle makes the edit text clickable, so it handles its own taps. For
                // that reason it gets the same listener as the bar itself.
                val listener = View.OnClickListener { onItemClicked(linkCategoryNavigator, item, trackingLogger) }
                ClickHookDispatcher.setOnClickListener(binding.plpRdsSearchbar.editText, listener)
                ClickHookDispatcher.setOnClickListener(binding.plpRdsSearchbar, listener)
        }

        private fun onItemClicked(
                linkCategoryNavigator: LinkCategoryNavigator?,
                item: LinkCategoryEntity,
                trackingLogger: TrackingLogger?
        ) {
                // With a null navigator no landing happens, but the click is still logged.
                linkCategoryNavigator?.landing(item, "plp", "plp_search_bar")

                // The entity's own loggingVO takes priority. Only when it is null is the click
                // logged through ViewEventLogHelper with the trackingLogger.
                if (item.loggingVO != null) {
                        ComponentLogFacade.sendClickLogs(item.loggingVO)
                } else {
                        ViewEventLogHelper.logClickAction(
                                trackingLogger,
                                binding.root,
                                null,
                                item,
                                TrackingActionHolder.InnerViewType.ITEM
                        )
                }
        }

        fun bind(
                item: LinkCategoryEntity,
                linkCategoryNavigator: LinkCategoryNavigator?,
                trackingLogger: TrackingLogger?
        ) {
                // Returning early skips the styling, the click wiring and the exposure log for
                // entities without an rdsComponent.
                if (item.rdsComponent == null) {
                        binding.plpRdsSearchbar.visibility = View.GONE
                        return
                }

                binding.plpRdsSearchbar.visibility = View.VISIBLE
                // A floating bar gets 4dp of top padding and 8dp of bottom padding; a non-floating
                // bar gets 10dp on both sides.
                when (item.isEnableFloating) {
                        true -> binding.root.setPadding(0, Dp.viewToPixels(this, TOP_PADDING_DP), 0, Dp.viewToPixels(this, BOTTOM_PADDING_DP))
                        false -> binding.root.setPadding(0, Dp.viewToPixels(this, VERTICAL_PADDING_DP), 0, Dp.viewToPixels(this, VERTICAL_PADDING_DP))
                }

                binding.plpRdsSearchbar.setTextWithNotify(SpannedUtil.buildSpannableList(context, item.title), false)
                applyIconStyle()
                bindClickListeners(item, linkCategoryNavigator, trackingLogger)

                // The exposure log is sent on every successful bind, so rebinding the same entity
                // sends it again.
                ComponentLogFacade.sendExposureLogs(item.loggingVO)
        }

        companion object {
                private const val ICON_SIZE_DP = 20
                private const val EDIT_TEXT_MIN_HEIGHT_DP = 44
                private const val SEARCH_BAR_EDIT_RIGHT_PADDING_DP = 4
                private const val TOP_PADDING_DP = 4
                private const val BOTTOM_PADDING_DP = 8
                private const val VERTICAL_PADDING_DP = 10
        }
}
