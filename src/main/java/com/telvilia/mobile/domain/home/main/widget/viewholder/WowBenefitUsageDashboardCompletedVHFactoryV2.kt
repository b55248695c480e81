/*
 * Shows a collapsible header-and-body dashboard whose open or closed state is kept on the entity.
 * Binding resets the view for a missing or hidden entity. Otherwise it attaches and binds the
 * view, then sets body visibility and the arrow image to match isExpanded. Header clicks toggle
 * the body with animation, log a fold or unfold, and store the new state, which a later bind of
 * the same entity reads back. Body button clicks send a view event and a click log.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.list.ListItemExpandedVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.common.dto.widget.BenefitUsageInitialAction
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.main.widget.WowBenefitUsageDashboardCompletedViewV2

class WowBenefitUsageDashboardCompletedVHFactoryV2 : CommonViewHolderFactory<BenefitUsageEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BenefitUsageEntity> {
        val completedView = WowBenefitUsageDashboardCompletedViewV2(parent.context)

        return VH(completedView)
    }

    class VH(
        private val completedView: WowBenefitUsageDashboardCompletedViewV2
    ) : CommonViewHolder<BenefitUsageEntity>(completedView) {

        override fun bindItem(entity: BenefitUsageEntity?) {
            // An entity with no header, or with initial action HIDE, is treated like null.
            val effectiveEntity = entity?.takeIf { it.header != null && it.initialAction != BenefitUsageInitialAction.HIDE }
            if (effectiveEntity == null) {
                completedView.reset()
            } else {
                completedView.attachView()
                completedView.bind(effectiveEntity, createHeaderClickListener(effectiveEntity), createButtonClickListener(effectiveEntity))
                // The body shows only when the entity is expanded and has a body: an EXPAND entity
                // with no stored state but a null body stays hidden with the down arrow.
                if (isExpanded(effectiveEntity) && effectiveEntity.body != null) {
                    completedView.showBody()
                    completedView.setHeaderArrowImage(effectiveEntity.header?.clickUpImage)
                } else {
                    completedView.hideBody()
                    completedView.setHeaderArrowImage(effectiveEntity.header?.clickDownImage)
                }
            }
        }

        private fun createHeaderClickListener(entity: BenefitUsageEntity): () -> Unit {
            return {
                // Expanded items and items with no body both take the collapse branch, so a
                // bodiless item never opens and each click logs fold and stores false.
                if (isExpanded(entity) || entity.body == null) {
                    entity.header?.logging?.let { logFold(it) }
                    completedView.hideBodyWithAnimation()
                    completedView.setHeaderArrowImage(entity.header?.clickDownImage)
                    // The state is written after the view change, and the next click and any
                    // rebind read it through isExpanded.
                    collapse(entity)
                } else {
                    entity.header?.logging?.let { logUnfold(it) }
                    completedView.showBodyWithAnimation()
                    completedView.setHeaderArrowImage(entity.header?.clickUpImage)
                    expand(entity)
                }
            }
        }

        private fun createButtonClickListener(entity: BenefitUsageEntity): () -> Unit {
            return {
                getViewEventSender()?.send(
                    ViewEvent(
                        "wow_benefit_usage_dashboard_body_button_click_action",
                        completedView,
                        entity,
                        -1
                    )
                )

                // Logs with the body button's logging, not the header logging used for fold and
                // unfold.
                ViewEventLogHelper.sendClickLog(getViewEventSender(), completedView, entity.body?.button?.logging)
            }
        }

        private fun isExpanded(entity: BenefitUsageEntity): Boolean {
            // Stored state wins over the initial action. Without a stored ListItemExpandedVO, only
            // EXPAND counts as expanded, and once a click has stored false, an EXPAND item stays
            // closed on rebind.
            return (entity.getState(StateKey.LIST_ITEM_EXPANDED) as ListItemExpandedVO?)?.isExpanded
                ?: (entity.initialAction == BenefitUsageInitialAction.EXPAND)
        }

        private fun collapse(entity: BenefitUsageEntity) {
            entity.addState(StateKey.LIST_ITEM_EXPANDED, ListItemExpandedVO(false))
        }

        private fun expand(entity: BenefitUsageEntity) {
            entity.addState(StateKey.LIST_ITEM_EXPANDED, ListItemExpandedVO(true))
        }

        // Tags the first click schema as an unfold event before sending the log.
        private fun logUnfold(logging: LoggingVO) {
            // The put edits the entity's logging in place, so the tag stays until the next fold or
            // unfold replaces it. With no schema list, first entry or mandatory map, the log is
            // sent untagged.
            logging.clickSchemas?.getOrNull(0)?.mandatory?.put("eventName", "unfold")
            ViewEventLogHelper.sendClickLog(getViewEventSender(), completedView, logging)
        }

        // Tags the first click schema as a fold event before sending the log.
        private fun logFold(logging: LoggingVO) {
            logging.clickSchemas?.getOrNull(0)?.mandatory?.put("eventName", "fold")
            ViewEventLogHelper.sendClickLog(getViewEventSender(), completedView, logging)
        }
    }
}
