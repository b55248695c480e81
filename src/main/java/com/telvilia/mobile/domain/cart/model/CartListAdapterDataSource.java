/*
 * Query contract that a cart list adapter reads to render rows. It covers mode flags, per-vendor
 * header, footer, promotion and image, per-item lookups by item id, PDD data and badges.
 * Vendor-scoped methods take a nullable vendorId and many return null, so rendering code must
 * handle absent sections.
 */
package com.telvilia.mobile.domain.cart.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSectionData;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem;

import java.util.List;
import java.util.Map;

public interface CartListAdapterDataSource {

    /**
     * Cart 기본 정보 반환
     */

    boolean isWardrobe();

    boolean isEditMode();

    boolean hasPdd();

    CartSectionData getSectionData();

    boolean hasEditableItems();

    /**
     * Vendor 기본 정보
     */

    ImageVO getVendorImage(@Nullable String vendorId);

    @Nullable
    SectionHeaderV2 getSectionHeader(@Nullable String vendorId);

    @Nullable
    SectionFooter getSectionFooter(@Nullable String vendorId);

    @Nullable
    PromotionMessageSection getPromotionMessage(@Nullable String vendorId);

    /**
     * Item 정보
     */

    int getItemCount();

    /**
     * Lookup needs both the item id and its vendor. The result may be null, so callers check it
     * before binding a row.
     */
    @Nullable
    CartProductItem findProductItem(long itemId, @Nullable String vendorId);

    int getItemQuantity(long itemId);

    boolean isItemChecked(long itemId);

    boolean isPddItem(long itemId);

    /**
     *  Item PDD 정보
     */

    CartPddItem findPddItem(long itemId, @Nullable String vendorId);

    /**
     * Returns one vendor's PDD entries as a map keyed by string, or null.
     */
    @Nullable
    Map<String, CartPddItem> getPddItemMap(@Nullable String vendorId);

    /**
     * Picks a PDD image from a product item paired with its PDD entry. Both arguments are
     * required.
     */
    ImageVO getPddImage(@NonNull CartProductItem cartProductItem, @NonNull CartPddItem cartPddItem);

    /**
     * Badge
     */

    @NonNull
    String[] getSourceTypes();

    /**
     * Combines the goods attribute rows with an optional perk row into one list of rows. Either
     * input may be null.
     */
    List<List<TextAttributeVO>> mergeTextAttributes(@Nullable List<List<TextAttributeVO>> goods, @Nullable List<TextAttributeVO> perk);

    /**
     * Badge lookups are keyed by product id, a nullable vendor id and a required type string, and
     * may return null.
     */
    @Nullable
    CartAdditionalBadgeItem getAdditionalBadge(long productId, @Nullable String vendorId, @NonNull String additionalBadgeType);

    @Nullable
    CartAdditionalBadgeItem getCouponBadge(long productId, @Nullable String vendorId, @NonNull String sourceType);

    /**
     * Footer Product
     */

    @Nullable
    CartFooterProductItem getFooterProductItem(@Nullable String vendorId);

    @Nullable
    String getSelectedTab();

    boolean isAllChecked();
}
