/*
 * Spaces out product cells in a RecyclerView. Each product item that is not the header at position
 * 0 and has no divider gets spacing pixels on its left and right and twice that below. All other
 * views get no offset from this decoration. Product and divider checks read the entity behind each
 * position from whichever of two adapter kinds is attached.
 */
package com.telvilia.mobile.domain.search.renew.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.domain.search.redesign.SearchResultHeaderView;

public class MixedSpanSizeItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Horizontal inset for each side; the bottom inset is double this value. Changed through
     * setSpacing.
     */
    private int spacing;

    public MixedSpanSizeItemDecoration(int spacing) {
        this.spacing = spacing;
    }
    
    /**
     * IRecyclerViewAdapter is checked first, so an adapter of both kinds is read through getItem.
     * The cast throws ClassCastException if that item is not a CommonListEntity. Any other adapter
     * yields false, and its items get no spacing.
     */
    private boolean isProductItem(@NonNull final RecyclerView parent, final int position) {
        if (parent.getAdapter() instanceof IRecyclerViewAdapter) {
            final IRecyclerViewAdapter adapter = (IRecyclerViewAdapter) parent.getAdapter();
            final CommonListEntity entity = (CommonListEntity) adapter.getItem(position);

            return entity instanceof ProductEntity
                    || entity instanceof ProductVitaminEntity;
        } else if (parent.getAdapter() instanceof CommonListAdapter) {
            final CommonListAdapter adapter = (CommonListAdapter) parent.getAdapter();
            final CommonListEntity entity = adapter.getEntity(position);

            return entity instanceof ProductEntity
                    || entity instanceof ProductVitaminEntity;
        }

        return false;
    }

    /**
     * A SearchResultHeaderView counts as the header only at position 0.
     */
    private boolean isHeaderView(final int currentPosition,
                                 @NonNull final View item) {

        return currentPosition == 0
                && item instanceof SearchResultHeaderView;
    }

    @Nullable
    private DividerVO getDividerAt(@NonNull RecyclerView parent, int position) {
        // Dividers are read only from a CommonListAdapter, so with an IRecyclerViewAdapter they
        // never suppress spacing.
        if (!(parent.getAdapter() instanceof CommonListAdapter)) {
            return null;
        }

        CommonListAdapter itemAdapter = (CommonListAdapter) parent.getAdapter();
        CommonListEntity item = itemAdapter.getEntity(position);

        // Only vitamin entities are checked for a divider; other entity types return null.
        if ((item instanceof ProductVitaminEntity)) {
            return item.getDividerVO();
        }

        return null;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override public void getItemOffsets(@NonNull final Rect outRect,
                                         @NonNull final View view,
                                         @NonNull final RecyclerView parent,
                                         @NonNull final RecyclerView.State state) {
        int currentPosition = parent.getChildLayoutPosition(view);
        // The view has no layout position, so no offset is applied.
        if (currentPosition == RecyclerView.NO_POSITION) {
            return;
        }

        if(isHeaderView(currentPosition,view)) {
            return;
        }

        if (!isProductItem(parent, currentPosition)) {
            return;
        }

        // Items with a divider get no added spacing.
        if(getDividerAt(parent,currentPosition) != null){
            return;
        }

        // For example, spacing 8 gives left 8, right 8 and bottom 16, and the top is left as it
        // is.
        int halfSpan = spacing;
        outRect.bottom = spacing * 2;
        outRect.left = halfSpan;
        outRect.right = halfSpan;
    }
}
