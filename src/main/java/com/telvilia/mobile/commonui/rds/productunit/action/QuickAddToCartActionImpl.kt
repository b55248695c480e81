/*
 * Handles a quick add-to-cart tap on a product unit and picks one of three outcomes from the
 * entity's add-to-cart action: a QATC option table bottom sheet, a plain option table bottom
 * sheet, or adding the item to the cart right away. Both overloads read the store and entity from
 * the module helper. Bottom sheets go to the store's reviewCountHandler and cart adds go to its
 * badgeController. Click logging runs only when no bottom sheet path returned early. The
 * contribution used for tracking params is resolved once, at construction.
 */
package com.telvilia.mobile.commonui.rds.productunit.action

import android.content.Context
import android.view.View

import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetActionVO
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.action.OpenOptionTableBottomSheetActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class QuickAddToCartActionImpl(context: Context) : QuickAddToCartAction {

    /**
     * Null when the context has no activity or the activity does not implement
     * ContributionContext; in that case addTrackingParams adds only needIHB.
     */
    private val contribution: ContributionVO? =
        ActivityUtil.findActivity(context)
            ?.let { it as? ContributionContext }
            ?.contribution

    @Suppress("NestedBlockDepth")
    override fun onQuickAddToCartClicked(view: View, moduleHelper: ProductUnitScopedModuleHelper?) {
        val store = moduleHelper?.store
        // The entity is read only when a store exists, so a helper without a store leaves both
        // null and skips every action.
        val entity = if (store != null) moduleHelper?.entity else null

        when {
            // Only ProductVitaminEntity is handled; any other entity, or a missing store, goes
            // straight to the click log step.
            store != null && entity is ProductVitaminEntity -> {

                // 1-a. QATC 옵션 테이블 바텀시트
                findOpenBottomSheet(entity)?.let { action ->
                    val logging = entity.productUnitData?.data?.displayItemVO?.addToCartInfo?.logging
                    // The method returns after this block even when reviewCountHandler or its
                    // value is null, so nothing opens, nothing is added to the cart and no click
                    // log is sent.
                    store.reviewCountHandler?.let {
                        it.value?.openQatcOptionTableBottomSheet(action, logging, entity)
                    }
                    return
                }

                // 1-b. 옵션 테이블 바텀시트
                run {
                    val unitData = entity.productUnitData?.data
                    val unitDisplayItem = unitData?.displayItemVO
                    val action =
                        unitDisplayItem?.addToCartInfo?.action as? OpenOptionTableBottomSheetActionVO
                    val openBottomSheet = action?.data?.openBottomSheet
                    val productInfo = action?.data?.productInfo
                    val impressionLogging = action?.data?.logging
                    // Impression logging comes from the action's data, while click logging comes
                    // from addToCartInfo, the same source the QATC branch uses.
                    val clickLogging = entity.productUnitData?.data?.displayItemVO?.addToCartInfo?.logging

                    if (openBottomSheet != null && productInfo != null) {
                        store.reviewCountHandler?.let {
                            it.value?.openOptionTableBottomSheet(
                                openBottomSheet, productInfo, impressionLogging, clickLogging, entity,
                            )
                        }
                        return
                    }
                }

                // 2. 바로 장바구니 담기
                store.badgeController?.let {
                    it.value?.addToCart(entity)
                }
            }
        }

        // 클릭 로그 전송
        if (store != null) {
            // Reached after a direct add attempt, or with a store but a non-ProductVitaminEntity
            // entity, because both bottom sheet branches return first.
            ViewEventLogHelper.logClickAction(
                store.wishListHandler?.value,
                view,
                null,
                entity,
                TrackingActionHolder.InnerViewType.ADD_TO_CART,
                null,
            )
        }
    }

    /**
     * The caller's loggingVO serves as click logging for both bottom sheets. Tracking params are
     * added before the option table sheet and the direct add, but not before the QATC sheet.
     */
    override fun onQuickAddToCartClicked(moduleHelper: ProductUnitScopedModuleHelper?, loggingVO: LoggingVO) {
        val store = moduleHelper?.store
        val entity = if (store != null) moduleHelper?.entity else null

        when {
            store != null && entity is ProductVitaminEntity -> {

                // 1-a. QATC 옵션 테이블 바텀시트
                findOpenBottomSheet(entity)?.let { action ->
                    store.reviewCountHandler?.let { reviewCountHandler ->
                        reviewCountHandler.value
                            ?.openQatcOptionTableBottomSheet(action, loggingVO, entity)
                    }
                    return
                }

                // 1-b. 옵션 테이블 바텀시트
                run {
                    val unitData = entity.productUnitData?.data
                    val action =
                        unitData?.displayItemVO?.addToCartInfo?.action as? OpenOptionTableBottomSheetActionVO
                    val openBottomSheet = action?.data?.openBottomSheet
                    val productInfo = action?.data?.productInfo
                    val impressionLogging = action?.data?.logging

                    if (openBottomSheet != null && productInfo != null) {
                        // This runs before the sheet opens, so the sheet receives a loggingVO that
                        // already carries the params.
                        addTrackingParams(loggingVO, entity)
                        store.reviewCountHandler?.let { reviewCountHandler ->
                            reviewCountHandler.value
                                ?.openOptionTableBottomSheet(openBottomSheet, productInfo, impressionLogging, loggingVO, entity)
                        }
                        return
                    }
                }

                // 2. 바로 장바구니 담기
                addTrackingParams(loggingVO, entity)
                store.badgeController?.let { badgeController ->
                    badgeController.value?.addToCart(entity)
                }
            }
        }
        // Sent after the direct add, or when there is no store or the entity is not a
        // ProductVitaminEntity; bottom sheet paths return before this line.
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    /**
     * QatcAndOpenOptionTableBottomSheetAction 의 data.openBottomSheet 에서 옵션 테이블 바텀시트 액션을 찾습니다.
     */
    private fun findOpenBottomSheet(entity: ProductVitaminEntity): OptionTableBottomSheetVO? {
        val action =
            entity.productUnitData?.data?.displayItemVO?.addToCartInfo?.action as? QatcAndOpenOptionTableBottomSheetActionVO
        return action?.data?.openBottomSheet
    }

    private fun addTrackingParams(loggingVO: LoggingVO, entity: ProductVitaminEntity) {
        // Only the first click schema is modified. A null loggingBypass, or a null or empty
        // clickSchemas, leaves loggingVO untouched.
        val clickEventModel = loggingVO.loggingBypass?.clickSchemas?.getOrNull(0) ?: return
        contribution?.let { contribution ->
            contribution.trAid?.let { clickEventModel.mandatory.put(TR_AID_QATC, it) }
            contribution.trCid?.let { clickEventModel.mandatory.put(TR_CID_QATC, it) }
        }
        clickEventModel.mandatory.put(NEED_IHB, entity.isMultiVI())
    }

    /**
     * Keys written into the first click schema's mandatory map.
     */
    companion object {
        private const val TR_AID_QATC = "trAid"
        private const val TR_CID_QATC = "trCid"
        private const val NEED_IHB = "needIHB"
    }
}
