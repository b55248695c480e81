/*
 * Binds an intro VO's title and content into an intro view, unlike the information variant, which
 * shows only the content. getController returns null, and a null VO or item view makes binding a
 * no-op.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import com.telvilia.mobile.domain.review.model.dto.ReviewListIntroVO;
import com.telvilia.mobile.domain.review.widget.ReviewListIntroView;

public class ReviewListIntroViewHolder extends ReviewHeaderViewHolder<ReviewListIntroView, ReviewListIntroVO> {

    public ReviewListIntroViewHolder(final ReviewListIntroView itemView) {
        super(itemView);
    }

    @Override
    public ReviewHeaderViewController getController() {
        return null;
    }

    @Override
    public void bindData(final ReviewListIntroVO intro) {
        if(intro == null || itemView == null) return;

        getView().setTitle(intro.getTitle());
        getView().setContent(intro.getContent());
    }
}
