/*
 * Shows a push notification opt-in card in a widget list, built from rich text, an optional left
 * icon and a dynamically created end button. bindData fills the views from an MlpPushOptInEntity
 * and sends end-button clicks to onEndButtonAction. A click either lands on the action's scheme
 * or, when there is no scheme, runs the two-step opt-in popup flow. When that flow completes, the
 * widget is hidden or removed through the navigator. shouldBeVisible decides whether the card
 * appears, and for cart-sourced entities it also records the showing through a lazily created
 * CartPushOptInManager.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.PushOptinBinding
import com.telvilia.mobile.domain.mlp.entity.MlpPushOptInEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.entity.local.RemoveItemEntity
import com.telvilia.mobile.domain.mlp.extension.entityType
import com.telvilia.mobile.domain.mlp.extension.isSmallScreen
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.mktpopup.dto.TwoStepPushOptInVO
import com.telvilia.mobile.domain.mlp.mktpopup.impl.TwoStepPushOptInHandler
import com.telvilia.mobile.domain.mlp.widgetplatform.common.DefaultMarginWidget
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.createItemView
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PushOptInWidget : Hilt_PushOptInWidget,
    MlpWidget<MlpPushOptInEntity>,
    DefaultMarginWidget {

    private val binding: PushOptinBinding

    /**
     * The manager is created only on first use, which happens for cart-sourced visibility checks
     * or for a completed opt-in.
     */
    private val cartPushOptInManagerLazy: Lazy<CartPushOptInManager> =
        lazy { createCartPushOptInManager() }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // The card is full width and as tall as its content.
        layoutParams = FrameLayout.LayoutParams(-1, -2)
        // Passing this as the parent attaches the inflated layout to the widget, so binding.root
        // is the view that getView returns.
        binding = PushOptinBinding.inflate(LayoutInflater.from(context), this)
        // This constructor is where the abstract-looking defaultMargin val gets its value, with
        // narrower values on small screens.
        defaultMargin = if (context.isSmallScreen()) MarginVO(8, 0, 8, 8) else MarginVO(12, 0, 12, 8)
    }

    override fun getView(): View = binding.root

    override fun bindData(
        entity: MlpPushOptInEntity?,
        navigator: CommonListEntityNavigator?
    ) {
        // A null entity leaves the views as they were last bound.
        entity ?: return

        binding.contentText.renderRichTextWithFlag(entity.textExpression)
        // Any textAlign other than exactly "LEFT" or "RIGHT", including null, centres the text.
        binding.contentText.gravity = when (entity.textAlign) {
            "LEFT" -> Gravity.LEFT
            "RIGHT" -> Gravity.RIGHT
            else -> Gravity.CENTER
        }

        // The click callback ignores its first argument and forwards the action to
        // onEndButtonAction along with the current entity and navigator.
        val endButtonView = createItemView(
            context,
            entity.endButton,
            null,
            RdsExtensionServiceProvider.getInstance()
                .get(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER) as DynamicViewItemProcessor?,
            { _, vo -> onEndButtonAction(entity, vo, navigator) },
            null,
            RdsExtensionServiceProvider.getInstance(),
            null
        )
        // Clearing the container first keeps a rebind from stacking a second button next to the
        // old one.
        binding.endButtonContainer.removeAllViews()
        binding.endButtonContainer.addView(endButtonView)
        // White is the background used when the entity's style does not supply one.
        getView().setStyledBackground(entity.style, Color.WHITE)

        bindLeftIcon(entity)
    }

    private fun bindLeftIcon(entity: MlpPushOptInEntity) {
        val leftIcon = entity.leftIcon
        val url = leftIcon?.url
        // The view is hidden and its drawable cleared, so a reused view does not keep showing a
        // previous icon.
        if (leftIcon == null || url.isNullOrEmpty()) {
            binding.leftIcon.visibility = View.GONE
            binding.leftIcon.setImageDrawable(null)
            return
        }

        binding.leftIcon.visibility = View.VISIBLE
        // A width or height that is zero or negative falls back to 18 dp, so width 0 and height 24
        // gives an icon of 18×24 dp before conversion to pixels.
        val iconWidth = leftIcon.width.takeIf { it > 0 } ?: 18
        val iconHeight = leftIcon.height.takeIf { it > 0 } ?: 18

        ImageLoader.requesterFromContext(context)
            .load(url)
            .size(Dp.toPixels(iconWidth, context), Dp.toPixels(iconHeight, context))
            .into(binding.leftIcon)
    }

    /**
     * Returns false for actions that are not scheme actions, leaving them unhandled. A null action
     * is treated as an empty scheme action, so it goes to the opt-in flow.
     */
    private fun onEndButtonAction(entity: MlpPushOptInEntity, vo: ActionVO?, navigator: CommonListEntityNavigator?): Boolean {
        val action = when (vo) {
            is CoupangSchemeActionVO -> vo
            null -> CoupangSchemeActionVO()
            else -> return false
        }
        // Missing data is filled in on the action object itself, so later reads see an empty
        // CoupangSchemeVO.
        if (action.data == null) {
            action.data = CoupangSchemeVO()
        }
        val scheme = (action.data as CoupangSchemeVO?)?.scheme
        if (scheme.isNullOrEmpty()) {
            // No landing scheme: run the two-step push opt-in flow instead
            val twoStepPushOptInHandler = TwoStepPushOptInHandler(networkUtilProvider)
            val twoStepPushOptInVO = TwoStepPushOptInVO(
                entity.theme,
                entity.deviceOptInPopup,
                entity.marketingOptInConfirmPopup,
                entity.marketingOptInPopup,
                entity.optInStatusUpdateUrl
            )
            // The activity is null when the context does not resolve to a FragmentActivity.
            val activity: FragmentActivity? = context?.let { ActivityUtil.findActivity(it) } as? FragmentActivity
            twoStepPushOptInHandler.showOptInPopup(
                activity,
                twoStepPushOptInVO
            ) { finishOptInAndLand(entity, navigator) }
        } else {
            navigator?.landing(MlpSchemeEntity((action.data as CoupangSchemeVO?)?.scheme), this)
        }
        return true
    }

    /**
     * The manager is notified first. The widget is then either hidden through an mlpAction scheme
     * keyed by entityType or removed from the list as an item.
     */
    private fun finishOptInAndLand(entity: MlpPushOptInEntity, navigator: CommonListEntityNavigator?) {
        cartPushOptInManager.onOptInCompleted(entity)
        if (MlpConfig.isHideWidgetActionEnabled()) {
            navigator?.landing(
                MlpSchemeEntity(
                    "shop://mlpAction?type=hideWidget&widgetId=${entity.entityType}"
                ),
                this
            )
            return
        }
        navigator?.landing(RemoveItemEntity(entity), getView())
    }

    /**
     * The first matching branch wins. An entity whose marketingOptIn is "on" is hidden while
     * notifications are already enabled, even when it comes from the cart.
     */
    override fun shouldBeVisible(entity: MlpPushOptInEntity?, navigator: CommonListEntityNavigator?): Boolean {
        if (entity == null) {
            return false
        }
        val isVisible = when {
            entity.marketingOptIn == "on" && lazyPushBehavior.isNotificationEnabled() -> false
            // Calling this check for a cart-sourced entity has side effects: each call that
            // returns true records another showing and saves the shown state.
            entity.source == "cart" -> cartPushOptInManager.shouldShow(entity).also { isVisible ->
                if (isVisible) {
                    cartPushOptInManager.recordShown()
                    cartPushOptInManager.saveShownState(entity)
                }
            }
            else -> true
        }
        return isVisible
    }

    @Inject
    lateinit var lazyPushBehavior: PushBehavior

    @Inject
    lateinit var networkUtilProvider: NetworkUtilProvider

    private val cartPushOptInManager: CartPushOptInManager
        get() = cartPushOptInManagerLazy.value

    companion object {
        private fun createCartPushOptInManager(): CartPushOptInManager {
            return CartPushOptInManager()
        }
    }

    override val needDecorate: Boolean = true

    override val defaultMargin: MarginVO
}
