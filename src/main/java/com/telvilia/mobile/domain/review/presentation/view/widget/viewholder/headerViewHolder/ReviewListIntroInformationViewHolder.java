/*
 * Sets the content text of a ReviewListIntroInformationView from a ReviewListIntroVO, and has no
 * view controller.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import com.telvilia.mobile.domain.review.dto.ReviewListIntroVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListIntroInformationView;

public class ReviewListIntroInformationViewHolder extends ReviewHeaderViewHolder<ReviewListIntroInformationView, ReviewListIntroVO> {

    /**
     * The superclass receives null as its view. bindData therefore checks itemView for null before
     * touching getView().
     */
    protected ReviewListIntroInformationViewHolder() {
        super(null);
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        return null;
    }

    @Override
    public void bindData(ReviewListIntroVO data) {
        if (data != null && itemView != null) {
            getView().setContent(data.getContent());
        }
    }
}
