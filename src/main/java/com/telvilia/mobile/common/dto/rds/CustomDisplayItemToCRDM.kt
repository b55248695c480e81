/*
 * Turns loosely typed maps from display-item data into typed dynamic-component and action VOs,
 * acting as the custom hook handed to DisplayItemToCDMManager. Each overriding builder switches on
 * a type string, and each matched case passes the map to a private factory. The factory reads a
 * nested "data" map and fills the VO, where a safe cast (as?) makes a missing or mistyped value
 * null. The action factories write the same type string back into the VO they create, and both the
 * OPEN_PAGE case and the one-click-purchase case go through the createRouterAction extension. The
 * content, text tab, image tab, rich text and fill tab hooks always return null.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMManager
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListCustomActionVO
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.mobile.common.dto.rds.action.GoToOneClickPurchaseActionVO
import com.telvilia.mobile.common.dto.rds.action.OpenOptionTableBottomSheetActionVO
import com.telvilia.mobile.common.dto.rds.action.OpenOptionTableBottomSheetVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseVO
import com.telvilia.mobile.common.dto.router.LandingRequestVO
import com.telvilia.mobile.common.dto.router.MoveToCheckoutRedirectRouterVO
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseDataVO
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseRouterVO
import com.telvilia.mobile.common.dto.router.RouterActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.parseDiscountBadgeItem
import com.telvilia.mobile.common.dto.widget.dynamicview.parseDiscountRateDynamicViewItem

/**
 * Stateless, so one instance can serve any number of conversions.
 */
class CustomDisplayItemToCRDM : DisplayItemToCDMManager.ICustomDisplayItemToCDM {
    override fun customContentVOBuilder(map: Map<*, *>, type: String): ContentVO? = null

    override fun customTextTabItemVOBuilder(map: Map<*, *>, type: String): TextTabItemVO? = null

    override fun customImageTabItemVOBuilder(map: Map<*, *>, type: String): ImageTabItemVO? = null

    override fun customRichTextItemVOBuilder(map: Map<*, *>, type: String): RichTextItemVO<*>? = null

    /**
     * Only the two badge type strings produce an item; any other type, including an unknown future
     * one, yields null.
     */
    override fun customDynamicComponentItemVOBuilder(map: Map<*, *>, type: String): DynamicComponentItemVO? =
        when (type) {
            "DISCOUNT_BADGE_V2" -> map?.parseDiscountBadgeItem()
            "RDS_DISCOUNT_RATE" -> map?.parseDiscountRateDynamicViewItem()
            else -> null
        }

    override fun customFillTabItemVOBuilder(map: Map<*, *>, type: String): FillTabItemVO? = null

    /**
     * Dispatch on the action type string; an unrecognised type yields null rather than an
     * exception.
     */
    override fun customActionVOBuilder(map: Map<*, *>, type: String): ActionVO<*>? = when (type) {
        "ADD_TO_CART_AND_FRESH_THRESHOLD" -> createQatcAndFreshThresholdAction(map)
        "ADD_TO_CART_AND_GO_TO_ONE_CLICK_PURCHASE" -> createQatcAndGoToOneClickPurchaseAction(map)
        "OPEN_OPTION_TABLE_BOTTOM_SHEET" -> createOpenOptionTableBottomSheetAction(map)
        "QATC_AND_OPEN_OPTION_TABLE_BOTTOM_SHEET" -> createQatcAndOpenOptionTableBottomSheetAction(map)
        "OPEN_PAGE" -> map.createRouterAction()
        "SHOW_RDS_BOTTOM_SHEET_WITH_REMOTE_ENTITY_LIST_CUSTOM" -> createShowRdsBottomSheetCustomAction(map)
        else -> null
    }

    /**
     * Always returns a wrapper object; if "data" is absent or not a map, the wrapper holds a null
     * payload instead of the whole action becoming null.
     */
    private fun createShowRdsBottomSheetCustomAction(map: Map<*, *>): ShowRdsBottomSheetWithRemoteEntityListCustomActionVO? {
        val data = map["data"]

        return ShowRdsBottomSheetWithRemoteEntityListCustomActionVO((data as? Map<*, *>)?.let { createShowRdsBottomSheetVO(it) })
    }

    /**
     * The same map supplies both the url and the bottom sheet container, so both are read at the
     * same nesting level.
     */
    private fun createShowRdsBottomSheetVO(map: Map<*, *>): ShowRdsBottomSheetWithRemoteEntityListVO = ShowRdsBottomSheetWithRemoteEntityListVO(
        url = map["url"] as? String,
        bottomSheet = DisplayItemToCDMAdapter.getBottomSheetContainerVO(map)
    )

    /**
     * As with the other actions, a missing or non-map "data" gives an action whose data is null.
     */
    private fun createOpenOptionTableBottomSheetAction(map: Map<*, *>): OpenOptionTableBottomSheetActionVO = OpenOptionTableBottomSheetActionVO(
        data = (map["data"] as? Map<*, *>)?.let { createOpenOptionTableBottomSheetVO(it) },
    )

    /**
     * Reads three sibling keys: "openBottomSheet", "productInfo" (passed only if it is a map) and
     * "logging".
     */
    private fun createOpenOptionTableBottomSheetVO(map: Map<*, *>) =
        OpenOptionTableBottomSheetVO(
            openBottomSheet = DisplayItemToCDMAdapter.getOpenBottomSheetVO(map["openBottomSheet"]),
            product = DisplayItemExtractUtil.toOptionTableProductInfo(map["productInfo"] as? Map<*, *>),
            logging = DisplayItemExtractUtil.toLogging(DisplayItemExtractUtil.getMapFrom(map, "logging"))
        )

    /**
     * The type is fixed to the same string that selected this branch in customActionVOBuilder, so
     * the two must stay in step.
     */
    private fun createQatcAndFreshThresholdAction(map: Map<*, *>): QATCAndFreshThresholdActionVO {
        return QATCAndFreshThresholdActionVO(
            type = "ADD_TO_CART_AND_FRESH_THRESHOLD",
            data = (map["data"] as? Map<*, *>)?.let { createQatcAndFreshThresholdVO(it) }
        )
    }

    /**
     * Mirrors createQatcAndFreshThresholdAction; the type literal matches its dispatch key.
     */
    private fun createQatcAndGoToOneClickPurchaseAction(map: Map<*, *>) =
        QATCAndGoToOneClickPurchaseActionVO(
            type = "ADD_TO_CART_AND_GO_TO_ONE_CLICK_PURCHASE",
            data = (map["data"] as? Map<*, *>)?.let { createQatcAndGoToOneClickPurchaseVO(it) }
        )

    /**
     * Unlike createOpenOptionTableBottomSheetVO, this carries no product info and converts
     * "openBottomSheet" through the option-table helper.
     */
    private fun createQatcAndOpenOptionTableBottomSheetVO(map: Map<*, *>) =
        QatcAndOpenOptionTableBottomSheetVO(
            openBottomSheet = DisplayItemExtractUtil.toOptionTableBottomSheet(map["openBottomSheet"] as? Map<*, *>),
            logging = DisplayItemExtractUtil.toLogging(DisplayItemExtractUtil.getMapFrom(map, "logging"))
        )

    /**
     * The type literal matches the dispatch key "QATC_AND_OPEN_OPTION_TABLE_BOTTOM_SHEET".
     */
    private fun createQatcAndOpenOptionTableBottomSheetAction(map: Map<*, *>) =
        QatcAndOpenOptionTableBottomSheetActionVO(
            type = "QATC_AND_OPEN_OPTION_TABLE_BOTTOM_SHEET",
            data = (map["data"] as? Map<*, *>)?.let { createQatcAndOpenOptionTableBottomSheetVO(it) }
        )

    /**
     * "thresholdLink" and "sourceType" are kept only when they are strings; any other value
     * becomes null.
     */
    private fun createQatcAndFreshThresholdVO(map: Map<*, *>): QATCAndFreshThresholdVO = QATCAndFreshThresholdVO(
        addCartData = DisplayItemToCDMAdapter.getAddToCartVO(DisplayItemExtractUtil.getMapFrom(map, "addCartData")),
        thresholdLink = map["thresholdLink"] as? String,
        sourceType = map["sourceType"] as? String
    )

    /**
     * Expected shape: {"addCartData": {...}, "action": {"oneClickPurchaseData": {"data": {"type":
     * ..., "data": {...}}}}, "maxPurchaseExposeCount": n}.
     */
    private fun createQatcAndGoToOneClickPurchaseVO(map: Map<*, *>): QATCAndGoToOneClickPurchaseVO {
        val addCartData = DisplayItemToCDMAdapter.getAddToCartVO(DisplayItemExtractUtil.getMapFrom(map, "addCartData"))
        val action = DisplayItemExtractUtil.getMapFrom(map, "action")
        // The router map sits one level deeper than in the OPEN_PAGE case, under
        // action.oneClickPurchaseData.
        val oneClickPurchaseData: Map<*, *> = DisplayItemExtractUtil.getMapFrom(action, "oneClickPurchaseData")
        // The router action is null when the router type is unrecognised, but the
        // GoToOneClickPurchaseActionVO wrapper is still created around it.
        val goToOneClickPurchase = GoToOneClickPurchaseActionVO(oneClickPurchaseData.createRouterAction())
        // maxPurchaseExposeCount survives only if the parsed value is already an Int; any other
        // numeric type gives null.
        return QATCAndGoToOneClickPurchaseVO(
            addCartData = addCartData,
            action = goToOneClickPurchase,
            maxPurchaseExposeCount = map["maxPurchaseExposeCount"] as? Int
        )
    }

    // The router type and its payload are nested under "data".
    private fun Map<*, *>.createRouterAction(): RouterActionVO? {
        // For {"data": {"type": "MOVE_TO_CHECKOUT_REDIRECT", "data": {"url": u, "params": p}}},
        // routerMap is the inner map, typeStr is "MOVE_TO_CHECKOUT_REDIRECT" and dataMap is
        // {"url": u, "params": p}.
        val routerMap: Map<*, *>? = get("data") as? Map<*, *>
        val typeStr: String? = routerMap?.get("type") as? String
        val dataMap: Map<*, *>? = routerMap?.get("data") as? Map<*, *>
        // A missing routerMap makes typeStr null, so it falls to the else branch and the whole
        // function returns null.
        val data = when (typeStr) {
            "MOVE_TO_CHECKOUT_REDIRECT" -> RouterActionVO().apply {
                // The outer type is always "OPEN_PAGE", whichever router type was matched; the
                // specific type goes on the inner VO.
                this.type = "OPEN_PAGE"
                this.data = MoveToCheckoutRedirectRouterVO(
                    type = "MOVE_TO_CHECKOUT_REDIRECT",
                    data = LandingRequestVO(
                        url = dataMap?.get("url") as? String,
                        params = dataMap?.get("params") as Map<*, *>?
                    )
                )
            }
            "MOVE_TO_DIRECT_PURCHASE" -> RouterActionVO().apply {
                this.type = "OPEN_PAGE"
                this.data = MoveToDirectPurchaseRouterVO(
                    type = "MOVE_TO_DIRECT_PURCHASE",
                    data = MoveToDirectPurchaseDataVO(
                        type = dataMap?.get("type") as? String,
                        requestOneClickPurchase = (dataMap?.get("requestOneClickPurchase") as Map<*, *>?).let {
                            // Built whether or not the request map exists; its url and params are
                            // read through safe calls, so they are null when the map is absent.
                            LandingRequestVO(
                                url = it?.get("url") as? String,
                                params = it?.get("params") as Map<*, *>?
                            )
                        },
                        requestCheckout = (dataMap?.get("requestCheckout") as Map<*, *>?).let {
                            // Same construction as requestOneClickPurchase, applied to the
                            // "requestCheckout" entry.
                            LandingRequestVO(
                                url = it?.get("url") as? String,
                                params = it?.get("params") as Map<*, *>?
                            )
                        }
                    )
                )
            }
            else -> return null
        }
        // Reached only for the two matched router types; every other type has already returned
        // null in the else branch.
        return data
    }
}
