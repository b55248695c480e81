/*
 * Routes one action to a handler chosen by its type, which CommonActionDataType.fromName parses
 * from the action's type string. Types that have their own processor run it and report true. A
 * composed action list unpacks its children and sends each one back through the same dispatch. Any
 * other type goes first to the LegoActionProxy; if the proxy declines it, the default RDS
 * action-handle service gets it, and both paths report false. All processors and providers are
 * lateinit fields, so each must be assigned before its branch is reached, or reading it throws
 * UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.mobile.common.dto.action.CommonActionDataType
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.commonui.action.processor.RouterActionProcessor
import com.telvilia.mobile.commonui.action.processor.ShowEntityListBottomSheetCustomActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.PupCoupangSchemeActionProcessor
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

@Deprecated(message = "This class is a temp class for migrating ProductLevelActionHandleService step by step, it will be removed and replaced by ProductLevelActionHandleService when all the action has been migrated")
internal class ProductLevelActionHandleServiceForTest(): ActionHandleService {
    /**
     * Read only in the fallback branch; a null proxy, or one that cannot handle the action, sends
     * the action on to the RDS service.
     */
    private lateinit var legoActionProxy: Lazy<LegoActionProxy?>
    /**
     * Called at dispatch time, so the proxy gets whatever entity is current when the action fires,
     * not the entity that existed when the handler was set up.
     */
    private lateinit var entityProvider: () -> LegoProductEntity?

    private lateinit var addToCartProcessor: AddToCartActionProcessor
    private lateinit var addToCartAndOneClickPurchaseProcessor: AddToCartAndGoToOneClickPurchaseActionProcessor
    private lateinit var qatcOptionTableProcessor: QatcAndOpenOptionTableBottomSheetActionProcessor
    private lateinit var qatcAndOpenPacProcessor: QATCAndOpenPacActionProcessor
    private lateinit var moveToSdpProcessor: MoveToSdpActionProcessor
    private lateinit var legacyPopupProcessor: LegacyPopupActionProcessor
    private lateinit var closeTooltipProcessor: CloseTooltipActionProcessor
    private lateinit var productReviewSurveyProcessor: ShowProductReviewSurveyDetailsActionProcessor
    private lateinit var routerProcessor: RouterActionProcessor
    private lateinit var legoExposureProcessor: LegoExposureActionProcessor
    private lateinit var replaceProductUnitProcessor: ReplaceProductUnitActionProcessor
    private lateinit var copyToClipboardProcessor: CopyToClipboardActionProcessor
    private lateinit var moveToProductDetailProcessor: MoveToProductDetailActionProcessor
    /**
     * The Lazy wrapper means this processor is created on the first action of its type, not when
     * the handler is built.
     */
    private lateinit var pupCoupangSchemeProcessor: Lazy<PupCoupangSchemeActionProcessor> // 스키마 OPEN할때
    private lateinit var entityListBottomSheetProcessor: Lazy<ShowEntityListBottomSheetCustomActionProcessor> // 목록 조회 바텀시트

    /**
     * The Boolean only tells whether a dedicated branch of this class took the action; it does not
     * reflect whether the processor succeeded. A type with no case below, for example one that
     * fromName does not map to a listed constant, falls into else.
     */
    private fun dispatchAction(context: Context?, actionVO: ActionVO): Boolean {
        return when(CommonActionDataType.fromName(actionVO.type)) {
            CommonActionDataType.ADD_TO_CART -> {
                addToCartProcessor.process(context, actionVO)
                true
            }
            CommonActionDataType.QATC_AND_OPEN_OPTION_TABLE_BOTTOM_SHEET -> {
                qatcOptionTableProcessor.process(context, actionVO)
                true
            }
            CommonActionDataType.ADD_TO_CART_AND_GO_TO_ONE_CLICK_PURCHASE -> {
                addToCartAndOneClickPurchaseProcessor.process(context, actionVO)
                true
            }
            CommonActionDataType.QATC_AND_OPEN_PAC -> {
                qatcAndOpenPacProcessor.process(context, actionVO)
                true
            }
            CommonActionDataType.MOVE_TO_SDP -> {
                moveToSdpProcessor.process(context, actionVO)
                true
            }
            CommonActionDataType.OPEN_ALERT_POPUP -> {
                legacyPopupProcessor.process(context, actionVO)
                true
            }
            CommonActionDataType.CLOSE_TOOLTIP -> {
                closeTooltipProcessor.handleAction(context, actionVO)
                true
            }
            CommonActionDataType.SHOW_PRODUCT_REVIEW_SURVEY_DETAILS -> {
                productReviewSurveyProcessor.handleAction(context, actionVO)
                true
            }
            CommonActionDataType.OPEN_PAGE -> {
                routerProcessor.handleRouterAction(context, actionVO)
                true
            }
            // Returns true even if nothing was dispatched, for example when the VO is not a
            // CompositeActionVO or its list is empty.
            CommonActionDataType.COMPOSED_ACTION_LIST -> {
                handleComposedAction(context, actionVO)
                true
            }
            CommonActionDataType.RECORD_EXPOSURE_STRATEGY_INTERACTION -> {
                legoExposureProcessor.handleAction(context, actionVO)
                true
            }
            CommonActionDataType.REPLACE_PRODUCT_ENTITY -> {
                replaceProductUnitProcessor.process(context, actionVO)
                true
            }

            CommonActionDataType.COPY_TO_CLIPBOARD -> {
                copyToClipboardProcessor.process(context, actionVO)
                true
            }
            CommonActionDataType.MOVE_TO_PRODUCT_DETAIL -> {
                moveToProductDetailProcessor.process(context, actionVO)
                true
            }
            CommonActionDataType.PUP_COUPANG_SCHEME -> {
               pupCoupangSchemeProcessor.value.process(context,actionVO)
                true
            }
            CommonActionDataType.SHOW_RDS_BOTTOM_SHEET_WITH_REMOTE_ENTITY_LIST_CUSTOM -> {
                entityListBottomSheetProcessor.value.process(context,actionVO)
                true
            }
            else -> {
                // The comparison with true is needed because value is nullable; a null proxy and a
                // false answer both fall through to the RDS service.
                if(legoActionProxy.value?.canHandleAction(actionVO) == true) {
                    legoActionProxy.value?.handleAction(entityProvider(), actionVO)
                    // Returns from dispatchAction right away, so an action the proxy handled is
                    // not also sent to the RDS service.
                    return false
                }

                // The provider is looked up again on every fallback call. The hard cast throws
                // ClassCastException if the returned service is not an ActionHandleService.
                val rdsActionHandleService = RdsExtensionServiceProvider.getDefaultProvider().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService
                rdsActionHandleService.handleAction(context, actionVO)
                false
            }
        }
    }

    /**
     * Children are dispatched in list order, and their results are ignored. Example: children
     * [ADD_TO_CART, null, COMPOSED_ACTION_LIST, OPEN_PAGE] dispatch ADD_TO_CART, then OPEN_PAGE;
     * the null child and the nested list are dropped, so nesting never goes deeper than one level.
     */
    private fun handleComposedAction(context: Context?, actionVO: ActionVO) {
        // Nested composed action lists are not dispatched again
        (actionVO as? CompositeActionVO)?.data?.composedActionList?.filterNotNull()?.filter { it.type != "COMPOSED_ACTION_LIST" }?.forEach { actionVO ->
            dispatchAction(context, actionVO)
        }
    }

    /**
     * Public entry point; the routing result from dispatchAction is discarded.
     */
    override fun handleAction(context: Context?, actionVO: ActionVO) {
        dispatchAction(context, actionVO)
    }
}
