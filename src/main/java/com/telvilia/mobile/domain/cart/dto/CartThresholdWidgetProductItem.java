/*
 * Holds the cart's free-shipping-threshold recommendation widget. It keeps the request URL and
 * body used to fetch recommendations, plus the loaded DealListVO. When the first entity of that
 * DealListVO is a MixedProductGroupEntity, that entity supplies the header and product list.
 * onLoaded stores fresh results and sets resetRvPosition back to true. updateFromSummary copies
 * request data from another item or, when given null, drops the loaded list so that isEmptyList
 * reports true.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartThresholdWidgetProductItem extends CartProductItem {
    @Nullable
    private String requestUrl = "";
    @Nullable
    private RequestBody requestBody;
    @Nullable
    private DealListVO dealListVO;
    /**
     * Starts as true, and in this class only setPlaceholder changes it.
     */
    @Nullable
    private Boolean placeholder = true;
    /**
     * Starts as true and is set back to true by every onLoaded call; only setResetRvPosition can
     * set it to false.
     */
    private boolean resetRvPosition = true;

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_FREE_SHIPPING_THRESHOLD_WIDGET;
    }

    public final boolean isEmptyList() {
        MixedProductGroupEntity mixedProductGroupEntity = null;
        // Takes what CollectionsKt.A0 yields for index 0 of the loaded entity list; a null
        // dealListVO or a null entity list short-circuits to null.
        CommonListEntity commonListEntity = dealListVO != null && dealListVO.getEntityList() != null ? (CommonListEntity) CollectionsKt.A0(dealListVO.getEntityList(), 0) : null;
        if (commonListEntity instanceof MixedProductGroupEntity) {
            mixedProductGroupEntity = (MixedProductGroupEntity) commonListEntity;
        }
        // True when there is no group, or when the group's list is null or empty; for example, a
        // first entity of some other type still counts as empty.
        return mixedProductGroupEntity == null || mixedProductGroupEntity.getEntityList() == null || mixedProductGroupEntity.getEntityList().isEmpty();
    }

    @Nullable
    public final HeaderVO header() {
        HeaderVO headerVO = null;
        CommonListEntity data = dealListVO != null && dealListVO.getEntityList() != null ? (CommonListEntity) CollectionsKt.A0(dealListVO.getEntityList(), 0) : null;
        MixedProductGroupEntity mixedGroupEntity = data instanceof MixedProductGroupEntity ? (MixedProductGroupEntity) data : null;
        // headerVO is never assigned, so a first entity that is not a MixedProductGroupEntity
        // gives a null header.
        return mixedGroupEntity != null ? mixedGroupEntity.getHeader() : headerVO;
    }

    @NotNull
    public final List<CommonListEntity> recoList() {
        MixedProductGroupEntity mixedProductGroupEntity = null;
        CommonListEntity commonListEntity = dealListVO != null && dealListVO.getEntityList() != null ? (CommonListEntity) CollectionsKt.A0(dealListVO.getEntityList(), 0) : null;
        if (commonListEntity instanceof MixedProductGroupEntity) {
            mixedProductGroupEntity = (MixedProductGroupEntity) commonListEntity;
        }
        List<CommonListEntity> entityList = mixedProductGroupEntity != null ? mixedProductGroupEntity.getEntityList() : null;
        // Returns CollectionsKt.n() instead of null when the group or its list is missing.
        return entityList == null ? CollectionsKt.n() : entityList;
    }

    public final void onLoaded(@Nullable DealListVO dealListVo) {
        CommonListEntity data;
        if (dealListVo != null && dealListVo.getEntityList() != null) {
            data = (CommonListEntity) CollectionsKt.A0(dealListVo.getEntityList(), 0);
        } else {
            data = null;
        }
        MixedProductGroupEntity mixedProductGroupEntity = data instanceof MixedProductGroupEntity ? (MixedProductGroupEntity) data : null;
        // Only the group's list size goes into the RECO message, or null when there is no group or
        // no list.
        L.b("RECO", "CartThresholdWidgetProductItem onLoaded + " + (mixedProductGroupEntity != null && mixedProductGroupEntity.getEntityList() != null ? (Integer) mixedProductGroupEntity.getEntityList().size() : null));

        // Stores the argument as given, even when it is null, after its size has been read.
        this.dealListVO = dealListVo;
        resetRvPosition = true;
    }

    @Nullable
    public final DealListVO getDealListVO() {
        return dealListVO;
    }

    @Nullable
    public final String getRequestUrl() {
        return requestUrl;
    }

    @Nullable
    public final RequestBody getRequestBody() {
        return requestBody;
    }

    public final void setRequestBody(@Nullable RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public final void setRequestUrl(@Nullable String requestUrl) {
        this.requestUrl = requestUrl;
    }

    @Nullable
    public final Boolean getPlaceholder() {
        return placeholder;
    }

    public final void setPlaceholder(@Nullable Boolean placeholder) {
        this.placeholder = placeholder;
    }

    public final void setDealListVO(@Nullable DealListVO dealListVO) {
        this.dealListVO = dealListVO;
    }

    public final boolean getResetRvPosition() {
        return resetRvPosition;
    }

    public final void setResetRvPosition(boolean resetRvPosition) {
        this.resetRvPosition = resetRvPosition;
    }

    public final void updateFromSummary(@Nullable CartThresholdWidgetProductItem cartThresholdWidgetProductItem) {
        if (cartThresholdWidgetProductItem != null) {
            L.b("RECO", "CartThresholdWidgetProductItem updateFromSummary freeShippingPriceGap = " +
                    (cartThresholdWidgetProductItem.requestBody != null ? cartThresholdWidgetProductItem.requestBody.getFreeShippingPriceGap() : null));
            // Only the request URL and body are taken over; the other item's dealListVO and
            // placeholder are left untouched.
            this.requestUrl = cartThresholdWidgetProductItem.requestUrl;
            this.requestBody = cartThresholdWidgetProductItem.requestBody;
        } else {
            L.b("RECO", "CartThresholdWidgetProductItem updateFromSummary already match threshold ! dealListVO set as null");
            if (requestBody != null) {
                // With no source item, an existing request body gets a gap of -2 and the loaded
                // list is then dropped, so isEmptyList turns true and recoList falls back to
                // CollectionsKt.n().
                requestBody.setFreeShippingPriceGap(-2);
            }
            dealListVO = null;
        }
    }
}
