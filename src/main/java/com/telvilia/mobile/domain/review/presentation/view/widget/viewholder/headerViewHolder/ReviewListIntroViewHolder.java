/*
 * Fills a ReviewListIntroView's title and content from a ReviewListIntroVO, with no view
 * controller.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import com.telvilia.mobile.domain.review.dto.ReviewListIntroVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListIntroView;

public class ReviewListIntroViewHolder extends ReviewHeaderViewHolder<ReviewListIntroView, ReviewListIntroVO> {

    public ReviewListIntroViewHolder(ReviewListIntroView view) {
        super(view);
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        return null;
    }

    @Override
    public void bindData(ReviewListIntroVO data) {
        // Null data, or a missing itemView, leaves the view as it was. The previous title and
        // content stay visible.
        if (data != null && itemView != null) {
            getView().setTitle(data.getTitle());
            getView().setContent(data.getContent());
        }
    }
}
