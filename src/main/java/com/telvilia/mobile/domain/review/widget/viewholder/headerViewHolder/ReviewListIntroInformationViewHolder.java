/*
 * Shows only the content text of an intro VO in an intro information view; getController returns
 * null, and binding is skipped when the VO or the item view is null.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import com.telvilia.mobile.domain.review.model.dto.ReviewListIntroVO;
import com.telvilia.mobile.domain.review.widget.ReviewListIntroInformationView;

public class ReviewListIntroInformationViewHolder
        extends ReviewHeaderViewHolder<ReviewListIntroInformationView, ReviewListIntroVO> {

    protected ReviewListIntroInformationViewHolder() {
        super(null);
    }

    @Override
    public ReviewHeaderViewController getController() {
        return null;
    }

    @Override
    public void bindData(final ReviewListIntroVO intro) {
        if(intro == null || itemView == null) return;

        getView().setContent(intro.getContent());
    }
}
