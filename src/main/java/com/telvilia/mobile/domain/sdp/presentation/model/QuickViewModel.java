/*
 * Keeps quick view state on top of ProductDetailBaseModel: the product id, display flags, page
 * title, review and rating counts, and two items pulled from the ordered entities. bindEntities
 * scans those entities by view type for the web view and the landing option list and caches the
 * typed DTOs. clearEntities resets the base entities and drops the cached web view item. The
 * remaining fields are plain state that callers set and read.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.sdp.dto.BaseEntity;
import com.telvilia.mobile.domain.sdp.dto.BaseItemDTO;
import com.telvilia.mobile.domain.sdp.dto.OptionListItemDTO;
import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO;

import org.jetbrains.annotations.Nullable;

/*
 * Model for QuickView widget
 * */
public final class QuickViewModel extends ProductDetailBaseModel {
    @Nullable
    private Long productId;
    private boolean wowDisplayed;
    private boolean thumbnailLoaded;
    private boolean optionPickerShown;
    private @Nullable WebViewItemDTO webViewItem;
    private @Nullable OptionListItemDTO optionListItem;
    private @Nullable String pageTitle;
    /**
     * Boxed so that null can mean the count is not known yet, which is distinct from zero.
     */
    private @Nullable Integer reviewCount;
    private @Nullable Integer ratingCount;
    /**
     * Starts true, unlike the other flags, so the quick view counts as visible until
     * setVisible(false) is called.
     */
    private boolean visible = true;

    public QuickViewModel(ProductDetailSharedViewModel sharedViewModel) {
        super(sharedViewModel);
    }

    @Nullable
    public final String getPageTitle() {
        return this.pageTitle;
    }

    @Nullable
    public final Integer getReviewCount() {
        return this.reviewCount;
    }

    @Nullable
    public final Integer getRatingCount() {
        return this.ratingCount;
    }

    public final @Nullable OptionListItemDTO getOptionListItem() {
        return this.optionListItem;
    }

    public final @Nullable WebViewItemDTO getWebViewItem() {
        return this.webViewItem;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setThumbnailLoaded(final boolean b) {
        this.thumbnailLoaded = b;
    }

    public final void setProductId(@Nullable final Long productId) {
        this.productId = productId;
    }

    public final void setWowDisplayed(final boolean wowDisplayed) {
        this.wowDisplayed = wowDisplayed;
    }

    public final void setOptionPickerShown(final boolean optionPickerShown) {
        this.optionPickerShown = optionPickerShown;
    }

    public final void setPageTitle(@Nullable final String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public final void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public final void setReviewCount(@Nullable final Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public final void setRatingCount(@Nullable final Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    @Override
    public void clearEntities() {
        // Dropping webViewItem here matters because bindEntities only overwrites it when a
        // matching entity exists.
        super.clearEntities();
        this.webViewItem = null;
    }

    @Override
    public void bindEntities() {
        // Looks up the entity whose view type matches the web view type. When that entity is
        // missing, empty or holds another DTO type, webViewItem keeps the value it already had.
        final BaseEntity baseEntity = findEntityByViewType(this.getOrderedEntities(), CommonViewType.PRODUCT_DETAIL_WEB_VIEW.value());
        if (baseEntity != null) {
            final BaseItemDTO entity = baseEntity.getEntity();
            if (entity != null && entity instanceof WebViewItemDTO) {
                this.webViewItem = (WebViewItemDTO)entity;
            }
        }
        // Same lookup for the landing option list. clearEntities does not reset optionListItem, so
        // a missing entry leaves the earlier item in place.
        final BaseEntity entityByViewType = findEntityByViewType(this.getOrderedEntities(), CommonViewType.PRODUCT_DETAIL_LANDING_OPTION_LIST.value());
        if (entityByViewType != null) {
            final BaseItemDTO entity2 = entityByViewType.getEntity();
            if (entity2 != null && entity2 instanceof OptionListItemDTO) {
                this.optionListItem = (OptionListItemDTO)entity2;
            }
        }
    }

    public final boolean isThumbnailLoaded() {
        return this.thumbnailLoaded;
    }

    @Nullable
    public final Long getProductId() {
        return this.productId;
    }

    public final boolean isWowDisplayed() {
        return this.wowDisplayed;
    }

    public final boolean isOptionPickerShown() {
        return this.optionPickerShown;
    }
}
