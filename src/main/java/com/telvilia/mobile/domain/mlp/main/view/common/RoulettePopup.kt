/*
 * Shows a roulette popup and chains follow-up popups from it. createContentView binds a
 * RouletteView to the entity and routes its action, close and reward clicks to companion
 * functions. A reward click dismisses this popup and opens a ProductPopup for that reward. That
 * popup's primary, secondary and click handlers lead, in turn, to landing through the navigator,
 * reopening the roulette with reopened set to true so that it spins once laid out, or landing on
 * the product. In each branch that checks it, handleSchemeAction is tried first, and both popups
 * share the entity's popupCancelMode.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.RewardInfo
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.entity.RouletteRewardEntity
import com.telvilia.mobile.domain.mlp.extension.handleSchemeAction
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.model.RouletteSelectedReward
import com.telvilia.mobile.domain.mlp.popup.MlpCustomPopupFragment
import com.telvilia.mobile.domain.mlp.popup.MlpCustomViewPopup
import com.telvilia.mobile.domain.mlp.widgetplatform.RouletteView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment

class RoulettePopup(
    private val entity: RouletteEntity,
    private val navigator: CommonListEntityNavigator?,
    private val chronometer: Chronometer?,
    private val reopened: Boolean = false
) : MlpCustomViewPopup() {

    init {
        setPopupType(entity.popupCancelMode)
    }

    private fun showProductPopup(context: Context, selectedReward: RewardInfo) {
        val productPopup = ProductPopup(selectedReward.productInfo, chronometer)
        productPopup.setTemplate(selectedReward.popupInfo)
        productPopup.setPopupType(entity.popupCancelMode)
        // This roulette popup is passed as the owner, and the product popup is passed as the
        // graphics popup whose view is used for landing.
        productPopup.setPrimaryActionHandler { action, popup ->
            return@setPrimaryActionHandler onRewardLanding(
                context,
                this,
                selectedReward,
                action,
                popup
            )
        }
        productPopup.setSecondaryActionHandler { action, popup ->
            return@setSecondaryActionHandler showNextPopup(context, this, action, popup)
        }
        productPopup.setClickHandler { action, popup ->
            return@setClickHandler onProductLanding(this, selectedReward, action, popup)
        }
        productPopup.createPopup(context)
    }

    override fun createDialogFragment(context: Context): RdsFixDialogFragment? {
        val activity = ActivityUtil.findActivity(context)
        // Returns null and shows nothing when the context has no FragmentActivity or the activity
        // is finishing.
        if (activity !is FragmentActivity || activity.isFinishing) {
            return null
        }

        // The fragment is shown right away with the activity's supportFragmentManager and no tag.
        return MlpCustomPopupFragment().also {
            it.setCustomContentView(customView)
            it.setWidthRatio(1f)
            it.setFixedWidth(8)
            it.show(activity.supportFragmentManager, null)
        }
    }

    override fun createContentView(context: Context): View {
        return RouletteView(context).apply {
            bind(
                entity,
                onPopupActionClick = { v, action -> handleActionClick(this@RoulettePopup, context, v, action) },
                onPopupCloseClick = { v, action -> onPopupCloseAction(this@RoulettePopup, v, action) },
                onRewardClick = { index -> onRewardClick(this@RoulettePopup, context, index) }
            )
        }
    }

    /**
     * The safe cast makes the dismiss forward a no-op when the content view is not a RouletteView.
     */
    override fun onPopupDismissed() {
        (customView as? RouletteView)?.dismiss()
    }

    override fun onLayoutReady() {
        ComponentLogFacade.sendExposureLogs(entity.impressionLoggingVO)
        // Only a reopened popup spins automatically; the first showing waits for user input.
        if (reopened) {
            (customView as? RouletteView)?.spin()
        }
    }

    companion object {
        private fun onPopupCloseAction(
            popup: RoulettePopup,
            v: View,
            action: ActionVO?
        ): Boolean {
            // The close click is delegated to the primary handler and returns false when none is
            // set.
            return popup.primaryActionHandler?.invoke(action, popup) ?: false
        }

        private fun handleActionClick(
            popup: RoulettePopup,
            context: Context,
            v: View,
            action: ActionVO?
        ): Boolean {
            // The order is: secondary handler first, then the scheme action, and only when neither
            // reports true is the popup dismissed. The click is always reported as handled.
            if (popup.secondaryActionHandler?.invoke(action, popup) != true) {
                if (action?.let { handleSchemeAction(it, context) } != true) {
                    popup.dismissPopup()
                }
            }

            return true
        }

        /**
         * When the rewards are null or the index is out of range, nothing happens and the popup
         * stays open.
         */
        private fun onRewardClick(popup: RoulettePopup, context: Context, index: Int) {
            popup.entity.rewards?.getOrNull(index)?.let { rewardInfo ->
                popup.dismissPopup()
                popup.showProductPopup(context, rewardInfo)
            }
        }

        private fun onRewardLanding(
            context: Context,
            popup: RoulettePopup,
            selectedReward: RewardInfo,
            action: ActionVO?,
            graphicsPopup: MlpCustomViewPopup?
        ): Boolean {
            // Returns false only when the graphics popup or its custom view is null; without a
            // navigator it returns true without landing.
            if (action?.let { handleSchemeAction(it, context) } == true) {
                return true
            } else if (popup.navigator != null) {
                val entity = RouletteRewardEntity(
                    rouletteSelectedReward = RouletteSelectedReward(
                        rouletteEntity = popup.entity,
                        rewardInfo = selectedReward
                    )
                )
                popup.navigator.landing(entity, graphicsPopup?.customView ?: return false)
                return true
            }
            return true
        }

        private fun showNextPopup(
            context: Context,
            popup: RoulettePopup,
            action: ActionVO?,
            graphicsPopup: MlpCustomViewPopup?
        ): Boolean {
            return if (action?.let { handleSchemeAction(it, context) } == true) {
                true
            } else {
                // The new popup inherits only the secondary handler; the primary handler is not
                // carried over.
                RoulettePopup(
                    popup.entity, popup.navigator, popup.chronometer, reopened = true
                ).also {
                    it.setSecondaryActionHandler(popup.secondaryActionHandler)
                }.createPopup(context)
                true
            }
        }

        private fun onProductLanding(
            popup: RoulettePopup,
            selectedReward: RewardInfo,
            action: ActionVO?,
            graphicsPopup: MlpCustomViewPopup?
        ): Boolean {
            // Lands on the reward's productInfo, returning false when there is no custom view to
            // pass.
            return if (popup.navigator != null) {
                val entity = selectedReward.productInfo
                popup.navigator.landing(entity, graphicsPopup?.customView ?: return false)
                true
            } else {
                true
            }
        }
    }
}
