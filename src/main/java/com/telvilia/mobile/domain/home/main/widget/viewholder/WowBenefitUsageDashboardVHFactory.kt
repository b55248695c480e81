/*
 * Shows a dashboard whose body folds under its header, with the open or closed state stored on the
 * entity rather than in the holder. A bind resets the view when the entity is null, headerless or
 * marked HIDE. Otherwise it attaches the inflated view, binds the entity with a header click
 * callback, and sets body visibility and the arrow from isExpanded. Each header click animates the
 * body, swaps the arrow, logs fold or unfold and writes the new state, so recycling the holder and
 * rebinding keeps the user's choice.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.list.ListItemExpandedVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.common.dto.widget.BenefitUsageInitialAction
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.main.widget.WowBenefitUsageDashboardView

class WowBenefitUsageDashboardVHFactory : CommonViewHolderFactory<BenefitUsageEntity> {
    override fun createViewHolder(parent: ViewGroup): VH {
        val dashboardView = WowBenefitUsageDashboardView(parent.context)

        return VH(dashboardView)
    }

    class VH(private val dashboardView: WowBenefitUsageDashboardView) : CommonViewHolder<BenefitUsageEntity>(dashboardView) {

        override fun bindItem(entity: BenefitUsageEntity?) {
            // takeIf yields null for a headerless or HIDE entity, which sends it down the reset
            // path.
            val effectiveEntity = entity?.takeIf { it.header != null && it.initialAction != BenefitUsageInitialAction.HIDE }
            if (effectiveEntity == null) {
                dashboardView.reset()
            } else {
                dashboardView.attachInflatedView()
                dashboardView.bind(effectiveEntity, createHeaderClickListener(effectiveEntity))
                // With no stored state, only initialAction EXPAND plus a non-null body opens the
                // body on bind.
                if (isExpanded(effectiveEntity) && effectiveEntity.body != null) {
                    dashboardView.showBody()
                    dashboardView.setHeaderArrowImage(effectiveEntity.header?.clickUpImage)
                } else {
                    dashboardView.hideBody()
                    dashboardView.setHeaderArrowImage(effectiveEntity.header?.clickDownImage)
                }
            }
        }

        private fun createHeaderClickListener(entity: BenefitUsageEntity): () -> Unit {
            return {
                // The branch follows the stored or initial state, not the view, and a bodiless
                // entity always takes the fold branch.
                if (isExpanded(entity) || entity.body == null) {
                    entity.header?.logging?.let { logFold(it) }
                    dashboardView.hideBodyAnimated()
                    dashboardView.setHeaderArrowImage(entity.header?.clickDownImage)
                    collapse(entity)
                } else {
                    entity.header?.logging?.let { logUnfold(it) }
                    dashboardView.showBodyAnimated()
                    dashboardView.setHeaderArrowImage(entity.header?.clickUpImage)
                    // The state is saved so that a rebind of this entity opens the body without
                    // animation through showBody.
                    expand(entity)
                }
            }
        }

        private fun isExpanded(entity: BenefitUsageEntity): Boolean {
            // For example, an entity with initialAction EXPAND whose stored state says false
            // reports collapsed.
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
            logging.clickSchemas?.getOrNull(0)?.mandatory?.put("eventName", "unfold")
            ViewEventLogHelper.sendClickLog(getViewEventSender(), dashboardView, logging)
        }

        // Tags the first click schema as a fold event before sending the log.
        private fun logFold(logging: LoggingVO) {
            // Mutates the first schema's mandatory map, replacing an earlier unfold tag with fold;
            // the log is sent even when no schema was tagged.
            logging.clickSchemas?.getOrNull(0)?.mandatory?.put("eventName", "fold")
            ViewEventLogHelper.sendClickLog(getViewEventSender(), dashboardView, logging)
        }
    }
}
