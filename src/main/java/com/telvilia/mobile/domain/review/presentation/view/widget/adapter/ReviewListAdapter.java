/*
 * Review list adapter that adds per-type click and bound listeners and a review target on top of
 * the base adapter. Creation goes through the base class first; ReviewListItemViewHolder and
 * ReviewListRevampItemViewHolder then receive the bound listener. Binding also goes through the
 * base class, which calls prepareViewHolder and attachItemClick, before the target is set on
 * header and review holders. The listeners are handed out only at creation or bind, so they must
 * be set before the holders that need them are created or bound.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListRevampItemViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

import java.util.Collection;

public class ReviewListAdapter extends ReviewBaseAdapter {
    private ReviewListItemViewHolder.OnReviewListItemClickListener clickListener;
    private ReviewListItemViewHolder.OnReviewListItemBoundListener boundListener;
    /**
     * Private and assigned only here, so every bound header and review holder receives PRODUCT.
     */
    private ReviewConstants.ReviewTarget reviewTarget = ReviewConstants.ReviewTarget.PRODUCT;

    public ReviewListAdapter(Collection items,
                             ReviewListItemViewHolderFactory headerViewHolderFactory,
                             CommonViewTypeStore commonViewTypeStore) {
        super(items, headerViewHolderFactory, commonViewTypeStore);
    }

    @Override
    protected void attachItemClick(ReviewViewHolder reviewViewHolder) {
        if (reviewViewHolder instanceof ReviewListItemViewHolder) {
            ((ReviewListItemViewHolder) reviewViewHolder).setClickListener(clickListener);
        } else if (reviewViewHolder instanceof ReviewListRevampItemViewHolder) {
            ((ReviewListRevampItemViewHolder) reviewViewHolder).setClickListener(clickListener);
        } else {
            reviewViewHolder.setListListener(reviewListListener);
        }
    }

    @Override
    protected void prepareViewHolder(ReviewViewHolder reviewViewHolder) {
        if (activityType == null) {
            reviewViewHolder.setActivityType(ReviewActivityType.LIST);
        } else {
            reviewViewHolder.setActivityType(activityType);
        }
    }

    public void setBoundListener(ReviewListItemViewHolder.OnReviewListItemBoundListener boundListener) {
        this.boundListener = boundListener;
    }

    public void setClickListener(ReviewListItemViewHolder.OnReviewListItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof ReviewHeaderViewHolder && dataSet.get(position) instanceof ReviewHeaderDataWrapper) {
            ((ReviewHeaderViewHolder) holder).setReviewTarget(reviewTarget);
        } else if (holder instanceof ReviewViewHolder) {
            ((ReviewViewHolder) holder).setTarget(reviewTarget);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder instanceof ReviewListItemViewHolder && boundListener != null) {
            ((ReviewListItemViewHolder) holder).setBoundListener(boundListener);
            return holder;
        }
        if (holder instanceof ReviewListRevampItemViewHolder && boundListener != null) {
            ((ReviewListRevampItemViewHolder) holder).setBoundListener(boundListener);
        }

        return holder;
    }
}
