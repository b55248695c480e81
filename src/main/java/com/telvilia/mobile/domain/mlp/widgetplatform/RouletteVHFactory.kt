/*
 * Builds list view holders that show a roulette widget and turn the reward it lands on into either
 * a scheme action or a product popup. The factory wraps a new RouletteView in each VH. bindItem
 * logs an impression, then binds the entity to the view with a callback that receives the landed
 * reward index. onRewardClick looks that reward up and, unless a scheme action handles it,
 * showRewardPopup builds a ProductPopup whose handlers try the scheme action first and fall back
 * to the navigator or to spinning again. The tracker and navigator are injected lazily per holder
 * and may resolve to null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.RewardInfo
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.RouletteRewardEntity
import com.telvilia.mobile.domain.mlp.extension.handleSchemeAction
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.main.view.common.ProductPopup
import com.telvilia.mobile.domain.mlp.model.RouletteSelectedReward
import com.telvilia.mobile.domain.mlp.popup.MlpCustomViewPopup

class RouletteVHFactory : CommonViewHolderFactory<RouletteEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<RouletteEntity> {
        return VH(RouletteView(parent.context))
    }

    inner class VH(private val rouletteView: RouletteView) :
        CommonViewHolder<RouletteEntity>(rouletteView) {

        private val trackerLazy by lazyInject<TrackingLogger>()
        private val navigatorLazy by lazyInject<CommonListEntityNavigator>()

        override fun bindItem(entity: RouletteEntity?) {
            val tracker: TrackingLogger? = trackerLazy.value
            // The impression is logged before the null check, so a null entity still reaches the
            // logger.
            ViewEventLogHelper.logImpressionMarking(tracker, itemView, entity)

            // With a null entity the view is left untouched and keeps its previous content.
            entity?.let {
                rouletteView.bind(
                    entity,
                    callback = { index -> onRewardClick(entity, index) }
                )
            }
        }

        private fun onRewardClick(entity: RouletteEntity, index: Int) {
            // A null rewards list or an index outside it ends the click with no effect.
            val rewardEntity = entity.rewards?.getOrNull(index) ?: return
            fun showPopup() = showRewardPopup(entity, rewardEntity)

            val rewardAction = rewardEntity.action
            // The scheme action is only tried when V2 is on and the reward has an action; the
            // popup opens when any of these fails or handleSchemeAction returns false.
            if (!MlpConfig.isRouletteV2Enabled() || rewardAction == null || !handleSchemeAction(rewardAction, itemView.context))
                showPopup()
        }

        private fun showRewardPopup(
            entity: RouletteEntity,
            rewardEntity: RewardInfo
        ) {
            val context = itemView.context

            val productPopup = ProductPopup(rewardEntity.productInfo, getChronometer())

            productPopup.popupInfo = rewardEntity.popupInfo
            productPopup.cancelMode = entity.popupCancelMode

            // Returns true when the scheme action is handled or no navigator is injected. It
            // returns false only when a navigator exists but the popup has no custom view.
            // Otherwise it lands on the selected reward wrapped with its roulette entity.
            productPopup.primaryActionHandler = { vo: ActionVO<*>?, popup: MlpCustomViewPopup? ->
                if (vo != null && handleSchemeAction(vo, context)) true
                else {
                    val navigator: CommonListEntityNavigator? = navigatorLazy.value
                    if (navigator != null) {
                        val selectedReward = RouletteRewardEntity(
                            RouletteSelectedReward(entity, rewardEntity)
                        )
                        val view = popup?.customView
                        if (view != null) {
                            navigator.landing(selectedReward, view)
                            true
                        } else false
                    } else true
                }
            }

            // When no scheme action is handled, the wheel spins again, which picks and reports a
            // new reward through the same callback.
            productPopup.secondaryActionHandler =
                { vo: ActionVO<*>?, popup: MlpCustomViewPopup? ->
                    if (vo != null && handleSchemeAction(vo, context)) true
                    else {
                        rouletteView.spin()
                        true
                    }
                }

            // Ignores vo and lands on the reward's productInfo rather than on the wrapped selected
            // reward. The return values follow the same pattern as the primary handler.
            productPopup.clickHandler = { vo: ActionVO<*>?, pv: MlpCustomViewPopup? ->
                val navigator: CommonListEntityNavigator? = navigatorLazy.value
                if (navigator != null) {
                    val productInfo = rewardEntity.productInfo
                    val view = pv?.customView
                    if (view != null) {
                        navigator.landing(productInfo, view)
                        true
                    } else false
                } else true
            }
            // All handlers are assigned before the popup is created.
            productPopup.createPopup(context)
        }
    }
}
