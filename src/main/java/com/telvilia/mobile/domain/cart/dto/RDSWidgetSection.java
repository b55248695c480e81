/*
 * Cart section whose rows arrive asynchronously and are shown as a dynamic carousel. Incoming deal
 * data replaces the entity list in place, and the first entity's logging data becomes the
 * section's logging.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DynamicCommonListEntity;
import com.telvilia.mobile.common.dto.DynamicCommonListKey;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RDSWidgetSection extends CartSection implements CartAyncSection, DynamicCommonListSection {

    @Nullable
    private String requestUrl;
    @NotNull
    private List<CommonListEntity> entityList = new ArrayList<>();

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.RDS_DYNAMIC_CAROUSEL;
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

    @Nullable
    @Override
    public DynamicCommonListKey getDynamicCommonListKey(int index) {
        // getOrNull gives null for an out-of-range index, and entities that are not
        // DynamicCommonListEntity also yield a null key.
        CommonListEntity entity = CollectionsKt.getOrNull(entityList, index);

        DynamicCommonListEntity entityD = (entity instanceof DynamicCommonListEntity) ? (DynamicCommonListEntity) entity : null;
        return entityD != null ? entityD.getDynamicCommonListKey() : null;
    }

    @Override
    public void setSingleUWidgetVO(@Nullable SingleUWidgetVO data) {
        // Delegates to the interface's Kotlin DefaultImpls helper, passing this section and the
        // data.
        CartAyncSection.DefaultImpls.a(this, data);
    }

    @Override
    public void setData(@Nullable DealListVO data) {
        // Null data or a null entity list returns early and leaves the previous entities and
        // logging untouched.
        if (data == null) {
            return;
        }

        List<CommonListEntity> entityList = data.getEntityList();
        if (entityList == null) {
            return;
        }

        // An empty list, or a first entity without ILogging, sets the section logging to null.
        CommonListEntity firstEntity = CollectionsKt.firstOrNull(entityList);
        ILogging entity = (firstEntity instanceof ILogging) ? (ILogging) firstEntity : null;
        setLoggingVO(entity != null ? entity.getLoggingVO() : null);

        // Clearing and refilling keeps the same list instance, so a list obtained earlier from
        // getEntityList sees the new entities.
        this.entityList.clear();
        this.entityList.addAll(entityList);
    }
}
