/*
 * Backs a grid of caption images for a review. Each cell is inflated fresh, bound through a
 * ReviewSmartAttachImageViewHolder, colored by whether it has a caption and by its position, and
 * wired to forward add-photo and remove clicks to an outside listener. The adapter keeps its own
 * list of the items passed in. Replacing an entry or removing a photo redraws the whole grid. Set
 * the layout params and the listener before cells are built, because getView reads them then.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewSmartAttachImageViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewSmartImageGridAdapter extends BaseAdapter {

    /**
     * Captioned cells cycle through these four colors by position.
     */
    private static final int[] captionColors = {R.color.color_cad0d6, R.color.color_cad7e3, R.color.color_c7c7d5, R.color.color_ced6e5};

    /**
     * The constructor copies the references into this list, so later changes to the caller's list
     * do not show, but the items themselves are shared.
     */
    private List items = new ArrayList();
    private ViewGroup.LayoutParams layoutParams;
    private OnGridItemClickListener itemClickListener;

    public interface OnGridItemClickListener {
        void onAddPhotoClick(int position);

        void onRemoveClick(int position, ReviewCaptionImageVO item);
    }

    public ReviewSmartImageGridAdapter(List items) {
        this.items.addAll(items);
    }

    public ReviewCaptionImageVO getCaptionImage(int position) {
        return (ReviewCaptionImageVO) items.get(position);
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setItemClickListener(OnGridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCaptionImage(int position, ReviewCaptionImageVO item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The cast assumes every element is a ReviewCaptionImageVO; the same holds for
        // getCaptionImage and getView.
        return ((ReviewCaptionImageVO) items.get(position)).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ReviewCaptionImageVO item = (ReviewCaptionImageVO) items.get(position);
        // convertView is ignored and a new view is inflated on every call, so cells are never
        // reused.
        final View convertView2 = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.domain.review.R.layout.review_smart_image_item, parent, false);

        final ReviewSmartAttachImageViewHolder viewHolder = new ReviewSmartAttachImageViewHolder(parent.getContext(), convertView2);
        viewHolder.setItemLayoutParams(layoutParams);
        viewHolder.bind(item);
        if (StringUtil.isNotEmpty(item.getCaption())) {
            // For example, position 5 gives 5 % 4 = 1, the second color; cells without a caption
            // use the gray color instead.
            viewHolder.setItemBackgroundColor(captionColors[position % captionColors.length]);
        } else {
            viewHolder.setItemBackgroundColor(com.telvilia.mobile.rds.elements.R.color.rds_gray_400);
        }
        // The callbacks capture the position from this getView call.
        viewHolder.setClickListener(new ReviewSmartAttachImageViewHolder.OnSmartImageItemClickListener() {
            @Override
            public void onAddPhotoClick() {
                if (itemClickListener != null) {
                    itemClickListener.onAddPhotoClick(position);
                }
            }

            @Override
            public void onRemoveClick(ReviewCaptionImageVO item) {
                if (itemClickListener != null) {
                    // The outer listener runs before the image URI is cleared, so it still sees
                    // the item with its image.
                    itemClickListener.onRemoveClick(position, item);
                }
                item.setImageUri(null);
                // Writes the cleared item back to this position and then redraws the whole grid.
                items.set(position, item);
                ReviewSmartImageGridAdapter.this.notifyDataSetChanged();
            }
        });
        // Stores the holder on the view as its tag.
        convertView2.setTag(viewHolder);
        return convertView2;
    }
}
