/*
 * Product detail model for the bundle see-more view. bindEntities finds the snack bar entity among
 * the ordered entities and caches its snackbar info. Bundle info and the next page URL are instead
 * read fresh on each call from the shared view model's data store, through its property. Each
 * lookup returns null as soon as any link in that chain is null.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.sdp.dto.BaseEntity;
import com.telvilia.mobile.domain.sdp.dto.BaseItemDTO;
import com.telvilia.mobile.domain.sdp.dto.SnackBarDTO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSeeMoreDetail;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Property;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.VendorItem;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailBaseModel;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailDataStore;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

public final class ProductBundleSeeMoreModel extends ProductDetailBaseModel {

    /**
     * Stays null until bindEntities finds a snack bar entity or the setter is called.
     */
    private SnackbarVO snackBarInfo;

    public ProductBundleSeeMoreModel(ProductDetailSharedViewModel sharedViewModel) {
        super(sharedViewModel);

    }

    /**
     * Leaves the cached snackbar untouched when no entity matches or the payload is another DTO
     * type, so an earlier value survives a rebind.
     */
    @Override
    public void bindEntities() {
        // Matches on the numeric value of PRODUCT_DETAIL_SNACK_BAR; null means no snack bar entity
        // is present.
        BaseEntity baseEntity = findEntityByViewType(getOrderedEntities(), CommonViewType.PRODUCT_DETAIL_SNACK_BAR.value());
        if (baseEntity != null) {
            BaseItemDTO baseItemDTO = baseEntity.getEntity();
            if (baseItemDTO != null && baseItemDTO instanceof SnackBarDTO) {
                this.snackBarInfo = ((SnackBarDTO) baseItemDTO).getSnackBarInfo();
            }
        }
    }

    /**
     * Not cached: each call walks view model, data store, property and item detail, so the result
     * reflects the data store's current property.
     */
    @Nullable
    public final BundleInfoVO getBundleInfo() {
        ProductDetailSharedViewModel sharedViewModel = getSharedViewModel();
        if (sharedViewModel != null) {
            ProductDetailDataStore dataStore = sharedViewModel.getDataStore();
            if (dataStore != null) {
                Property property = dataStore.getProperty();
                if (property != null) {
                    VendorItem vendorItem = property.getItemDetail();
                    if (vendorItem != null) {
                        return vendorItem.getBundleInfo();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same null-safe walk as getBundleInfo, but through the bundle detail, so the URL can be null
     * even when bundle info exists.
     */
    @Nullable
    public final String getNextBundlePageUrl() {
        ProductDetailSharedViewModel sharedViewModel = getSharedViewModel();
        if (sharedViewModel != null) {
            ProductDetailDataStore dataStore = sharedViewModel.getDataStore();
            if (dataStore != null) {
                Property property = dataStore.getProperty();
                if (property != null) {
                    BundleSeeMoreDetail bundleSeeMoreDetail = property.getBundleDetail();
                    if (bundleSeeMoreDetail != null) {
                        return bundleSeeMoreDetail.getNextBundlePageUrl();
                    }
                }
            }
        }

        return null;
    }

    @Nullable
    public final SnackbarVO getSnackBarInfo() {
        return this.snackBarInfo;
    }

    public final void setSnackBarInfo(@Nullable SnackbarVO snackbarVO) {
        this.snackBarInfo = snackbarVO;
    }
}
