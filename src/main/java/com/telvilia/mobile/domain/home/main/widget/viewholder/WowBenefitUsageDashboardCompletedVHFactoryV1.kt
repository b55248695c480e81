/*
 * Builds view holders for the first completed dashboard view, which binds an entity together with
 * a button click callback. The callback is created on each bind so that it captures that entity.
 * When clicked, it sends a view event through the holder's event sender and then sends a click log
 * from the header button's logging data.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.main.widget.WowBenefitUsageDashboardCompletedViewV1

class WowBenefitUsageDashboardCompletedVHFactoryV1 : CommonViewHolderFactory<BenefitUsageEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BenefitUsageEntity> {
        val completedView = WowBenefitUsageDashboardCompletedViewV1(parent.context)

        return VH(completedView)
    }

    class VH(private val completedView: WowBenefitUsageDashboardCompletedViewV1) : CommonViewHolder<BenefitUsageEntity>(completedView) {

        override fun bindItem(entity: BenefitUsageEntity?) {
            // Null entities skip binding, so the view keeps its previous data.
            if (entity == null) return

            completedView.bindData(entity, createButtonClickListener(entity))
        }

        private fun createButtonClickListener(entity: BenefitUsageEntity): () -> Unit {
            return {
                // If no event sender is set, the event is skipped, but the click log call below
                // still runs.
                getViewEventSender()?.send(ViewEvent(
                        "wow_benefit_usage_dashboard_header_button_click_action",
                        completedView,
                        entity,
                        -1
                ))

                ViewEventLogHelper.sendClickLog(getViewEventSender(), completedView, entity.header?.button?.logging)
            }
        }
    }
}
