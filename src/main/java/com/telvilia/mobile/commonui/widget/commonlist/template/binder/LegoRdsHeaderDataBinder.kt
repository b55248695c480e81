/*
 * Binds an RDS header item into its view holder along three paths: view content (optional logging,
 * then the header data), events (a click handler on the end button) and item style (the header
 * style applied onto the holder's inner params). Logging depends on the lego features flag. The
 * end button gets a handler only when the event map, a matching end button event and the end
 * button view are all present.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.front.datamodel.common.definition.lego.HeaderInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.HeaderDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.bindDirtyViews
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyHeaderStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsHeaderViewHolder

/**
 * RDS Header LEGO Data Binder.
 *
 * Binds the header data, its end button event and its style overrides.
 */
class LegoRdsHeaderDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<HeaderDynamicViewItemVO, LegoRdsHeaderViewHolder>() {

    override fun bindViewContent(data: HeaderDynamicViewItemVO, viewHolder: LegoRdsHeaderViewHolder) {
        val headerView = viewHolder.view
        val cfg = dependenciesProvider.legoFeatures
        // A null legoFeatures counts as the flag being off, so logging is skipped instead of
        // failing.
        if (cfg != null && cfg.isCommonMapFlagF) {
            bindLog(headerView, data.data?.logging)
        }
        // With null data.data, bindHeader is skipped and the header view is not updated on
        // this bind.
        data.data?.let { bindHeader(headerView, it) }
    }

    override fun bindEvents(data: LegoData, viewHolder: LegoRdsHeaderViewHolder) {
        super.bindEvents(data, viewHolder)
        // Without an event map there is nothing to look up, so only the base event binding from
        // super applies.
        data.eventMap ?: return
        val endButtonEvent = viewHolder.findEndButtonEvent(data) ?: return
        val endButtonView = viewHolder.view.endButtonView
        endButtonView?.let {
            // On click, the callback hands off to dispatchEndButtonEvent, which re-binds the dirty
            // views with this binder's dependencies.
            bindEvent(it, endButtonEvent, data.eventMap, dependenciesProvider) {
                dispatchEndButtonEvent(data, viewHolder, this)
            }
        }
    }

    override fun bindItem(data: HeaderDynamicViewItemVO, viewHolder: LegoRdsHeaderViewHolder) {
        super.bindItem(data, viewHolder)
        // The unchecked cast throws ClassCastException if the holder's innerParams is not a
        // HeaderInnerParamsVO.
        data.applyHeaderStyle(viewHolder.innerParams as HeaderInnerParamsVO)
    }

    private fun dispatchEndButtonEvent(
        data: LegoData,
        holder: LegoRdsHeaderViewHolder,
        binder: LegoRdsHeaderDataBinder
    ) {
        data.bindDirtyViews(holder, binder.dependenciesProvider)
    }
}
