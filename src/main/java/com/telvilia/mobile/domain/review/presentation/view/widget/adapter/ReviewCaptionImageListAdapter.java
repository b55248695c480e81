/*
 * Lists images whose captions the user edits, reusing the base data set and holder creation.
 * Instead of dispatching item clicks, it gives each CaptionImageViewHolder a callback that writes
 * edited text into the ReviewCaptionImageVO at the holder's current position. getCaptionImages
 * later returns those images in list order with their latest captions. Binding handles only header
 * wrappers and caption image holders, and unlike the base class it sets no theme or RecyclerView
 * listener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.CaptionImageViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReviewCaptionImageListAdapter extends ReviewBaseAdapter {
    public ReviewCaptionImageListAdapter(Collection items,
                                         ReviewListItemViewHolderFactory headerViewHolderFactory,
                                         CommonViewTypeStore commonViewTypeStore) {
        super(items, headerViewHolderFactory, commonViewTypeStore);
    }

    /**
     * Replaces click dispatch entirely: onItemClickListener is not used by this override, and
     * other holder types get no wiring.
     */
    @Override
    protected void attachItemClick(ReviewViewHolder reviewViewHolder) {
        if (reviewViewHolder instanceof CaptionImageViewHolder) {
            ((CaptionImageViewHolder) reviewViewHolder).setCallback(new CaptionImageViewHolder.Callback() {
                @Override
                public void onCaptionTextChanged(String caption) {
                    Object item = dataSet.get(reviewViewHolder.getAdapterPosition());
                    if (item instanceof ReviewCaptionImageVO) {
                        ReviewCaptionImageVO vo = (ReviewCaptionImageVO) item;
                        vo.setCaption(caption);
                        dataSet.set(reviewViewHolder.getAdapterPosition(), vo);
                    }
                }
            });
        }
    }

    /**
     * Keeps only ReviewCaptionImageVO entries, in list order, skipping headers and any other
     * items; the initial capacity is the full item count.
     */
    public List getCaptionImages() {
        List images = new ArrayList(getItemCount());
        for (int i = 0; i < getItemCount(); i++) {
            Object item = dataSet.get(i);
            if (item instanceof ReviewCaptionImageVO) {
                images.add(item);
            }
        }
        return images;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReviewHeaderViewHolder && dataSet.get(position) instanceof ReviewHeaderDataWrapper) {
            ReviewHeaderViewHolder reviewHeaderViewHolder = (ReviewHeaderViewHolder) holder;
            reviewHeaderViewHolder.setActivityType(activityType);
            reviewHeaderViewHolder.bindData(((ReviewHeaderDataWrapper) dataSet.get(position)).getData());
            reviewHeaderViewHolder.setItemClickListener(headerItemClickListener);
        } else if (holder instanceof CaptionImageViewHolder) {
            CaptionImageViewHolder reviewViewHolder = (CaptionImageViewHolder) holder;
            prepareViewHolder(reviewViewHolder);
            reviewViewHolder.setEnabled(isViewTypeChanged(position - 1, position)); // 이전 position(before)과 현재 position(after)의 item view의 type이 변경되었는지 체크
            bindItem(reviewViewHolder, dataSet.get(position), position);
            attachItemClick(reviewViewHolder);
        }
    }
}
