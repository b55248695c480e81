/*
 * Registers five first-review nudge view types with the shared view holder factory set, pairing
 * each CommonViewType key with FirstReviewNudgeEntity as the payload class and a separate view
 * holder factory. All registration happens in the constructor, so the set is fully populated as
 * soon as it is created.
 */
package com.telvilia.mobile.domain.review.di.exporter;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.FirstReviewNudgeVHFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.HorizontalFirstReviewNudgeVHFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.VerticalFirstReviewNudgeLargeVHFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.VerticalFirstReviewNudgeVHFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.VerticalFirstReviewPopupVHFactory;

public final class ReviewCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

    public ReviewCommonViewHolderFactorySet() {
        super();
        // All five entries share FirstReviewNudgeEntity as the payload class and differ only in
        // view type and factory, so adding a variant means one more registerEntity call with a new
        // type and factory.
        registerEntity(CommonViewType.FIRST_REVIEW_NUDGE, FirstReviewNudgeEntity.class, new FirstReviewNudgeVHFactory());
        registerEntity(CommonViewType.VERTICAL_FIRST_REVIEW_NUDGE, FirstReviewNudgeEntity.class, new VerticalFirstReviewNudgeVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_FIRST_REVIEW_NUDGE, FirstReviewNudgeEntity.class, new HorizontalFirstReviewNudgeVHFactory());
        registerEntity(CommonViewType.VERTICAL_FIRST_REVIEW_NUDGE_LARGE, FirstReviewNudgeEntity.class, new VerticalFirstReviewNudgeLargeVHFactory());
        registerEntity(CommonViewType.VERTICAL_FIRST_REVIEW_POPUP, FirstReviewNudgeEntity.class, new VerticalFirstReviewPopupVHFactory());
    }
}
