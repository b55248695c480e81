/*
 * Lists caption images for editing, reusing the base adapter's data set and writing caption edits
 * back into it. Each CaptionImageViewHolder gets a text callback in place of a click listener, and
 * each caption change updates the ReviewCaptionImageVO at the holder's current position.
 * getCaptionImages then returns those same edited objects in list order, skipping headers and
 * other items. Header rows are bound with activity type, data and click listener, and among other
 * rows only CaptionImageViewHolder rows are bound.
 */
package com.telvilia.mobile.domain.review.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.widget.viewholder.CaptionImageViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReviewCaptionImageListAdapter extends ReviewBaseAdapter {
    public ReviewCaptionImageListAdapter(Collection<?> items, ReviewListItemViewHolderFactory viewHolderFactory) {
        super((Collection) items, viewHolderFactory);
    }

    @Override
    protected void attachItemClickListener(final ReviewViewHolder holder) {
        // Only caption holders get a callback; other holders receive no click wiring from this
        // override.
        if (holder instanceof CaptionImageViewHolder) {
            ((CaptionImageViewHolder) holder).setCallback(new CaptionImageViewHolder.Callback() {
                @Override
                public void onCaptionChanged(String text) {
                    // The position is read when the text changes, so the edit lands on the item
                    // the holder shows now; a non-caption item at that position is left untouched.
                    Object item = ReviewCaptionImageListAdapter.this.dataSet.get(holder.getAdapterPosition());
                    if (item instanceof ReviewCaptionImageVO) {
                        ReviewCaptionImageVO caption = (ReviewCaptionImageVO) item;
                        caption.setCaption(text);
                        // Writes the same mutated object back to its index.
                        ReviewCaptionImageListAdapter.this.dataSet.set(holder.getAdapterPosition(), caption);
                    }
                }
            });
        }
    }

    public List<ReviewCaptionImageVO> getCaptionImages() {
        // Sized to the full item count even though headers are skipped; the list holds the data
        // set's own objects, so later caption edits show up in it.
        List<ReviewCaptionImageVO> images = new ArrayList(getItemCount());
        for (int i = 0; i < getItemCount(); i++) {
            Object item = this.dataSet.get(i);
            if (item instanceof ReviewCaptionImageVO) {
                images.add((ReviewCaptionImageVO) item);
            }
        }
        return images;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ((holder instanceof ReviewHeaderViewHolder) && (this.dataSet.get(position) instanceof ReviewHeaderDataWrapper)) {
            ReviewHeaderViewHolder headerViewHolder = (ReviewHeaderViewHolder) holder;
            headerViewHolder.setActivityType(this.activityType);
            headerViewHolder.bindData(((ReviewHeaderDataWrapper) this.dataSet.get(position)).getData());
            headerViewHolder.setClickListener(this.headerItemClickListener);
        } else if (holder instanceof CaptionImageViewHolder) {
            ReviewViewHolder reviewViewHolder = (CaptionImageViewHolder) holder;
            prepareViewHolder(reviewViewHolder);
            reviewViewHolder.setSelected(hasTypeChanged(position - 1, position));
            bindItem(reviewViewHolder, this.dataSet.get(position), position);
            attachItemClickListener(reviewViewHolder);
        }
    }
}
