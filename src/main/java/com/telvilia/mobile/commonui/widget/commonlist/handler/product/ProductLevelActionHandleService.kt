/*
 * Routes a product-level action to the processor that matches its type and reports whether it was
 * handled here. The public entry points, dispatchAction and handleAction, both call
 * dispatchByType, which reads the action's type and calls the matching processor. A composed
 * action is split into its child actions, and each child goes back through the same dispatch.
 * Types that no branch lists go to the Lego proxy when it accepts them, or else to the globally
 * registered action service. Those fallback paths are logged and return false, so callers can tell
 * them apart from local handling.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.dto.action.CommonActionDataType
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.action.processor.RouterActionProcessor
import com.telvilia.mobile.commonui.action.processor.ShowEntityListBottomSheetCustomActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.PupCoupangSchemeActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.SrpProductClickActionProcessor
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * Every processor is injected. For a nullable processor that is null, its action type is accepted
 * but nothing runs. The two Lazy processors and the proxy are built only on their first use.
 */
class ProductLevelActionHandleService internal constructor(
    private val legoActionProxy: Lazy<LegoActionProxy?>,
    private val entityProvider: () -> LegoProductEntity?,
    private val addToCartActionProcessor: AddToCartActionProcessor,
    private val addToWishActionProcessor: AddToWishActionProcessor,
    private val addToCartAndGoToOneClickPurchaseActionProcessor: AddToCartAndGoToOneClickPurchaseActionProcessor,
    private val addToCartAndNextActionProcessor: AddToCartAndNextActionProcessor,
    private val addToCartAndFreshThresholdActionProcessor: AddToCartAndFreshThresholdActionProcessor,
    private val qatcAndOpenOptionTableBottomSheetActionProcessor: QatcAndOpenOptionTableBottomSheetActionProcessor,
    private val qatcAndOpenPacActionProcessor: QATCAndOpenPacActionProcessor,
    private val moveToSdpActionProcessor: MoveToSdpActionProcessor,
    private val popupActionProcessor: LegacyPopupActionProcessor,
    private val closeTooltipActionProcessor: CloseTooltipActionProcessor,
    private val showProductReviewSurveyDetailsActionProcessor: ShowProductReviewSurveyDetailsActionProcessor,
    private val routerActionProcessor: RouterActionProcessor,
    private val exposureActionProcessor: LegoExposureActionProcessor,
    private val replaceProductUnitActionProcessor: ReplaceProductUnitActionProcessor,
    private val srpProductClickProcessor: SrpProductClickActionProcessor?,
    private val upRankAndMoveToCartProcessor: UpRankProductAndMoveToCartActionProcessor?,
    private val copyToClipboardActionProcessor: CopyToClipboardActionProcessor,
    private val moveToProductDetailActionProcessor: MoveToProductDetailActionProcessor,
    private val lazyPupCoupangSchemeActionProcessor: Lazy<PupCoupangSchemeActionProcessor>,
    private val lazyShowEntityListBottomSheetCustomActionProcessor: Lazy<ShowEntityListBottomSheetCustomActionProcessor>,
    private val showSimilarWidgetProcessor: ShowSimilarWidgetProcessor,
    private val addQuantityToCartProcessor: AddQuantityToCartActionProcessor? = null,
    private val subtractFromCartProcessor: SubtractFromCartActionProcessor? = null,
    private val removeFromCartProcessor: RemoveFromCartActionProcessor? = null,
    private val sendRequestProcessor: SendRequestProcessor?,
    private val openBottomSheetProcessor: OpenBottomSheetActionProcessor? = null,
    private val openLoyaltyWebProcessor: OpenLoyaltyWebAndSaveReloadContextProcessor? = null,
    private val skipFlag: Boolean = false,
) : ActionHandleService {

    // The flag is fixed at construction and never changes. When it is set, the SRP click-log and
    // up-rank branches refuse their actions instead of running them.
    private val isSkipEnabled: Boolean by lazy { skipFlag }

    // Returns true when a branch of the when handles the action, including branches whose
    // processor is null, and false for the skip cases and for the fallback branch. The value a
    // processor returns is ignored.
    private fun dispatchByType(context: Context?, vo: ActionVO<*>): Boolean {
        // A null type becomes a string before lookup, so the lookup never gets null. Types the
        // when does not list end up in the else branch.
        when (CommonActionDataType.fromName(vo.type.orEmpty())) {
            CommonActionDataType.ADD_TO_CART -> addToCartActionProcessor.process(context, vo)
            CommonActionDataType.ADD_TO_WISH -> addToWishActionProcessor.process(context, vo)
            CommonActionDataType.ADD_TO_CART_AND_GO_TO_ONE_CLICK_PURCHASE -> addToCartAndGoToOneClickPurchaseActionProcessor.process(
                context,
                vo,
            )

            CommonActionDataType.ADD_TO_CART_AND_NEXT_ACTION -> addToCartAndNextActionProcessor.process(context, vo)
            CommonActionDataType.ADD_TO_CART_AND_FRESH_THRESHOLD -> addToCartAndFreshThresholdActionProcessor.process(
                context,
                vo,
            )

            CommonActionDataType.QATC_AND_OPEN_PAC -> qatcAndOpenPacActionProcessor.process(context, vo)
            CommonActionDataType.QATC_AND_OPEN_OPTION_TABLE_BOTTOM_SHEET -> qatcAndOpenOptionTableBottomSheetActionProcessor.process(
                context,
                vo,
            )

            CommonActionDataType.MOVE_TO_SDP -> moveToSdpActionProcessor.process(context, vo)
            CommonActionDataType.MOVE_TO_PRODUCT_DETAIL -> moveToProductDetailActionProcessor.process(context, vo)
            CommonActionDataType.OPEN_ALERT_POPUP -> popupActionProcessor.process(context, vo)
            CommonActionDataType.CLOSE_TOOLTIP -> closeTooltipActionProcessor.process(context, vo)
            CommonActionDataType.SHOW_PRODUCT_REVIEW_SURVEY_DETAILS ->
                showProductReviewSurveyDetailsActionProcessor.process(context, vo)

            CommonActionDataType.OPEN_PAGE -> routerActionProcessor.handleRouterAction(context, vo)
            // The whole composed list is dispatched before this returns. The result is true no
            // matter what the child actions did.
            CommonActionDataType.COMPOSED_ACTION_LIST -> handleComposedAction(context, vo)
            CommonActionDataType.RECORD_EXPOSURE_STRATEGY_INTERACTION ->
                exposureActionProcessor.process(context, vo)

            // The explicit true gives the same result as falling through to the end of the method.
            CommonActionDataType.REPLACE_PRODUCT_ENTITY -> {
                replaceProductUnitActionProcessor.process(context, vo)
                return true
            }

            // With skipping on, the action is reported as unhandled and the SRP click processor is
            // never called.
            CommonActionDataType.PERFORM_SRP_CLICK_LOG ->
                if (isSkipEnabled)
                    return false
                else
                    srpProductClickProcessor?.process(context, vo)

            // Gated by the same skip flag as the click-log branch above.
            CommonActionDataType.UP_RANK_PRODUCT_AND_MOVE_TO_CART ->
                if (isSkipEnabled)
                    return false
                else
                    upRankAndMoveToCartProcessor?.process(context, vo)

            CommonActionDataType.COPY_TO_CLIPBOARD -> copyToClipboardActionProcessor.process(context, vo)
            // The processor is created on first access to value and reused after that.
            CommonActionDataType.PUP_COUPANG_SCHEME -> lazyPupCoupangSchemeActionProcessor.value.process(context, vo)

            CommonActionDataType.SHOW_SIMILAR_PRODUCTS ->
                showSimilarWidgetProcessor.process(context, vo)

            CommonActionDataType.ADD_QUANTITY_TO_CART -> addQuantityToCartProcessor?.process(context, vo)
            // Like the scheme branch above, this builds its processor lazily on first use.
            CommonActionDataType.SHOW_RDS_BOTTOM_SHEET_WITH_REMOTE_ENTITY_LIST_CUSTOM ->
                lazyShowEntityListBottomSheetCustomActionProcessor.value.process(context, vo)

            CommonActionDataType.SUBTRACT_FROM_CART -> subtractFromCartProcessor?.process(context, vo)
            CommonActionDataType.REMOVE_FROM_CART -> removeFromCartProcessor?.process(context, vo)

            CommonActionDataType.SEND_REQUEST -> sendRequestProcessor?.process(context, vo)
            CommonActionDataType.OPEN_BOTTOM_SHEET -> openBottomSheetProcessor?.openBottomSheet(context, vo)
            CommonActionDataType.OPEN_LOYALTY_WEB_AND_SAVE_RELOAD_CONTEXT -> openLoyaltyWebProcessor?.process(context, vo)

            else -> {
                // A null proxy fails the == true check, so this case goes to the global service.
                if (legoActionProxy.value?.canHandleAction(vo) == true) {
                    logAction("else_can_handle")
                    // The entity is fetched from the provider at dispatch time, so the proxy sees
                    // the product that is current now, not one captured at construction.
                    legoActionProxy.value?.handleAction(
                        entityProvider.invoke(),
                        vo,
                    )
                } else {
                    // Looks up the app-wide service under RDS_SERVICE_ACTION_HANDLE. The cast
                    // throws if the registered object is missing or is not an ActionHandleService.
                    logAction("else_can_not_handle")
                    (RdsExtensionServiceProvider.getInstance()
                        .get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                        .handleAction(context, vo)
                }
                // False is returned even though the proxy or the global service may have handled
                // the action, because false marks the action as not handled by this class's own
                // processors.
                return false
            }
        }
        return true
    }

    // Returns without doing anything if the action is not a CompositeActionVO or if its list is
    // null.
    private fun handleComposedAction(context: Context?, vo: ActionVO<*>) {
        val composedActionVo = vo as? CompositeActionVO
        val composedActionList = composedActionVo?.data?.composedActionList ?: return
        val composedActionFiltered = ArrayList<ActionVO<*>>().apply {
            // The loop variable shadows the outer vo, so the type check below looks at each child
            // action. Null children are dropped first.
            composedActionList.filterNotNull().forEach { vo ->
                // avoid to dead loop
                if (vo.type != CommonActionDataType.COMPOSED_ACTION_LIST.name) {
                    add(vo)
                }
            }
        }
        // Children run in list order. Their results are ignored, so one child being unhandled does
        // not stop the ones after it.
        composedActionFiltered.forEach { action ->
            dispatchByType(context, action)
        }
    }

    // Sends one feature-tracking event under a fixed feature name, with the branch label as the
    // comment.
    private fun logAction(action: String) {
        FluentLogger.createEventBuilder()
            .log(
                FeatureTracking.Builder()
                    .setFeatureName("SRP_product_action_handling")
                    .setAdditionalComment(action)
                    .build(),
            )
            .send()
    }

    // Use this instead of handleAction when the caller needs to know whether this class handled
    // the action itself.
    fun dispatchAction(context: Context?, actionVO: ActionVO<*>): Boolean {
        return dispatchByType(context, actionVO)
    }

    // Implements the service interface, which has no return value, so the handled flag is dropped
    // here.
    override fun handleAction(context: Context?, actionVO: ActionVO<*>) {
        dispatchByType(context, actionVO)
    }
}
