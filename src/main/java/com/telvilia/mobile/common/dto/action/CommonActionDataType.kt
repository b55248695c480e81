/*
 * Maps each action type name to the ActionVO subclass that carries it, and looks a type up by its
 * exact name. Each constant holds one class in actionVOClass, and the constant's own name is the
 * string: AddUWidgetsToListAction passes ADD_UWIDGETS_TO_LIST.toString() as its type, and fromName
 * returns that same constant for that string. The companion builds a name-to-constant map once
 * from entries, so an unknown string yields null instead of the exception valueOf would throw.
 * Renaming a constant therefore changes both the type string its actions carry and the key
 * fromName accepts.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartActionVO
import com.telvilia.front.datamodel.common.definition.action.ApplyTabSelectionActionVO
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventActionVO
import com.telvilia.front.datamodel.common.definition.action.ChangeStateActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewActionVO
import com.telvilia.front.datamodel.common.definition.action.FetchProductEntityDetailActionVO
import com.telvilia.front.datamodel.common.definition.action.ModelNumberClickActionVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.PUPCoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.PopupActionVO
import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyActionVO
import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityActionVO
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetActionVO
import com.telvilia.front.datamodel.common.definition.action.ToastActionVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartActionVO
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapActionVO
import com.telvilia.front.datamodel.common.definition.action.UpdateUWidgetWithRemoteDataActionVO
import com.telvilia.front.datamodel.common.definition.business.aichat.ChangeUWidgetStatesActionVO
import com.telvilia.front.datamodel.common.definition.business.aichat.SendMessageToAIActionVO
import com.telvilia.mobile.common.dto.HandlebarSchemeActionVO
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListCustomActionVO
import com.telvilia.mobile.common.dto.cart.AddQuantityToCartActionVO
import com.telvilia.mobile.common.dto.cart.AddToCartAndOpenPacActionVO
import com.telvilia.mobile.common.dto.cart.KeepAddingActionVO
import com.telvilia.mobile.common.dto.cart.OpenCartBenefitPopupActionVO
import com.telvilia.mobile.common.dto.cart.OpenInterstitialPageActionVO
import com.telvilia.mobile.common.dto.cart.QuickAccessToSectionActionVO
import com.telvilia.mobile.common.dto.cart.ScrollToCartSectionActionVO
import com.telvilia.mobile.common.dto.cart.SduiAddToCartActionVO
import com.telvilia.mobile.common.dto.cart.SduiDecreaseQuantityActionVO
import com.telvilia.mobile.common.dto.cart.SduiIncreaseQuantityActionVO
import com.telvilia.mobile.common.dto.cart.SduiRemoveFromCartActionVO
import com.telvilia.mobile.common.dto.cart.SduiRemoveToWishActionVO
import com.telvilia.mobile.common.dto.cart.ShowBottemSheetOnCartPromotionBannerActionVO
import com.telvilia.mobile.common.dto.cart.SwitchRocketMarketItemActionVO
import com.telvilia.mobile.common.dto.cart.ViewProductOnCartPromotionBannerActionVO
import com.telvilia.mobile.common.dto.product.ShowProductListActionVO
import com.telvilia.mobile.common.dto.rds.action.CheckoutSchemeActionVO
import com.telvilia.mobile.common.dto.rds.action.CtaDownloadCouponActionVO
import com.telvilia.mobile.common.dto.rds.action.DeleteRepeatedlyPurchasedItemActionVO
import com.telvilia.mobile.common.dto.rds.action.FilterListActionVO
import com.telvilia.mobile.common.dto.rds.action.HideToolTipByCoupangSchemeActionVO
import com.telvilia.mobile.common.dto.rds.action.IncrementalUpdateChildrenActionVO
import com.telvilia.mobile.common.dto.rds.action.LoadNextPageRequestActionVO
import com.telvilia.mobile.common.dto.rds.action.LoadWidgetEntitiesAsyncActionVO
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewActionVO
import com.telvilia.mobile.common.dto.rds.action.OpenOptionTableBottomSheetActionVO
import com.telvilia.mobile.common.dto.rds.action.OpenPacActionVO
import com.telvilia.mobile.common.dto.rds.action.OpenRepeatedlyPurchaseBottomSheetActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdLinkActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndNextActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndOpenPacActionVO
import com.telvilia.mobile.common.dto.rds.action.RemoveFromCartActionVO
import com.telvilia.mobile.common.dto.rds.action.ResetResultCodeActionVO
import com.telvilia.mobile.common.dto.rds.action.SelectFilterItemActionVO
import com.telvilia.mobile.common.dto.rds.action.SelectTradeInWithSavedModelActionVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.rds.action.SendRequestActionVO
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartActionVO
import com.telvilia.mobile.common.dto.rds.action.UndoDeleteRepeatedlyPurchasedItemActionVO
import com.telvilia.mobile.common.dto.rds.action.UpdateNumVisibleItemActionVO
import com.telvilia.mobile.common.dto.rds.action.WishListShareItemListActionVO
import com.telvilia.mobile.common.dto.review.ReviewFilterSelectOptionActionVO
import com.telvilia.mobile.common.dto.review.ReviewLoadRepurchaseProductsActionVO
import com.telvilia.mobile.common.dto.router.RouterActionVO
import com.telvilia.mobile.common.dto.sdp.OpenOptionHandleBarActionVO
import com.telvilia.mobile.common.dto.search.LegacyPopupActionVO
import com.telvilia.mobile.common.dto.search.MoveToSdpActionVO
import com.telvilia.mobile.common.dto.search.PerformSRPClickActionVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionVO

/**
 * Each constant takes exactly one class, stored in actionVOClass, which is bounded to ActionVO<*>
 * so any ActionVO subclass fits whatever its data type. For example, ADD_UWIDGETS_TO_LIST holds
 * AddUWidgetsToListAction, an ActionVO<AddEntitiesToListData>. Callers reach the class as
 * fromName(name)?.actionVOClass, which is null when the name is unknown. An entry whose class has
 * no import must be declared in this same package, as AddUWidgetsToListAction and
 * CoupangSchemeDataToAppendActionVO are.
 */
public enum class CommonActionDataType(
    public val actionVOClass: Class<out ActionVO<*>>
) {
    /**
     * The class here is the parent of the class the next entry maps, so these two names select
     * related but distinct classes. A check with is against this class also matches an instance
     * made for the next name.
     */
    COUPANG_SCHEME(CoupangSchemeActionVO::class.java),
    /**
     * Its class needs no import because it lives in this package; it only forwards its optional
     * type and data to the parent constructor.
     */
    COUPANG_SCHEME_DATA_TO_APPEND(CoupangSchemeDataToAppendActionVO::class.java),
    SHOW_TOAST(ToastActionVO::class.java),
    SHOW_RDS_DEFAULT_POPUP(PopupActionVO::class.java),
    /**
     * SystemPopupActionVO has no import, so it is declared in this package, while the entry above
     * maps the imported PopupActionVO; the two popup names select different classes.
     */
    SHOW_SYSTEM_POPUP(SystemPopupActionVO::class.java),
    SHOW_RDS_BOTTOM_SHEET_WITH_REMOTE_ENTITY_LIST_CUSTOM(ShowRdsBottomSheetWithRemoteEntityListCustomActionVO::class.java),
    /**
     * The name, not the class, is the key: OPEN_PAGE maps to RouterActionVO, so searching the code
     * for the class name will not turn up this string.
     */
    OPEN_PAGE(RouterActionVO::class.java),
    SEND_FILTER_REQUEST(SendFilterRequestActionVO::class.java),
    FILTER_LIST(FilterListActionVO::class.java),
    SEND_REQUEST(SendRequestActionVO::class.java),
    INCREMENTAL_UPDATE_CHILDREN(IncrementalUpdateChildrenActionVO::class.java),
    CTA_DOWNLOAD_COUPON(CtaDownloadCouponActionVO::class.java),
    SHOW_VIDEO_FEEDBACK_POPUP(ShowVideoFeedbackPopupActionVO::class.java),
    SEND_VIDEO_LOG(SendVideoLogActionVO::class.java),
    RENDER_PRODUCT_LIST(ShowProductListActionVO::class.java),
    APPLY_TAB_SELECTION(ApplyTabSelectionActionVO::class.java),
    OPEN_BOTTOM_SHEET(OpenBottomSheetActionVO::class.java),
    CLOSE_BOTTOM_SHEET(CloseBottomSheetActionVO::class.java),
    OPEN_OPTION_TABLE_BOTTOM_SHEET(OpenOptionTableBottomSheetActionVO::class.java),
    QATC_AND_OPEN_OPTION_TABLE_BOTTOM_SHEET(QatcAndOpenOptionTableBottomSheetActionVO::class.java),
    /**
     * This name and the three below start with ADD_TO_CART_AND but map to classes named with QATC.
     * The string and the class name are independent, and fromName matches only the string.
     */
    ADD_TO_CART_AND_GO_TO_ONE_CLICK_PURCHASE(QATCAndGoToOneClickPurchaseActionVO::class.java),
    ADD_TO_CART_AND_FRESH_THRESHOLD(QATCAndFreshThresholdActionVO::class.java),
    ADD_TO_CART_AND_FRESH_THRESHOLD_LINK(QATCAndFreshThresholdLinkActionVO::class.java),
    ADD_TO_CART_AND_NEXT_ACTION(QATCAndNextActionVO::class.java),
    DISPLAY_ANCHORED_VIEW(DisplayAnchoredViewActionVO::class.java),
    COMPOSED_ACTION_LIST(CompositeActionVO::class.java),
    BLACKLIST_EVENT(BlacklistEventActionVO::class.java),
    CLOSE_TOOLTIP(CloseTooltipActionVO::class.java),
    OPEN_REPEATEDLY_PURCHASE_BOTTOMSHEET(OpenRepeatedlyPurchaseBottomSheetActionVO::class.java),
    DELETE_REPEATEDLY_PURCHASED_ITEM(DeleteRepeatedlyPurchasedItemActionVO::class.java),
    UNDO_DELETE_REPEATEDLY_PURCHASED_ITEM(UndoDeleteRepeatedlyPurchasedItemActionVO::class.java),
    SHOW_PRODUCT_REVIEW_SURVEY_DETAILS(ProductReviewSurveyActionVO::class.java),
    COPY_MODEL_NUMBER(ModelNumberClickActionVO::class.java),
    KEEP_ADDING(KeepAddingActionVO::class.java),
    HANDLEBAR_SCHEME(HandlebarSchemeActionVO::class.java),
    RECORD_EXPOSURE_STRATEGY_INTERACTION(CommonExposureActionVO::class.java),
    WISH_LIST_SHARE_ITEM_LIST(WishListShareItemListActionVO::class.java),
    ADD_TO_CART_AND_OPEN_PAC(AddToCartAndOpenPacActionVO::class.java),
    QATC_AND_OPEN_PAC(QATCAndOpenPacActionVO::class.java),
    OPEN_PAC(OpenPacActionVO::class.java),
    OPEN_OPTION_HANDLE_BAR(OpenOptionHandleBarActionVO::class.java),
    REPLACE_PRODUCT_ENTITY(ReplaceProductEntityActionVO::class.java),
    PERFORM_SRP_CLICK_LOG(PerformSRPClickActionVO::class.java),
    SCROLL_TO_CART_SECTION(ScrollToCartSectionActionVO::class.java),
    OPEN_INTERSTITIAL_PAGE(OpenInterstitialPageActionVO::class.java),
    /**
     * ADD_TO_CART and SDUI_ADD_TO_CART two lines down map to different classes, so the exact
     * string a caller uses decides which ActionVO subclass a lookup returns.
     */
    ADD_TO_CART(AddToCartActionVO::class.java),
    ADD_TO_WISH(AddToWishActionVO::class.java),
    SDUI_ADD_TO_CART(SduiAddToCartActionVO::class.java),
    SDUI_REMOVE_FROM_CART(SduiRemoveFromCartActionVO::class.java),
    SDUI_INCREASE_QUANTITY(SduiIncreaseQuantityActionVO::class.java),
    SDUI_DECREASE_QUANTITY(SduiDecreaseQuantityActionVO::class.java),
    SDUI_REMOVE_TO_WISH(SduiRemoveToWishActionVO::class.java),
    ADD_QUANTITY_TO_CART(AddQuantityToCartActionVO::class.java),
    SUBTRACT_FROM_CART(SubtractFromCartActionVO::class.java),
    REMOVE_FROM_CART(RemoveFromCartActionVO::class.java),
    COPY_TO_CLIPBOARD(CopyToClipboardActionVO::class.java),
    MOVE_TO_PRODUCT_DETAIL(MoveToProductDetailActionVO::class.java),
    UP_RANK_PRODUCT_AND_MOVE_TO_CART(UpRankProductAndMoveToCartActionVO::class.java),
    PUP_COUPANG_SCHEME(PUPCoupangSchemeActionVO::class.java),
    SHOW_SIMILAR_PRODUCTS(ShowSimilarProductsWidgetActionVO::class.java),
    CHECKOUT_SCHEME(CheckoutSchemeActionVO::class.java),
    CHANGE_STATE(ChangeStateActionVO::class.java),
    MOVE_TO_SDP(MoveToSdpActionVO::class.java),
    OPEN_ALERT_POPUP(LegacyPopupActionVO::class.java),
    FETCH_ENTITY_DETAIL(FetchProductEntityDetailActionVO::class.java),
    UPDATE_ENTITY_DATA_MAP(UpdateProductEntityDataMapActionVO::class.java),
    /**
     * Named TOGGLE_FILTER_ACTION but mapped to SelectFilterItemActionVO; renaming the class leaves
     * the string unchanged, while renaming the constant changes the string that lookups match.
     */
    TOGGLE_FILTER_ACTION(SelectFilterItemActionVO::class.java),
    OPEN_BOTTOM_SHEET_WEBVIEW_ACTION(OpenBottomSheetWebviewActionVO::class.java),
    VIEW_PRODUCT_ON_CART_PROMOTION_BANNER(ViewProductOnCartPromotionBannerActionVO::class.java),
    OPEN_BOTTOM_SHEET_ON_CART_PROMOTION_BANNER(ShowBottemSheetOnCartPromotionBannerActionVO::class.java),
    HIDE_TOOLTIP_BY_COUPANG_SCHEME(HideToolTipByCoupangSchemeActionVO::class.java),
    QUICK_ACCESS_TO_SECTION(QuickAccessToSectionActionVO::class.java),
    SDP_SELECT_TRADE_IN_WITH_SAVED_MODEL(SelectTradeInWithSavedModelActionVO::class.java),
    UPDATE_NUM_VISIBLE_ITEM(UpdateNumVisibleItemActionVO::class.java),
    SUBMIT_FEEDBACK(SubmitFeedbackActionVO::class.java),
    FETCH_WIDGET_DATA_AND_UNION_CAROUSEL_CONTENT(LoadWidgetEntitiesAsyncActionVO::class.java),
    LOAD_NEXT_PAGE(LoadNextPageRequestActionVO::class.java),
    TOGGLE_COMPARISON_SELECTION(ToggleComparisonSelectionActionVO::class.java),
    UPDATE_UWIDGET_WITH_REMOTE_DATA(UpdateUWidgetWithRemoteDataActionVO::class.java),
    SEND_MESSAGE_TO_AI(SendMessageToAIActionVO::class.java),
    /**
     * AddUWidgetsToListAction passes this constant's toString() as its type. The enum does not
     * override toString, so that string is exactly ADD_UWIDGETS_TO_LIST, and renaming this
     * constant changes the type every such action carries.
     */
    ADD_UWIDGETS_TO_LIST(AddUWidgetsToListAction::class.java),
    /**
     * The removing counterpart of the entry above; its class has no import, so it is declared in
     * this package as well.
     */
    REMOVE_UWIDGETS_FROM_LIST(RemoveUWidgetsFromListAction::class.java),
    OPEN_AI_CHAT_BOTTOM_SHEET(OpenAIChatBottomSheetActionVO::class.java),
    CHANGE_UWIDGET_STATES(ChangeUWidgetStatesActionVO::class.java),

    /**
     * Entries after the blank line belong to the same enum and the same lookup map; the gap has no
     * effect on lookup or ordinals.
     */
    SWITCH_ROCKET_MARKET_ITEM(SwitchRocketMarketItemActionVO::class.java),
    REVIEW_FILTER_SELECT_OPTION(ReviewFilterSelectOptionActionVO::class.java),
    RESET_RESULT_CODE(ResetResultCodeActionVO::class.java),
    REVIEW_LOAD_REPURCHASE_PRODUCTS(ReviewLoadRepurchaseProductsActionVO::class.java),
    OPEN_LOYALTY_WEB_AND_SAVE_RELOAD_CONTEXT(OpenLoyaltyWebAndSaveReloadContextActionVO::class.java),
    /**
     * The semicolon ends the constant list and is required because the enum body declares a
     * companion object after it.
     */
    OPEN_CART_BENEFIT_POPUP(OpenCartBenefitPopupActionVO::class.java);

    /**
     * Companion members are shared by all constants, so the map below is built once, when the
     * companion is first initialized.
     */
    public companion object {
        /**
         * entries lists every constant in declaration order, and associateBy keys each one by its
         * name. Since constant names are unique, no entry overwrites another, and any constant
         * added above is picked up here without further edits.
         */
        private val _enumMap = entries.associateBy { it.name }

        /**
         * Matches the whole string case-sensitively. fromName("OPEN_PAGE") returns OPEN_PAGE,
         * which holds RouterActionVO::class.java, while fromName("open_page") or any name not
         * declared above returns null, so callers must handle null rather than catch an exception.
         */
        public fun fromName(s: String): CommonActionDataType? = _enumMap.get(s)
    }
}
