/*
 * Shows the brand wish list in a RecyclerView backed by a raw list of CommonListEntity items.
 * getItemViewType reads each item's CommonViewType and maps it to a number through
 * BrandWishViewType. onCreateViewHolder turns that number back into a holder, and onBindViewHolder
 * passes the item and its position to that holder. Holders receive the click listener when they
 * are created, so setClickEvents must be called before the list is first laid out.
 */
package com.telvilia.mobile.domain.wish.adaptor;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.domain.wish.view.viewholder.BaseWishViewHolder;

import java.util.List;

public class BrandWishRecyclerAdapter extends RecyclerView.Adapter<BaseWishViewHolder> {
    private OnWishListClickEvents clickEvents;
    private List itemList;

    public BrandWishRecyclerAdapter(List itemList) {
        this.itemList = itemList;
    }

    /**
     * Only BrandShopEntity and ListItemEntity carry a view type; any other entity maps to NONE,
     * which getItemViewType turns into -1.
     */
    private CommonViewType resolveViewType(CommonListEntity object) {
        if (object instanceof BrandShopEntity) return ((BrandShopEntity) object).getCommonViewType();
        else if (object instanceof ListItemEntity) return ((ListItemEntity) object).getCommonViewType();
        else return CommonViewType.NONE;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public CommonListEntity getItem(int position) {
        return (CommonListEntity) itemList.get(position);
    }

    public List getItemList() {
        return itemList;
    }

    /**
     * Swaps the list without notifying the adapter, so the caller must signal the change before
     * the view refreshes.
     */
    public void setItemList(List itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        CommonViewType type = resolveViewType((CommonListEntity) itemList.get(position));
        if (type != CommonViewType.NONE)
            return BrandWishViewType.findViewType(type);
        else {
            // -1 matches no BrandWishViewType constant, so createRecyclerViewType falls back to
            // its blank error holder.
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(BaseWishViewHolder holder, int position) {
        holder.bindData(getItem(position));
        holder.bindClickListeners(getItem(position), position);
    }

    @Override
    public BaseWishViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return BrandWishViewType.createRecyclerViewType(viewGroup.getContext(), viewGroup, viewType, clickEvents);
    }

    public void removeItem(ListItemEntity entity) {
        int index = getItemList().indexOf(entity);
        getItemList().remove(entity);
        notifyItemRemoved(index);
        // Holders store their position in their click listeners, so every item after the removed
        // one is rebound; with 5 items, removing index 1 leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(index, getItemList().size() - index);
    }

    public void setClickEvents(OnWishListClickEvents clickEvents) {
        this.clickEvents = clickEvents;
    }

    public interface OnWishListClickEvents {
        void onItemChildClick(ListItemEntity entity, int position, int viewTypeId);
        void onItemClick(ListItemEntity data);
    }
}
