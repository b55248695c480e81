/*
 * Renders a push opt-in banner: rich text, an optional left icon and a server-described end
 * button, all drawn from an MlpPushOptInEntity. The list calls shouldBeVisible first. It hides the
 * banner when marketing opt-in is "on" and notifications are already enabled, and it asks the cart
 * manager for cart-sourced entities. bindData rebuilds the end button on every bind. A click
 * either lands on the button's scheme or, when there is no scheme, runs the two-step opt-in flow
 * and then hides or removes the widget. The lazily created cart manager is shared by the
 * visibility check and the flow's completion callback.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.PushOptinFontScaleBinding
import com.telvilia.mobile.domain.mlp.entity.MlpPushOptInEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.entity.local.RemoveItemEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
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
class PushOptInWidgetFontScale @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_PushOptInWidgetFontScale(context, attrs, defStyleAttr), MlpWidget<MlpPushOptInEntity>, DefaultMarginWidget {

    /**
     * Both injected fields are lateinit, so reading either before Hilt fills it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var lazyPushBehavior: PushBehavior

    /**
     * Handed to a new TwoStepPushOptInHandler on every click that starts the opt-in flow.
     */
    @Inject
    lateinit var networkUtilProvider: NetworkUtilProvider

    /**
     * The layout is inflated straight into this view, so its views become children of the widget
     * itself.
     */
    private val binding: PushOptinFontScaleBinding =
        PushOptinFontScaleBinding.inflate(LayoutInflater.from(context), this)

    override fun getView(): View = binding.root

    /**
     * Created on first use and then kept for the life of this view, across every rebind.
     */
    private val cartPushOptInManager by lazy { CartPushOptInManager() }

    init {
        // Full width and wrap-content height are set here, so the widget has layout params even
        // when its parent supplies none.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override val needDecorate: Boolean = true

    /**
     * Evaluated once, at construction. Small screens use 8 instead of 12 for the two side values.
     */
    override val defaultMargin: MarginVO = if (context.isSmallScreen()) {
        MarginVO(8, 0, 8, 8)
    } else {
        MarginVO(12, 0, 12, 8)
    }

    /**
     * A null entity returns early and leaves the previous content on screen.
     */
    override fun bindData(entity: MlpPushOptInEntity?, navigator: CommonListEntityNavigator?) {
        if (entity == null) return

        binding.contentText.renderRichTextWithFlag(entity.textExpression)
        // Only the exact strings "LEFT" and "RIGHT" are matched. Any other value, including null,
        // centers the text.
        binding.contentText.gravity = when (entity.textAlign) {
            "LEFT" -> Gravity.LEFT
            "RIGHT" -> Gravity.RIGHT
            else -> Gravity.CENTER
        }

        // The click callback returns true when it handled the action. A null action is treated as
        // an empty scheme action, so it leads into the opt-in flow.
        val view = createItemView(
            context,
            item = entity.endButton,
            null,
            dynamicViewItemProcessor = RdsExtensionServiceProvider.getImpl().get(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER) as DynamicViewItemProcessor,
            onClickDynamicViewItem = { _, actionVO ->
                if (actionVO != null && actionVO !is CoupangSchemeActionVO) {
                    // Returning false leaves actions that are not scheme actions to the item
                    // view's default handling.
                    return@createItemView false
                }

                val actionVOInternal = if (actionVO is CoupangSchemeActionVO) actionVO else CoupangSchemeActionVO()
                if (actionVOInternal.data == null) actionVOInternal.data = CoupangSchemeVO()

                if (actionVOInternal.data?.scheme.isNullOrEmpty()) {
                    // No scheme means run the opt-in flow. The activity is null when the context
                    // does not resolve to a FragmentActivity.
                    TwoStepPushOptInHandler(networkUtilProvider)
                        .show(
                            activity = context?.let { ActivityUtil.findActivity(it) } as? FragmentActivity,
                            data = TwoStepPushOptInVO(
                                theme = entity.theme,
                                deviceOptInPopup = entity.deviceOptInPopup,
                                marketingOptInConfirmPopup = entity.marketingOptInConfirmPopup,
                                marketingOptInPopup = entity.marketingOptInPopup,
                                optInStatusUpdateUrl = entity.optInStatusUpdateUrl
                            ),
                        ) { result ->
                            cartPushOptInManager.markHandled(entity)
                            // The result is ignored. Whatever the outcome, the entity is marked
                            // handled and the widget is taken off screen.
                            if (MlpConfig.shouldHideWidget()) {
                                navigator?.landing(
                                    MlpSchemeEntity(
                                        "shopapp://mlpAction?type=hideWidget&widgetId=" + entity.getEntityType()
                                    ),
                                    this@PushOptInWidgetFontScale
                                )
                            } else {
                                // Removal is keyed by the entity and passes the widget's root
                                // view.
                                navigator?.landing(RemoveItemEntity(entity), getView())
                            }
                        }
                } else {
                    // A non-empty scheme skips the opt-in flow entirely.
                    navigator?.landing(
                        MlpSchemeEntity(actionVOInternal.data?.scheme),
                        this@PushOptInWidgetFontScale
                    )
                }
                true
            },
            null,
            actionProvider = RdsExtensionServiceProvider.getImpl(),
            null
        )

        // Clearing first means a rebound view holds exactly one end button.
        binding.endButtonContainer.removeAllViews()
        binding.endButtonContainer.addView(view)

        // White is used as the fallback background.
        getView().setStyledBackground(entity.style, Color.WHITE)
        bindLeftIcon(entity)
    }

    override fun shouldBeVisible(entity: MlpPushOptInEntity?, navigator: CommonListEntityNavigator?): Boolean {
        if (entity == null) return false
        // The comparison is case-sensitive, so a value such as "ON" does not match and the widget
        // stays visible.
        if (entity.marketingOptIn == "on" && lazyPushBehavior.isNotificationEnabled()) return false
        // 장바구니 위젯은 노출 가능할 때에만 노출 기록을 남깁니다.
        if (entity.source == "cart") {
            // Ineligible cart entities return false without touching the manager's records.
            val ok = cartPushOptInManager.isEligible(entity)
            if (ok) {
                cartPushOptInManager.reset()
                cartPushOptInManager.record(entity)
            }
            return ok
        }
        // Sources other than cart never consult the cart manager.
        return true
    }

    private fun bindLeftIcon(entity: MlpPushOptInEntity) {
        val icon = entity.leftIcon

        // A null icon or an empty url both hide the view and clear its drawable, so a reused view
        // shows no stale image.
        if (icon?.url.isNullOrEmpty()) {
            binding.leftIcon.visibility = View.GONE
            binding.leftIcon.setImageDrawable(null)
            return
        }

        binding.leftIcon.visibility = View.VISIBLE

        // A null or non-positive size falls back to 18 dp. For example, width 0 and height 24 load
        // at 18×24 dp, converted to pixels.
        val widthDp = icon?.width?.takeIf { it > 0 } ?: 18
        val heightDp = icon?.height?.takeIf { it > 0 } ?: 18

        ImageLoader.requesterFromContext(context)
            .load(icon?.url)
            .size(Dp.toPixels(widthDp, context), Dp.toPixels(heightDp, context))
            .into(binding.leftIcon)
    }
}
