/*
 * Shows a reviewer profile row whose item view is itself a ReviewerProfileView, as the factory
 * builds it for PROFILE.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;

import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewerProfileView;

public class ReviewProfileViewHolder extends ReviewViewHolder {
    private ReviewerProfileView profileView;

    public ReviewProfileViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View view) {
        profileView = (ReviewerProfileView) view;
    }

    @Override
    public void bind(Object data) {
        // data must be a ReviewerProfileVO; anything else throws ClassCastException.
        profileView.update((ReviewerProfileVO) data);
    }
}
