/*
 * Shows a reviewer-recommendation pager row in a list and opens a detail dialog when a product in
 * it is tapped. createView returns an empty placeholder View for entities that are not
 * ReviewerRecommendListEntity. Otherwise it reuses or inflates a ReviewerRecommendViewHolder,
 * binds the entity and tags the view with the holder. Product taps wrap the review entity in a
 * Bundle and pass a ReviewerRecommendFragment to showDialog.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRecommendListEntity;
import com.telvilia.mobile.domain.review.model.dto.ReviewerReviewEntityVO;
import com.telvilia.mobile.domain.review.widget.ReviewerProductPagerAdapter;
import com.telvilia.mobile.domain.review.widget.ReviewerRecommendFragment;

import java.util.List;

public class ReviewerRecommendPagerDelegate extends ListItemDelegate {

    public ReviewerRecommendPagerDelegate() {
        super(SubViewType.REVIEWER_RECOMMEND_ROLLING);
    }

    @Override
    public View createView(final Context context, String id, int pos, ViewGroup parent, View view, List<ListItemEntity> items, boolean data) {

        if (!(items.get(pos) instanceof ReviewerRecommendListEntity)) {
            // The placeholder carries no tag, so when it is recycled isReviewerViewHolder fails
            // and a real layout is inflated.
            return new View(context);
        }
        ReviewerRecommendListEntity reviewerEntity = (ReviewerRecommendListEntity) items.get(pos);
        final ReviewerRecommendViewHolder holder;

        if (isReviewerViewHolder(view)) {
            holder = (ReviewerRecommendViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_reviewer_recommend_view, parent, false);
            holder = new ReviewerRecommendViewHolder(view);
            // The click listener is attached only when a holder is created, so reused holders keep
            // the listener and the context captured at that time.
            holder.setProductClickListener(
                    new ReviewerProductPagerAdapter.ReviewerProductClickListener() {
                        @Override
                        public void onProductClick(ReviewerReviewEntityVO entity) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("reviewEntity", entity);
                            showDialog(context, ReviewerRecommendFragment.newInstance(bundle));
                        }
                    }
            );
        }
        holder.bind(reviewerEntity);
        view.setTag(holder);

        return view;
    }
    private boolean isReviewerViewHolder(View view) {
        if (view == null) return false;
        return view.getTag() instanceof ReviewerRecommendViewHolder;
    }

    /**
     * The context must be a FragmentActivity or the cast throws. Any fragment already tagged
     * "dialog" is removed in the same transaction, so repeated taps leave a single dialog, and the
     * back stack entry lets Back dismiss it.
     */
    private void showDialog(final Context context, DialogFragment dialogFragment) {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        dialogFragment.show(ft, "dialog");
    }
}
