/*
 * Gathers the user actions the cart page can raise (taps, checkbox and quantity changes, option,
 * coupon and bundle actions, refresh, toasts and logging events) into one callback contract, so
 * cart views can report them to a single implementer. Several methods locate a row by a section
 * position plus an item position inside that section.
 */
package com.telvilia.mobile.domain.cart.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;

/**
 * 장바구니 페이지의 유저 액션을 처리하기 위한 인터페이스
 */
public interface CartActionListener {
    void onVendorClick(@NonNull String memberId, String vendorName);

    void onLoginClick();

    void onEmptyCartClick();

    void onUrlClick(@Nullable String url);

    void onLogEvent(@Nullable LoggingVO loggingVO);

    void onProductDetailClick(@NonNull CartProductItem product);

    /**
     * Both the chosen quantity and the parent position arrive as strings rather than numbers.
     */
    void onOptionSelect(String quantity, String parentPosition);

    /**
     * Carries the new numeric quantity and, separately, the text shown for it, which may be null.
     */
    void onQuantityChange(@NonNull CartProductItem product, int quantity, @Nullable String displayedQuantity);

    void onProductRemove(@Nullable CartProductItem product);

    void onProductSelect(long productId, long itemId);

    void onSelectAllChanged(boolean checked);

    /**
     * Identifies the row both by section and in-section position and by the item object itself,
     * together with the new checked state.
     */
    void onItemCheckChanged(int sectionPosition, int itemPosition, @NonNull CartProductItem item, boolean checked);

    void onSectionItemChange(int sectionPosition, int sectionItemPosition, long productId, long itemId, boolean checked);

    void onItemOptionChange(int sectionPosition, int itemPosition, boolean loading, @NonNull CartProductItem item);

    void onItemDelete(long productId, long itemId);

    void onCheckoutToggle(boolean expanded);

    void onProductAction(@NonNull CartProductItem product, @NonNull String actionType, @NonNull String pageType);

    void onSectionCheckChanged(boolean checked, int sectionPosition);

    void onExpandToggle();

    void onDeliveryInfoClick();

    void onScrollTop();

    void onCartRefresh();

    void onToastMessage(@NonNull String message);

    void onLinkClick(@Nullable String url);

    void onProductWishlist(@NonNull CartProductItem product);

    void onSellerClick(String sellerId);

    void onGroupClick(MixedProductGroupEntity group);

    void onRetry();

    void onCouponClick();

    void onTabSelected(int tab);

    void onCouponApply(long couponId, long productId, int categoryId, boolean checked);

    /**
     * Only bundleType and itemIds are required; the bundle's item ids come as a single string next
     * to the numeric bundle group id.
     */
    void onBundleAction(
            @Nullable String actionType,
            @NonNull CartSection.BundleType bundleType,
            @Nullable String source,
            @Nullable String text,
            long bundleGroupId,
            @NonNull String itemIds);

    void onLoadingChanged(boolean isLoading);

    /**
     * The position pair locates the coupon row, and the loading flag travels with the item.
     */
    void onOldCouponChange(int sectionPosition, int itemPosition, @NonNull CartCouponItemOld item, boolean loading);

    void onBannerClick(@Nullable String bannerId, @Nullable String bannerType);
}
