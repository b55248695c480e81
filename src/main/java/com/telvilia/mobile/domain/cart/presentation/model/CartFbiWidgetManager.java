/*
 * Tracks the cart page's asynchronous widget section and the data loaded for it. It finds the
 * section in the data source's current page by matching a group id to the CART_FBI_WIDGET name,
 * marks it as a placeholder, and caches its position in sectionIndex and the section itself in
 * asyncSection. Loaded results are pushed in as a DealListVO or a SingleUWidgetVO, depending on
 * whether the section is a UWidgetAsyncSection. refresh rebinds and re-pushes the cached data,
 * while removeProduct and removeChildWidget edit that cached data in place before setting it
 * again.
 */
package com.telvilia.mobile.domain.cart.presentation.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO;
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity;
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity;
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductListWidgetEntity;
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource;
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref;
import com.telvilia.mobile.domain.cart.dto.CartAyncSection;
import com.telvilia.mobile.domain.cart.dto.CartFbiDisplayItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.UWidgetAsyncSection;
import com.telvilia.mobile.domain.cart.dto.vo.CartFbiWidgetRequestParam;
import com.telvilia.mobile.domain.cart.dto.vo.CartFbiWidgetRequestPayload;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class CartFbiWidgetManager {

    private CartAyncSection asyncSection;
    private CartFbiWidgetRequestPayload requestPayload;
    private DealListVO dealList;
    private SingleUWidgetVO uWidget;
    private final CartPaginationLocalDataSource dataSource;
    private boolean enabled = true;
    /**
     * -1 means no widget section is bound; bindPlaceholder and refreshSectionIndex set it, and
     * clearPlaceholder puts it back to -1.
     */
    private int sectionIndex = -1;

    public CartFbiWidgetManager(CartPaginationLocalDataSource dataSource, CartSection.SectionType targetSectionType) {
        this.dataSource = dataSource;
    }

    /**
     * Returns the position of the first non-null section whose non-empty groupId equals groupId,
     * or -1 when there is no page, no sections or no match; for sections [A, CART_FBI_WIDGET,
     * CART_FBI_WIDGET] a lookup by that name gives 1.
     */
    private int findSectionIndex(@NonNull String groupId) {
        if (this.dataSource.getCartPageVO() != null) {
            final List<CartSection> cartSectionList = this.dataSource.getCartPageVO().getSections();
            if (cartSectionList != null && cartSectionList.size() > 0) {
                for (int i = 0; i < cartSectionList.size(); ++i) {
                    final CartSection cartSection = cartSectionList.get(i);
                    if (cartSection != null && !TextUtils.isEmpty(cartSection.groupId)) {
                        if (cartSection.groupId.equals(groupId)) return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Copies the page's badge images into the holder on CartFbiDisplayItem.Companion, which all
     * display items share; a null or empty map leaves whatever was stored there before.
     */
    private void prepareBadgeImages() {
        if (this.dataSource.getCartPageVO() != null) {
            if (!CollectionUtil.isMapEmpty(this.dataSource.getCartPageVO().getBadgeImages())) {
                CartFbiDisplayItem.Companion.setBadgeImages(this.dataSource.getCartPageVO().getBadgeImages());
            }
        }
    }

    /**
     * The index is stored even when the found section is not a CartAyncSection, but only an async
     * section is flagged as a placeholder, stamped with its index and kept in asyncSection.
     */
    private void bindPlaceholder() {
        if (this.dataSource.getCartPageVO()!= null && !CollectionUtil.isEmpty(this.dataSource.getCartPageVO().getSections())) {
            final int index = findSectionIndex(CartSection.SectionType.CART_FBI_WIDGET.name());
            if (index >= 0 && index < this.dataSource.getCartPageVO().getSections().size()) {
                sectionIndex = index;
                final CartSection cartSection = this.dataSource.getCartPageVO().getSection(sectionIndex);
                if (cartSection instanceof CartAyncSection) {
                    cartSection.sectionIndex = sectionIndex;
                    cartSection.setPlaceholder(true);
                    asyncSection = (CartAyncSection) cartSection;
                }
            }
        }
    }

    /**
     * Moves the cached position down by one with no range check; refreshSectionIndex recomputes it
     * from the page.
     */
    public void decrementIndex()  {
        sectionIndex--;
    }

    /**
     * When the bound section already holds entities, this ends the placeholder state and forgets
     * the section and both cached payloads; otherwise only the index returns to -1, and the
     * section and payloads stay.
     */
    public void clearPlaceholder() {
        if (asyncSection != null && !CollectionUtil.isEmpty(asyncSection.getEntityList())) {
            if (asyncSection instanceof CartSection) {
                ((CartSection) asyncSection).setPlaceholder(false);
            }
            sectionIndex = -1;
            dealList = null;
            uWidget = null;
            asyncSection = null;
        } else {
            sectionIndex = -1;
        }
    }

    /**
     * Treats the first entity of the cached deal list as the product group and ignores a position
     * outside 0..size-1. After removal the same DealListVO is set on the section again so it shows
     * the shorter list; removing position 1 from [p0, p1, p2] leaves [p0, p2].
     */
    public void removeProduct(int position) {
        if (dealList != null && asyncSection != null && !CollectionUtil.isEmpty(asyncSection.getEntityList())) {
            final CommonListEntity entity = (CommonListEntity)dealList.getEntityList().get(0);
            if (entity instanceof MixedProductGroupEntity) {
                final List<CommonListEntity> productEntities = ((MixedProductGroupEntity)entity).getProductEntities();
                if (position >= 0 && position < productEntities.size()) {
                    productEntities.remove(position);
                    asyncSection.setData(dealList);
                }

            }
        }
    }

    /**
     * Acts only when the first entity is a carousel, whose product list is the child named
     * productListSection. Scroll position keeping is turned off on that list before the child with
     * childId is removed, and the edited deal list is then set on the section again.
     */
    public void removeChildWidget(@Nullable String childId) {
        if (childId != null && dealList != null && asyncSection != null && !CollectionUtil.isEmpty(asyncSection.getEntityList())) {
            final CommonListEntity entity = (CommonListEntity)(dealList.getEntityList().get(0));
            if (entity instanceof RdsCarouselWidgetEntity) {
                final LegoWidgetEntity productListEntity = ((RdsCarouselWidgetEntity)entity).getChild("productListSection");
                if (productListEntity != null) {
                    if (productListEntity instanceof RdsProductListWidgetEntity) {
                        ((RdsProductListWidgetEntity)productListEntity).setDisableScrollPosition(true);
                    }
                    productListEntity.removeChild(childId);
                    asyncSection.setData(dealList);
                }
            }
        }
    }

    public String getEmptyUrl() {
        if (this.dataSource.getCartPageVO() == null) {
            return null;
        }
        return this.dataSource.getCartPageVO().getApiInfo().cartFBIEmptyUrl;
    }

    /**
     * Adds one request entry per CART_PRODUCT item across all ProductSections, carrying the vendor
     * item id, the product id and whether the cart item id is in the selected list. Two product
     * sections holding three cart products, one of them selected, give three entries, one flagged
     * as selected. Each call replaces the stored payload; the result is null when there is no page
     * or no sections.
     */
    public CartFbiWidgetRequestPayload buildRequestPayload() {
        if (this.dataSource.getCartPageVO() != null && !CollectionUtil.isEmpty(this.dataSource.getCartPageVO().getSections())) {
            requestPayload = new CartFbiWidgetRequestPayload();
            for (final CartSection cartSection : this.dataSource.getCartPageVO().getSections()) {
                if (!(cartSection instanceof ProductSection)) continue;
                final List<CartProductItem> itemList = ((ProductSection)cartSection).getCartItemList();
                if (CollectionUtil.isNotEmpty(itemList)) {
                    for (CartProductItem item : itemList) {
                        if (item.getType() != CartProductItem.Type.CART_PRODUCT) continue;
                        requestPayload.getProductsInfo().add(new CartFbiWidgetRequestParam(item.vendorItemId, item.productId, this.dataSource.getSelectedCartItemIdList().contains(item.cartItemId)));
                    }
                }
            }
            return requestPayload;
        }
        return null;
    }

    public String getRequestUrl() {
        // An empty string, not null, when no section is bound.
        if (asyncSection == null) return "";
        return asyncSection.getRequestUrl();
    }

    public int refreshSectionIndex() {
        sectionIndex = findSectionIndex(CartSection.SectionType.CART_FBI_WIDGET.name());
        return sectionIndex;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    /**
     * Order matters: badge images are set first, bindPlaceholder then finds the current section,
     * and the cached payloads are pushed into it. setDealList acts only on a non-UWidget section
     * and setUWidget only on a UWidgetAsyncSection, so at most one of the two takes effect.
     */
    public void refresh() {
        prepareBadgeImages();
        bindPlaceholder();
        setDealList(dealList);
        setUWidget(uWidget);
    }

    /**
     * Looks only at the first entity. A product group counts as empty when it has no products, and
     * a carousel when its productListSection child is missing or has no children; no section, no
     * entities or any other entity type also counts as empty.
     */
    public boolean isProductListEmpty() {
        if (asyncSection == null || CollectionUtil.isEmpty(asyncSection.getEntityList())) return true;
        final CommonListEntity entity = (CommonListEntity) asyncSection.getEntityList().get(0);

        if (entity instanceof MixedProductGroupEntity) {
            return (((MixedProductGroupEntity)entity).getProductEntities()).isEmpty();
        }

        if (entity instanceof RdsCarouselWidgetEntity) {
            final LegoWidgetEntity child = ((RdsCarouselWidgetEntity)entity).getChild("productListSection");
            if (child != null && child.getChildren() != null && !child.getChildren().isEmpty()) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True when more than 1000 ms have passed since the reload time stored in shared preferences;
     * a time stored 500 ms ago gives false, one stored 1500 ms ago gives true.
     */
    public boolean shouldRefresh() {
        Long lastRequestTime = CartSharedPref.getCartPageReloadTime();
        return (System.currentTimeMillis() - lastRequestTime) > 1000;
    }

    /**
     * Also overwrites sectionIndex through refreshSectionIndex, so a call re-targets the manager
     * at the current page.
     */
    public boolean hasValidSection() {

        if (this.dataSource.getCartPageVO() == null) return false;

        int index = refreshSectionIndex();
        return index >= 0 && index < this.dataSource.getCartPageVO().getSections().size();
    }

    /**
     * Stores the current time, which shouldRefresh later compares against.
     */
    public void updateLastRequestTime() {
        CartSharedPref.setCartPageReloadTime(System.currentTimeMillis());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    /**
     * Ignored when no section is bound or the bound section is a UWidgetAsyncSection; otherwise
     * caches the list for later refreshes and edits and sets it on the section.
     */
    public void setDealList(DealListVO dealList) {
        if (asyncSection == null || asyncSection instanceof UWidgetAsyncSection) return;
        this.dealList = dealList;
        asyncSection.setData(dealList);
    }

    /**
     * The counterpart of setDealList: it applies only to a bound UWidgetAsyncSection and caches
     * the widget for refresh.
     */
    public void setUWidget(SingleUWidgetVO uWidget) {
        if (asyncSection == null || !(asyncSection instanceof UWidgetAsyncSection)) return;
        this.uWidget = uWidget;
        asyncSection.setSingleUWidgetVO(uWidget);
    }
}
