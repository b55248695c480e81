/*
 * Adds spacing around product rows in a RecyclerView and leaves every other row alone.
 * getItemOffsets takes each child through a chain of early returns: no layout position, the header
 * at position 0, a non-product entity, and a product that carries a DividerVO. Only a row that
 * passes every check gets offsets. The helper methods read the row's entity from the adapter,
 * which may be an IRecyclerViewAdapter or a CommonListAdapter.
 */
package com.telvilia.mobile.domain.search.presentation.view.itemdecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.domain.search.presentation.view.base.IRecyclerViewAdapter;
import com.telvilia.mobile.domain.search.presentation.view.search.header.SearchResultHeaderViewInterface;

public class MixedSpanSizeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Base offset in pixels, as Rect offsets are. Left and right get this value, and the bottom
     * gets twice it.
     */
    private int spacing;

    public MixedSpanSizeItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Returns a divider only when the adapter is a CommonListAdapter and the entity is a
     * ProductVitaminEntity. Any other adapter or entity type yields null, so a ProductEntity row
     * is never treated as having a divider.
     */
    private DividerVO findDividerVO(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if(adapter instanceof CommonListAdapter){
            CommonListEntity entity = ((CommonListAdapter)adapter).getEntity(position);
            if(entity instanceof ProductVitaminEntity){
                return entity.getDividerVO();
            }
        }
        return null;
    }

    /**
     * Both conditions are needed: only the first child, and only when its view implements the
     * search result header interface.
     */
    private boolean isHeaderView(final int position, final View view) {
        return position == 0 && view instanceof SearchResultHeaderViewInterface;
    }

    /**
     * The IRecyclerViewAdapter branch is checked first, so an adapter that is both types is read
     * through getItemByPosition. A null item fails both instanceof checks, and the method returns
     * false for any other adapter type.
     */
    private boolean isProductItem(final RecyclerView parent, final int position) {
        if(parent.getAdapter() instanceof IRecyclerViewAdapter) {
            // The cast assumes this adapter holds CommonListEntity items; a null item passes the
            // cast.
            CommonListEntity commonListEntity = (CommonListEntity) ((IRecyclerViewAdapter)parent.getAdapter()).getItemByPosition(position);

            return (commonListEntity instanceof ProductEntity)
                    || (commonListEntity instanceof ProductVitaminEntity);
        } else if(parent.getAdapter() instanceof CommonListAdapter){
            CommonListEntity commonListEntity = ((CommonListAdapter)parent.getAdapter()).getEntity(position);
            return (commonListEntity instanceof ProductEntity)
                    || (commonListEntity instanceof ProductVitaminEntity);
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildLayoutPosition(view);

        // position이 없는 경우 skip
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // 헤더인 경우 skip
        if (isHeaderView(position, view)) {
            return;
        }

        // product item 아닌 경우
        if (!isProductItem(parent, position)) {
            return;
        }

        // dividerVO exist 인 경우 margin 부여 skip
        if (findDividerVO(parent, position) != null) {
            return;
        }

        // RecyclerView clears outRect before asking each decoration, so top stays 0. For example,
        // spacing 8 gives left 8, right 8 and bottom 16.
        outRect.bottom = spacing * 2;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
