/*
 * Tells a GridLayoutManager how many spans each list position takes, based on the entity list
 * passed to setItems. Entities marked for grid display take one span and everything else takes
 * two. The full width of two is also the fallback when no list is set or the position has no
 * entity.
 */
package com.telvilia.mobile.domain.search.presentation.view.viewholder;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.transfer.TransferEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Stays null until setItems runs, and while null every position gets two spans. The list is
     * held by reference, so later changes to that same list object are seen here.
     */
    private List<? extends CommonListEntity> items = null;

    public final void setItems(List<? extends CommonListEntity> items) {
        this.items = items;
    }

    // Grid items take one of the two spans; everything else takes the full width.
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(final int position) {
        ProductVitaminEntity product;
        List<? extends CommonListEntity> list = this.items;
        if (list == null) {
            return 2;
        }
        // getOrNull returns null for a position outside the list. For example, position 5 in a
        // 3-item list falls back to two spans instead of throwing.
        CommonListEntity entity = (CommonListEntity) CollectionsKt.getOrNull(list, position);
        if (entity == null) {
            return 2;
        }
        // A transfer entity decides by its own grid flag, and only a true flag gives one span.
        if ((entity instanceof TransferEntity) && ((TransferEntity) entity).isGridMode()) {
            return 1;
        }
        if (entity instanceof ProductVitaminEntity) {
            product = (ProductVitaminEntity) entity;
        } else {
            product = null;
        }
        // A product takes one span only when its view type counts as a grid type. Two such
        // products at positions 0 and 1 therefore each return 1 and share a row.
        return product == null ? 2 : CommonViewType.isGridType(product.getCommonViewType()) ? 1 : 2;
    }
}
