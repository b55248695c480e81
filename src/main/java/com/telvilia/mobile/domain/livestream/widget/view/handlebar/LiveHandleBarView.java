/*
 * MVP view contract for the live handle bar. The presenter pushes vendor item, option, price,
 * delivery, quantity and button state through the display and update methods. It queries the view
 * back through getButtonStyle, isShowing and redirectScheme. Two IntDef annotations limit host
 * style and button style ints to their declared constants.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CutoffDateInfoTooltipVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarExtraItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public interface LiveHandleBarView extends MvpView {
    /**
     * HandleBarHostStyle restricts annotated ints to these two values.
     */
    int HOST_STYLE_SDP = 0;
    int HOST_STYLE_STANDALONE = 1;

    /**
     * With SOURCE retention, the check is static only; nothing validates these ints at runtime.
     */
    @IntDef({HOST_STYLE_SDP, HOST_STYLE_STANDALONE})
    @Retention(RetentionPolicy.SOURCE)
    @interface HandleBarHostStyle {
    }

    int BTN_STYLE_SELECTION = 0;
    int BTN_STYLE_PURCHASE = 1;
    int BTN_STYLE_SUBSCRIBE = 2;
    /**
     * NONE is -1, outside the 0 to 2 range of the other button styles, so it cannot collide with
     * them.
     */
    int BTN_STYLE_NONE = -1;

    @IntDef({BTN_STYLE_SELECTION, BTN_STYLE_PURCHASE, BTN_STYLE_SUBSCRIBE, BTN_STYLE_NONE})
    @Retention(RetentionPolicy.SOURCE)
    @interface HandleBarButtonStyle {
    }

    /**
     * Implementations must return one of the four BTN_STYLE constants.
     */
    @HandleBarButtonStyle
    int getButtonStyle();

    /**
     * Accepts null when there is no subscription price to show.
     */
    void updateExtraHandleBarSubscriptionPrice(@Nullable PriceExpressionDTO priceExpressionDTO);

    // handlebar button
    void updateExtraHandleBarSubscriptionButtons(@Nullable String actionType, @Nullable String actionTypeText);

    /**
     * Accepts a null list.
     */
    void setSubscriptionPromotion(@Nullable List<SubscriptionPromotion> promotionList);

    void showDetailContent(@NonNull String selectedOptionString);

    /**
     * Receives both the new quantity and the restock notice count; onQuantityChange below receives
     * only the count.
     */
    void onQuantityUpdated(int newQuantity, int restockNoticeCount);

    void onQuantityChange(int restockNoticeCount);

    void requestSubscription();

    void setLoadingContent(@NonNull String pdp);

    void onAddCartSuccess(long vendorItemId);

    /**
     * The message may be null, so implementations need their own fallback text.
     */
    void showFdsOverLimitToast(@Nullable String errorMessage);

    /**
     * Takes a non-null vendor item, as do the other display methods that take an SdpVendorItemVO.
     */
    void displayOptionPdd(@NonNull SdpVendorItemVO primaryVendorItem);

    void displayMaskWarningMessage(SdpImageDescription warning);

    void displayDbButtonNudge(@Nullable SpannedToolTipVO tooltip, boolean sendLog);

    void hideDbButtonNudge();

    void displayDefaultSelectedItemName(@Nullable String defaultSelectedItemName);

    void displayOptionLoading(@NonNull SdpVendorItemVO currentVendorItem);

    void displaySelectedOption(@NonNull SdpVendorItemVO currentVendorItem);

    void displayHandleBarNudge(@NonNull SdpVendorItemVO currentVendorItem);

    void displaySubscriptionInfo(@NonNull SdpVendorItemVO currentVendorItem);

    /**
     * Accepts null eGift info.
     */
    void displayEGiftView(@Nullable EGiftInfoVO eGiftInfoVo);

    void displayDisableButtons();

    /**
     * Accepts a null fee list; the boolean is passed separately from the list.
     */
    void updatePriceShippingFee(@Nullable List<TextAttributeVO> priceShippingFeeList, boolean hasDeliverableItem);

    void updateShippingFee(final @Nullable List<TextAttributeVO> textAttributes);

    /**
     * Both attribute details must be non-null.
     */
    void updateSelectedAttribute(@NonNull SdpAttributeDetailVO sdpAttributeDetailVO, @NonNull SdpAttributeDetailVO selectedAttrDetailVo);

    /**
     * The map is keyed by String and must be non-null.
     */
    void refreshAttributeList(@NonNull SdpAttributeDetailVO sdpAttributeDetailVO,
                              @NonNull Map<String, SdpVendorItemVO> vendorItemsMap);

    void displayAttributeList(@NonNull SdpAttributeVO sdpAttributeVO,
                              @NonNull SdpAttributeVO selectedAttributeVO);

    void displayQuantity(@NonNull SdpVendorItemVO currentVendorItem);

    void displayQuantityBasedInfo(@NonNull SdpVendorItemVO vendorItem);

    void checkout(String itemId);

    void updateInvalidButtons();

    void hideOriginPrice();

    void hidePriceImage();

    void displayConfirmButtons();

    void updateRestockBtn(int restockNoticeCount);

    void hideOptionLayout();

    /**
     * The dialog message may be null.
     */
    void showOverwriteConfirmDialog(@Nullable String message);

    /**
     * Returns a boolean result to the caller.
     */
    boolean redirectScheme(String url);

    /**
     * The list must be non-null; the other arguments carry no nullability annotation.
     */
    void displayLoyaltyDeliveryInfos(@NonNull List<SdpHandlebarDeliveryVO> loyaltyInfos, int deliveryExtraFee, SdpOtherHandleBarType plusHandlebarType, boolean showTitle, boolean isInitial);

    void updateLoyaltyDeliveryBadge(@NonNull SdpResourceVO resourceVO, boolean isPlus, boolean isAppliedCoupang);

    /**
     * The tooltip may be null; isInitial is passed alongside it.
     */
    void displayCutoffDateInfoTooltip(@Nullable CutoffDateInfoTooltipVO tooltip, boolean isInitial);

    void resetView();

    void updateHandleViewTopBadge(@Nullable final SdpResourceVO imageResourceVO);

    void setProgressBarVisible(final boolean isVisible);

    void updateBundleItemList(final @NonNull List<SdpBundleItemInfoVO> bundleItems);

    /**
     * Receives the stock, the per-item maximum and whether the item was bought before, together
     * with a non-null vendor item.
     */
    void showPurchaseWarningMessage(@NonNull SdpVendorItemVO vendorItemVO, final int quantityStock, final int itemMax, final boolean hasAlreadyBought);

    boolean isShowing();

    /**
     * The delivery VO is required; the extra item and eGift info may be null.
     */
    void updateHandleBarButtons(@NonNull SdpHandlebarDeliveryVO handlebarVO, @Nullable SdpHandlebarExtraItemVO extraItemVO, @Nullable EGiftInfoVO eGiftInfoVO);
}
