/*
 * Swaps the lookup keys held by async placeholder items for URLs taken from a RequestUrisVO map,
 * and defines what counts as a placeholder. A placeholder is a DummyEntity whose sub-view type is
 * ASYNC_POSITION and whose key is non-empty. AsyncPositionManager uses the same test to find items
 * to load.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.asyncposition;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class AsyncPositionUtil {

    private AsyncPositionUtil() {
        throw new IllegalAccessError("AsyncPositionUtil class");
    }

    public static void applyAsyncUrl(ListItemEntity item, RequestUrisVO requestUrisVO) {
        if (item == null || requestUrisVO == null) {
            return;
        }

        if (!isAsyncPosition(item)) {
            return;
        }

        DummyEntity dummyEntity = (DummyEntity) item;
        String key = dummyEntity.getAsyncUrlKey();
        // The key is overwritten by the looked-up value, so afterward the item's key field holds
        // the URL itself.
        dummyEntity.setAsyncUrlKey((String) requestUrisVO.getAsyncProductUris().get(key));
    }

    /**
     * Leaves every item untouched when the list is empty or the URI map is null or empty;
     * non-placeholder items are always skipped.
     */
    public static void applyAsyncUrls(List<ListItemEntity> items, RequestUrisVO requestUrisVO) {
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        if (requestUrisVO == null || CollectionUtil.isEmpty(requestUrisVO.getAsyncProductUris())) {
            return;
        }

        for (ListItemEntity entity : items) {
            if (isAsyncPosition(entity)) {
                DummyEntity dummyEntity = (DummyEntity) entity;
                String key = dummyEntity.getAsyncUrlKey();
                dummyEntity.setAsyncUrlKey((String) requestUrisVO.getAsyncProductUris().get(key));
            }
        }
    }

    static boolean isAsyncPosition(ListItemEntity item) {
        // item must be non-null, since its sub-view type is read before the instanceof check.
        return SubViewType.ASYNC_POSITION == item.getSubViewType()
                && item instanceof DummyEntity
                && StringUtil.isNotEmpty(((DummyEntity) item).getAsyncUrlKey());
    }
}
