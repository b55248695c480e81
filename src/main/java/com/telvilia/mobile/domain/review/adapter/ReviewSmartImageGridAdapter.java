/*
 * Backs a grid of caption images with a BaseAdapter over its own copy of the constructor's list.
 * Each getView call inflates a new cell and binds a ReviewSmartAttachImageViewHolder with the
 * shared layout params, a card color and the item. It also routes the holder's clicks to the
 * optional OnGridItemClickListener. Removing an image clears its URI in place and rebuilds the
 * grid, so the slot stays with a null image URI.
 */
package com.telvilia.mobile.domain.review.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewSmartAttachImageViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewSmartImageGridAdapter extends BaseAdapter {
    /**
     * Cells whose item has a caption cycle through these four colors by position.
     */
    private static final int[] cardColors = {R.color.color_cad0d6,R.color.color_cad7e3,R.color.color_c7c7d5,R.color.color_ced6e5};

    /**
     * The constructor copies element references, so later adds or removes on the caller's list
     * have no effect here. Changes made to the VO objects themselves are shared.
     */
    private List<ReviewCaptionImageVO> items = new ArrayList<>();
    private ViewGroup.LayoutParams layoutParams;
    private OnGridItemClickListener itemClickListener;


    public ReviewSmartImageGridAdapter(List<ReviewCaptionImageVO> items){
        this.items.addAll(items);
    }

    public ReviewCaptionImageVO getCaptionImage(int position){
        return items.get(position);
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams){
        this.layoutParams = layoutParams;
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * The index must lie in 0..getCount()-1 or List.set throws; the grid is redrawn afterwards.
     */
    public void replaceItem(int index,ReviewCaptionImageVO item){
        items.set(index,item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.items.get(position).getId();
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ReviewCaptionImageVO vo = items.get(position);
        // convertView is never reused, which is why the ViewHolder lint warning is suppressed, so
        // every call pays for a fresh inflation.
        View convert = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.domain.review.R.layout.review_smart_image_item, parent, false);

        final ReviewSmartAttachImageViewHolder viewHolder = new ReviewSmartAttachImageViewHolder(parent.getContext(), convert);
        viewHolder.setLayoutParams(layoutParams);
        viewHolder.setItem(vo);
        // Items with a caption get a rotating card color, others stay gray
        if (StringUtil.isNotEmpty(vo.getCaption())){
            // Position 5 with four colors gives index 1, color_cad7e3; positions 0, 4 and 8 share
            // the first color.
            int colorIndex = position % cardColors.length;
            viewHolder.setCardColor(cardColors[colorIndex]);
        }else{
            viewHolder.setCardColor(R.color.gray_cccccc);
        }
        viewHolder.setOnSmartImageItemClickListener(new ReviewSmartAttachImageViewHolder.OnSmartImageItemClickListener() {
            @Override
            public void onImageClick() {
                if (null != itemClickListener){
                    itemClickListener.onItemClick(position);
                }
            }

            @Override
            public void onRemoveClick(ReviewCaptionImageVO item) {
                // The listener is told before the URI is cleared, so it still sees the item's old
                // image URI.
                if (null != itemClickListener){
                    itemClickListener.onImageChanged(position, item);
                }

                item.setImageUri(null);
                items.set(position, item);
                notifyDataSetChanged();
            }
        });

        // The holder is stored as the view's tag, though getView never reads it back.
        convert.setTag(viewHolder);
        return convert;
    }

    public interface OnGridItemClickListener{
        void onItemClick(int position);
        void onImageChanged(int position,ReviewCaptionImageVO item);
    }
}
