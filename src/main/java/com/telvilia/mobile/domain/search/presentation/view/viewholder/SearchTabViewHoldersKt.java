/*
 * Helpers for a search tab's list, where the public methods delegate to private ones. One builds a
 * divider decoration that asks the adapter which divider each position should draw. The other
 * pushes a refreshed entity list into the span lookup and the adapter, then scrolls toward the
 * position given by the refresh data.
 */
package com.telvilia.mobile.domain.search.presentation.view.viewholder;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.SearchTabRefreshData;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.commonui.rds.RdsDividerItemDecorator;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.domain.search.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchTabViewHoldersKt {
    public static final RecyclerView.ItemDecoration buildDividerDecoration(final CommonListAdapter commonListAdapter, Context context) {
        return createDividerDecoration(commonListAdapter, context);
    }

    private static final RecyclerView.ItemDecoration createDividerDecoration(final CommonListAdapter commonListAdapter, Context context) {
        // The decorator passes each position in boxed as an Integer, which is unboxed before the
        // divider lookup. The divider colour comes from the bluegray 200 resource.
        return new RdsDividerItemDecorator(context, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return SearchTabViewHoldersKt.resolveDividerForItem(commonListAdapter, ((Integer) obj).intValue());
            }
        }, ContextCompat.getColor(context, R.color.rds_bluegray_200), false);
    }

    /**
     * Dividers come only from a product that has a resource or from a mixed product group. Any
     * other entity, or a product with no resource, returns null.
     */
    private static final DividerVO resolveDividerForItem(CommonListAdapter commonListAdapter, int position) {
        CommonListEntity entity = commonListAdapter.getEntity(position);
        if (entity instanceof ProductVitaminEntity) {
            ItemResourceVO resource = ((ProductVitaminEntity) entity).getResource();
            if (resource != null) {
                return resource.getDivider();
            }
            return null;
        }
        if (entity instanceof MixedProductGroupEntity) {
            return ((MixedProductGroupEntity) entity).getDividerVO();
        }
        return null;
    }

    private static final void applyListUpdate(SearchTabRefreshData searchTabRefreshData, List list, CommonListAdapter adapter, RecyclerView recyclerView, GridSpanSizeLookup gridSpanSizeLookup) {
        // The span lookup gets the new list before the adapter does, so span sizes are computed
        // against the incoming items when they are laid out.
        gridSpanSizeLookup.setItems(list);
        // Growth is measured against the old item count, read before updateItemList replaces the
        // list.
        boolean hasNewItems = adapter.getItemCount() < list.size();
        // The target is clamped to the last current index. For example, 10 old items with
        // getItemAdded of 15 gives 9.
        int scrollPosition = Math.min(adapter.getItemCount() - 1, searchTabRefreshData.getItemAdded());
        // When the list did not grow, the scroll happens before the update, so the target is an
        // index among the items still shown.
        if (!hasNewItems) {
            recyclerView.smoothScrollToPosition(scrollPosition);
        }
        adapter.updateItemList(list);
        // When the list grew, the scroll waits until after the update so the clamp uses the new
        // count. For example, 10 old items, 20 new items and getItemAdded of 15 scroll to 15, and
        // max keeps the index from going below 0.
        if (hasNewItems) {
            recyclerView.smoothScrollToPosition(Math.max(0, Math.min(adapter.getItemCount() - 1, searchTabRefreshData.getItemAdded())));
        }
    }

    public static final void updateSearchTabList(SearchTabRefreshData searchTabRefreshData, List list, CommonListAdapter adapter, RecyclerView recycler, GridSpanSizeLookup manager) {
        applyListUpdate(searchTabRefreshData, list, adapter, recycler, manager);
    }
}
