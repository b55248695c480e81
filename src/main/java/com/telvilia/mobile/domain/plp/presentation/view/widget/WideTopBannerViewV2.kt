/*
 * Shows a LinkGroupEntity's links as a paged banner with a "position" and "size" label pair and
 * left/right arrow buttons. setEntity stores the group, links, navigator and logger in fields,
 * then calls updateBanner. updateBanner builds the adapter on the first call and afterwards only
 * pushes the new list into it. The indicator and auto-rolling are switched on only when there is
 * more than one link. The label fields are filled in bindViews, and the safe calls on them skip
 * updates until then.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.WideTopBannerViewPageAdapter
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.rds.openplatform.adapter.updateLabel

class WideTopBannerViewV2 @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseRecyclerViewPager(context, attrs, defStyle) {

    private var navigatorLayout: ViewGroup? = null
    private var positionText: LabelComponentView? = null
    private var sizeText: LabelComponentView? = null
    /**
     * Handed to the adapter only when updateBanner first creates it; later updateBanner calls do
     * not pass a replacement navigator to the existing adapter.
     */
    private var linkNavigator: Lazy<LinkNavigator>? = null

    /**
     * Rolling starts only when the adapter is this type and holds more than one real item. A null
     * autoScrollEnable means rolling is on, and the interval is applied only when one is given.
     */
    private fun setAutoRolling(autoScroll: AutoScrollRecyclerViewPager) {
        if (autoScroll.adapter is WideTopBannerViewPageAdapter) {
            val adapter = autoScroll.adapter as? WideTopBannerViewPageAdapter
            // The elvis operator binds tighter than the comparison, so a null adapter counts as 0
            // items and rolling is skipped.
            if (adapter?.getRealCount() ?: 0 > 1) {
                if (linkGroup.autoScrollEnable != null) {
                    autoScroll.useAutoRolling = linkGroup.autoScrollEnable
                } else {
                    autoScroll.useAutoRolling = true
                }
                if (linkGroup.autoScrollInterval != null) {
                    autoScroll.autoRollingTime = linkGroup.autoScrollInterval.toInt()
                }
                autoScroll.startAutoRolling()
            }
        }
    }

    private fun updateBanner() {
        // With no links, the method returns before touching the adapter or the navigator
        // visibility.
        if (CollectionUtil.isEmpty(links)) {
            return
        }

        if (scrollPager.adapter == null) {
            val viewPageAdapter = createAdapter()
            viewPageAdapter.setNavigatorLazy(linkNavigator)
            viewPageAdapter.setLoggerLazy(trackingLogger)
            scrollPager.adapter = viewPageAdapter
            // The base class's logItemAt is given the adapter's real item count right after the
            // adapter is attached.
            scrollPager.logItemAt(viewPageAdapter.getRealCount())
        } else if (scrollPager.adapter is WideTopBannerViewPageAdapter) {
            val viewPageAdapter = scrollPager.adapter as WideTopBannerViewPageAdapter
            viewPageAdapter.setItemList(links)
        }

        // A single link hides the arrows and the indicator and starts no rolling.
        if (links.size > 1) {
            navigatorLayout?.visibility = View.VISIBLE
            updateIndicator()
            setAutoRolling(scrollPager)
        } else {
            navigatorLayout?.visibility = View.GONE
        }
    }

    private fun updateIndicator() {
        val size = links.size
        // Pager positions are wrapped onto the link list and shown from 1, so currentItem 7 with 3
        // links gives 7 % 3 + 1 = 2. The list must be non-empty, because a size of 0 throws
        // ArithmeticException here.
        val selectedItemIndex = scrollPager.currentItem % size + 1

        positionText.updateLabel(String.format("%d", selectedItemIndex))
        sizeText.updateLabel(String.format("%d", size))
    }

    override fun getPagerId(): Int {
        return R.id.banner_pager
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_wide_banner_pager_view_v2
    }

    override fun bindViews(view: View) {
        navigatorLayout = view.findViewById(R.id.pager_navigator)
        positionText = view.findViewById(R.id.wide_banner_pager_indicator_pos_text)
        sizeText = view.findViewById(R.id.wide_banner_pager_indicator_size_text)
        // Both arrow containers get their clicks through ClickHookDispatcher rather than a plain
        // listener.
        ClickHookDispatcher.setOnClickListener(view.findViewById<ViewGroup>(R.id.left_arrow_layout)) { onLeftArrowClicked(it) }
        ClickHookDispatcher.setOnClickListener(view.findViewById<ViewGroup>(R.id.right_arrow_layout)) { onRightArrowClicked(it) }
    }

    override fun onSelectionReady() {
        super.onSelectionReady()
        // The labels are refreshed once the base class has finished its own selection handling.
        this.updateIndicator()
    }

    protected open fun createAdapter(): WideTopBannerViewPageAdapter {
        // The adapter is built from the current links, so links must be assigned before this runs.
        return WideTopBannerViewPageAdapter(this.context, this.links)
    }

    private fun onLeftArrowClicked(view: View) {
        scrollPager.moveToPrevious(true)
        // Auto-rolling is started again after each manual move.
        scrollPager.startAutoRolling()
    }

    private fun onRightArrowClicked(view: View) {
        scrollPager.moveToNext(true)
        scrollPager.startAutoRolling()
    }

    fun setEntity(
        entity: CommonListEntity?,
        lazyAdzerkTrackingLinkNavigator: Lazy<LinkNavigator>,
        lazyTrackingLogger: Lazy<EventTracker>
    ) {
        // Only a LinkGroupEntity with a non-empty entity list is shown. Its fields are assigned
        // before updateBanner because createAdapter and the adapter setup read them. Any other
        // entity, or null, hides the whole view.
        if (entity is LinkGroupEntity && !CollectionUtil.isEmpty((entity as GroupBase).getEntityList())) {
            this.linkGroup = entity
            this.links = entity.getLinks()
            this.linkNavigator = lazyAdzerkTrackingLinkNavigator
            this.trackingLogger = lazyTrackingLogger
            this.updateBanner()
        } else {
            this.visibility = View.GONE
        }
    }
}
