/*
 * A cart section that is loaded asynchronously from a request URL and filled with list entities
 * from a DealListVO. setData replaces the held entities in place and sets the logging data from
 * the entity that z0 yields. getNumberOfItems reports how many entities are held, and the view
 * type comes from the inherited view-type string when one is present.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CartFbiWidgetSection extends CartSection implements CartAyncSection {

    @Nullable
    private String requestUrl;

    @NotNull
    private List<CommonListEntity> entityList = new ArrayList<>();

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        // CART_FBI_WIDGET is used only when getViewType() is null; a non-null string is mapped
        // through findCommonViewType instead.
        CommonViewType commonViewType = CommonViewType.CART_FBI_WIDGET;
        if (getViewType() != null) {
            commonViewType = CommonViewType.findCommonViewType(getViewType());
        }
        return commonViewType;
    }

    @Nullable
    @Override
    public String getRequestUrl() {
        return requestUrl;
    }

    @NotNull
    @Override
    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    @Override
    public int getNumberOfItems() {
        return entityList.size();
    }

    @Override
    public void setData(@Nullable DealListVO dealListVO) {
        if (dealListVO != null) {
            List<CommonListEntity> list = dealListVO.getEntityList();
            if (list != null) {
                ILogging iLogging = (CommonListEntity) CollectionsKt.z0(list);
                setLoggingVO(iLogging != null ? iLogging.getLoggingVO() : null);
                // The same list object is cleared and refilled, so a list reference already
                // returned by getEntityList sees the new contents.
                entityList.clear();
                entityList.addAll(list);
            }
        }
    }

    @Override
    public void setSingleUWidgetVO(@Nullable SingleUWidgetVO singleUWidgetVO) {
        CartAyncSection.DefaultImpls.setSingleUWidgetVO(this, singleUWidgetVO);
    }
}
