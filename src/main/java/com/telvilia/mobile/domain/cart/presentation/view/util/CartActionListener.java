/*
 * Declares the callbacks that cart sub-views send back to a single host. They cover opening
 * product detail pages and links, quantity changes, item selection and deletion, coupon actions,
 * restock requests, adding recommendations to the cart, logging hooks and page reloads.
 * CartListAdapterInterface.setListener is where an adapter receives the implementation. Many calls
 * name an item by a section index plus a position inside that section. Many parameters are
 * @Nullable, so implementations must accept null there.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.cart.SimilarItemRecommendationWidgetQATCVO;
import com.telvilia.mobile.common.dto.cart.SwitchRocketMarketItemActionVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ClickableInfo;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.MergedNudgeQuantityChangeListener;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity;
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO;
import com.telvilia.mobile.domain.cart.common.dto.CartDiscountCouponPopupVO;
import com.telvilia.mobile.domain.cart.dto.BaseCartCouponItem;
import com.telvilia.mobile.domain.cart.dto.CartCouponContentItem;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO;
import com.telvilia.mobile.domain.cart.dto.SummaryWeight;
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemUnselectClick;
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.QuantityChangeInfo;

/**
 * 장바구니 하위 view 에서 발생하는 여러 이벤트들을 처리하기 위한 Listener
 */
public interface CartActionListener {
    /**
     * The url here is non-null. The link callbacks onOpenSellerLink, onOpenPromotionLink and
     * onOpenSeeMore take a nullable url and must cope with it being absent.
     */
    void handleUrl(@NonNull final String url);

    /**
     * Overloaded with the ProductVitaminEntity version below. The argument's static type picks the
     * overload at compile time, so an implementation must provide both.
     */
    void goToSdp(@NonNull final ViewEvent view, @NonNull final CartInterstitialProductEntity product);

    /**
     * Unlike the two goToSdp overloads, this one and the carousel variant take a plain android
     * View instead of a ViewEvent.
     */
    void goToSdpWithCommonProductVitaminEntity(@NonNull final View view, @NonNull final ProductVitaminEntity product);

    void goToSdpByRDSDynamicCarousel(final @NonNull View view, final @NonNull ProductVitaminEntity product);

    void goToSdp(@NonNull final ViewEvent view, @NonNull final ProductVitaminEntity product);

    /**
     * isDecrease distinguishes the minus button from the plus button. position is the row inside
     * its section, not an adapter position.
     */
    void onClickQuantity(@NonNull final CartProductItem item, final boolean isDecrease, final int position);

    /**
     * The nullable MergedNudgeQuantityChangeListener lets callers that have no merged nudge pass
     * null. Implementations must check it before use.
     */
    void onUpdateQuantity(@NonNull final CartProductItem item,
                          @NonNull QuantityChangeInfo quantityChangeInfo, boolean isWithinDefaultThresholdOnBuyNow,
                          @Nullable MergedNudgeQuantityChangeListener mergedNudgeQuantityChangeListener);

    /**
     * Carries a non-null warning string together with the item and its QuantityChangeInfo. Unlike
     * onUpdateQuantity, it has no threshold flag and no nudge listener.
     */
    void onInterceptIncreaseQuantity(@NonNull final String warning,
                                     @NonNull final CartProductItem item,
                                     @NonNull QuantityChangeInfo quantityChangeInfo);

    void onSaveForLaterBannerClose();

    void onSaveForLaterBannerSeeMore();

    /**
     * All three values are longs, so large ids and counts are passed without narrowing.
     */
    void onLogImpressionQuantityChangeExceedsMaxWarning(long vendorItemId, long maxPurchaseNum, long userBoughtCount);

    /**
     * This variant identifies the item by cart and vendor item ids. onClickQuantityChangePicker
     * identifies it only by a nullable position string.
     */
    void onClickQuantityChangeButton(long quantity, long cartItemId, long vendorItemId);

    void onClickQuantityChangePicker(long quantity, @Nullable String position);

    void onLogClickCouponAdditionalVFP(@Nullable String classBottomSheetBenefitCouponConfirm,
                                      @Nullable String position);

    /**
     * sectionIndex and position are the same pair that CartListAdapterInterface.getAdapterPosition
     * takes. The unselect-logging section is nullable.
     */
    void onCheckItem(int sectionIndex,
                     int position,
                     boolean isSelected,
                     @NonNull final CartProductItem item,
                     @Nullable CartItemUnselectClick.Section section);

    /**
     * showDeleteDialog and isUserScroll arrive as plain flags, and loggingVO may be null. Both the
     * product id and the cart id are supplied, so the implementation can pick whichever key it
     * needs.
     */
    void onDeleteItem(int sectionIndex, int position,
                      long productId,
                      long cartId,
                      boolean showDeleteDialog,
                      boolean isUserScroll,
                      @Nullable LoggingVO loggingVO);

    void onDeleteSelectedItems(boolean changedDeliverySetCheck);

    void onMoveToCart(@NonNull final CartProductItem item, final int sectionIndex, @Nullable final String position);

    /**
     * The section is given here as a non-null String name, not the int index used by onCheckItem
     * and onDeleteItem. Only channel may be null.
     */
    void onOpenDetailPage(@NonNull final CartProductItem item,
                          @NonNull final String sectionIndexName,
                          @NonNull final String position,
                          @Nullable final String channel);

    void onOpenSellerLink(@Nullable final String url);

    void onOpenPromotionLink(@Nullable final String url, @Nullable final String title);

    void onOpenSeeMore(@Nullable final String url, @Nullable final String title);

    void onExpiredCouponWithSection(@NonNull final String link);

    /**
     * This and the next two methods receive the same non-null CartProductItem. They differ only in
     * which restock action the view raised.
     */
    void onOosRestock(final @NonNull CartProductItem model);

    void onDisplayOosRestock(final @NonNull CartProductItem model);

    void onDirectOosRestock(final @NonNull CartProductItem model);

    /**
     * Both this method and onPddRefreshBtnImpression key on vendorItemId. The second argument
     * differs: hoursInDays here, countDownTime there.
     */
    void onRefreshPdd(long vendorItemId, long hoursInDays);

    void onPddRefreshBtnImpression(long vendorItemId, long countDownTime);

    void requestPopularAlternative(@NonNull final CartProductItem item, final boolean isEmpoWidget);

    void requestBottomSheetDealList(@NonNull final CartProductItem item, final boolean isEmpoWidget);

    void onLogImpressionPriceSummary(@Nullable final LoggingVO loggingVO);

    void onAddCouponRedeemCode(@Nullable final String code);

    /**
     * Takes the older CartCouponItemOld model. onApplyCouponV2 takes CartCouponContentItem.
     * isApply tells applying from removing in both.
     */
    void onApplyCoupon(final int sectionIndex,
                       final int position,
                       @NonNull final CartCouponItemOld item,
                       final boolean isApply);

    void onApplyCouponV2(final int sectionIndex,
                         final int position,
                         @NonNull final CartCouponContentItem item,
                         final boolean isApply);

    void onApplyCouponCode(@NonNull final String couponCode);

    /**
     * Only the section index is passed, so the section alone has to identify which coupon to
     * cancel.
     */
    void onCancelCoupon(int sectionIndex);

    void openOverThresholdCouponBottomSheet(@NonNull CartWowDiscountBottomSheetVO wowDiscountBottomSheetVO);

    void openOverThresholdCouponPopup(@NonNull CartDiscountCouponPopupVO wowDiscountCoupon);

    /**
     * startIdx is passed alongside the selected state, so selection can begin part-way through the
     * list.
     */
    void onCheckAll(boolean selected, int startIdx);

    void onCheckGiftWrapping(boolean selected);

    void onCheckFreeInstallmentCheckBox(boolean check, @Nullable LoggingVO loggingVO);

    void onCheckPreviewItem(@Nullable final CartPreviewItemVO previewItem, final boolean isChecked);

    void onReAuth19();

    void feedAddToCart(@Nullable CommonListEntity entity, int position);

    /**
     * This overload carries keyword, title and ad/chrome flags. The one below carries only a
     * position string. Both accept a null entity and null keyword logging.
     */
    @SuppressWarnings("checkstyle:LineLength")
    void recoAddCartAndRefresh(@Nullable CommonListEntity entity, @Nullable LoggingVO keywordLogging,
                               @NonNull String keyword, @Nullable String title,
                               boolean isFrmAd, boolean disableChrome);

    void recoAddCartAndRefresh(@Nullable CommonListEntity entity,
                               @Nullable LoggingVO keywordLogging,
                               @NonNull final String position);

    void addFbiItemToCart(@Nullable CommonListEntity entity, int position, @NonNull String fbiDisplayType);

    // 장바구니 리로드
    void reloadCartPage(@Nullable Runnable callback);

    // 장바구니 페이지 리로드
    void reloadCartPage();

    void onLogAddToCart(@NonNull CartProductItem cartProductItem, @NonNull String buttonType);

    void onLogAbTracking(@Nullable LoggingVO loggingVO);

    void onLogImpressionForAdsCarousel(MixedProductGroupEntity mixedProductGroupEntity);

    void onLogImpressionForPddCutoffTag();

    void onLogAbTrackingWhenLogin(@Nullable LoggingVO loggingVO);

    void onLogImpressionCashBackNudgeInSummarySection();

    void onWowPreviewNudgeExpanderInSummarySection();

    void onWowPreviewActionClicked(@Nullable ActionVO<?> actionVO);

    void onCarrotBannerVisible();

    void onLogImpressionWowPreviewNudgeInSummarySection();

    void handleFbiAddToCartSuccessResult(final boolean success);

    void onClickWowSignUpInSummarySection(@Nullable String loggingEvent);

    void onClickCashBackNudgeExpanderInSummarySection();

    void onClickCashBackNudgeExpanderInSummaryPopOut();

    void onClickWowSignUpInSummaryPopOut(@Nullable String impressionEvent);

    void onLogImpressionCashBackNudgeInSummaryPopOut();

    void onCloseHighlightTotalDiscount();

    /**
     * The only callback that returns a value. It takes the bundle type as a String, whereas
     * onOpenFooterLink and CartListAdapterInterface use CartSection.BundleType.
     */
    boolean scrollToSectionByBundleType(@NonNull String type);

    void onLogImpressionForPromotionMessage(@Nullable String position, @Nullable Long productId);

    /**
     * The nullable Runnable lets the caller hand over a follow-up step, or null when there is
     * none.
     */
    void onClickDirectBuyButtonClick(@NonNull CartProductItem item, boolean value, @Nullable Runnable block);

    void onAddToCartForSimilarItemRecommendation(@NonNull SimilarItemRecommendationWidgetQATCVO quickAddToCart);

    void onClickRepeatedlyPurchaseSection(final @Nullable ActionVO<?> actionVO);

    /**
     * Bundles the link, bundle type, nullable out-of-stock title and payment method, total price
     * and position in one call. totalPrice is a long.
     */
    void onOpenFooterLink(@Nullable String linkUrl, @NonNull CartSection.BundleType bundleType,
                          @Nullable String displayOosTitle,
                          @Nullable String paymentMethod,
                          long totalPrice, @NonNull String position);

    void onClickSimilarItemsButton(@NonNull CartProductItem cartProductItem);

    void onClickFillTabClick(@NonNull String bundleType);

    void onClickCheckBoxNudge(@NonNull ClickableInfo clickableInfo);

    void onDeletedSelectedItemsInLanding();

    void onDismissPopup();

    void onFreeInstallmentCheckoutClick();

    void onClickCouponGroup(@NonNull final BaseCartCouponItem item);

    /**
     * vmMigration is passed alongside the clickable info, so one callback serves both values of
     * that flag.
     */
    void onClickDeliveryBenefitNudge(@NonNull ClickableInfo clickableInfo, boolean vmMigration);

    void onClickDeliveryFeeInfo(@NonNull DeliveryFeePolicyDTO deliveryFeePolicyDTO);

    void onClickHeavyFeeInfo(@NonNull SummaryWeight summaryWeight);

    void onClickLogin();

    void onClickRocketMarketMessage(@NonNull SwitchRocketMarketItemActionVO switchRocketMarketItemActionVO);

    void onOpenFbiWidgetMoreLink(@Nullable final String moreLink, @Nullable final LoggingVO loggingVO);
}
