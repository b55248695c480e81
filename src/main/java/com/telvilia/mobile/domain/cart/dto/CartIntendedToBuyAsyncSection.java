/*
 * A cart section whose entity list is filled either from a DealListVO through setData or with a
 * single widget entity through setIntendedToBuySection. Both methods clear and refill the same
 * list, so getEntityList and getNumberOfItems follow the last call that changed it.
 * getCommonListEntity and getCommonViewType both read the value that z0 yields from that list, and
 * only setIntendedToBuySection updates the logging data.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartIntendedToBuyAsyncSection extends CartSection implements CartAyncSection {

    @Nullable private String requestUrl;
    @NotNull private List<CommonListEntity> entityList = new ArrayList();

    @Nullable
    @Override
    public CommonListEntity getCommonListEntity() {
        return CollectionsKt.z0(this.entityList);
    }

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        // The entity's view type is used only when z0 yields a CartIntendedToBuyWidgetEntity whose
        // view type is non-null. Any other entity, a null result or a null view type gives NONE.
        Object first = CollectionsKt.z0(this.entityList);
        CartIntendedToBuyWidgetEntity cartIntendedToBuyWidgetEntity;
        if (first instanceof CartIntendedToBuyWidgetEntity) {
            cartIntendedToBuyWidgetEntity = (CartIntendedToBuyWidgetEntity) first;
        } else {
            cartIntendedToBuyWidgetEntity = null;
        }

        CommonViewType commonViewType;
        if (cartIntendedToBuyWidgetEntity != null) {
            commonViewType = cartIntendedToBuyWidgetEntity.getViewType();
            if (commonViewType != null) {
                return commonViewType;
            }
        } 
        commonViewType = CommonViewType.NONE;
        return commonViewType;
    }

    @NotNull
    @Override
    public List<CommonListEntity> getEntityList() {
        return this.entityList;
    }

    @Nullable
    @Override
    public String getRequestUrl() {
        return this.requestUrl;
    }

    @Override
    public int getNumberOfItems() {
        return this.entityList.size();
    }

    @Override
    public void setData(@Nullable DealListVO dealListVO) {
        if (dealListVO != null) {
            List<CommonListEntity> list = dealListVO.getEntityList();
            if (list != null) {
                this.entityList.clear();
                this.entityList.addAll(list);
            }
        }
    }

    /**
     * The list is always cleared first, so passing null empties the section and getNumberOfItems
     * drops to zero. A non-null entity leaves exactly one entry and copies its logging data onto
     * the section.
     */
    public final void setIntendedToBuySection(@Nullable CartIntendedToBuyWidgetEntity cartIntendedToBuyWidgetEntity) {
        this.entityList.clear();
        if (cartIntendedToBuyWidgetEntity != null) {
            this.entityList.add(cartIntendedToBuyWidgetEntity);
            this.setLoggingVO(cartIntendedToBuyWidgetEntity.getLoggingVO());
        }
    }

    @Override
    public void setSingleUWidgetVO(@Nullable SingleUWidgetVO uWidget) {
        CartAyncSection.DefaultImpls.setSingleUWidgetVO((CartAyncSection) this, uWidget);
    }
}
