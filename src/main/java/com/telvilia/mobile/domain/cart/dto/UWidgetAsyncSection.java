/*
 * Holds a cart U-widget section as a list of list entities that is filled from a single U-widget
 * object. setSingleUWidgetVO takes the entity out of that object, puts it in place of whatever the
 * list held and copies its logging into the section. setData ignores deal lists entirely. The view
 * type is always U_WIDGET, getNumberOfItems reports the current list size, and
 * getDynamicCommonListKey reads a key from the entity at a position when that entity can supply
 * one.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DynamicCommonListEntity;
import com.telvilia.mobile.common.dto.DynamicCommonListKey;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UWidgetAsyncSection extends CartSection implements CartAyncSection, DynamicCommonListSection {
    @NotNull
    private List<CommonListEntity> entityList = new ArrayList<>();
    @Nullable private String requestUrl;

    @Override
    @NotNull
    public final List<CommonListEntity> getEntityList() {
        return entityList;
    }

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.U_WIDGET;
    }

    @Override
    @Nullable
    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public void setData(@Nullable final DealListVO data) {
        // Do nothing here
    }

    @Override
    public void setSingleUWidgetVO(@Nullable final SingleUWidgetVO singleUWidgetVO) {
        // A null object, or one whose entity is null, leaves both the list and the section logging
        // as they were.
        if (singleUWidgetVO != null) {
            final UWidgetEntity itemToAdd = singleUWidgetVO.getEntity();

            if (itemToAdd != null) {
                //여기서 한개씩 업데이트 된다.
                entityList.clear();
                // Clearing first makes a repeated call replace the entity rather than append, so
                // after a successful call the list holds exactly one entity, and the logging set
                // next comes from that same entity.
                entityList.add(itemToAdd);
                setLoggingVO(itemToAdd.getLoggingVO());
            }
        }
    }

    @Override
    public int getNumberOfItems() {
        return entityList.size();
    }

    @Nullable
    @Override
    public DynamicCommonListKey getDynamicCommonListKey(int position) {
        // getOrNull yields null for a negative or too-large position, e.g. position 1 when the
        // list holds one entity, so such calls reach the null return instead of throwing.
        final Object entity = CollectionsKt.getOrNull(entityList, position);
        if (entity instanceof DynamicCommonListEntity) {
            final DynamicCommonListEntity dynamicCommonListEntity = (DynamicCommonListEntity) entity;
            return dynamicCommonListEntity.getDynamicCommonListKey();
        } else {
            return null;
        }
    }
}
