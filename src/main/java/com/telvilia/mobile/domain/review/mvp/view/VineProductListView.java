/*
 * Adds to the review list view the call that delivers adventurer status, which may be null.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.model.dto.AdventurerStatusVO;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

public interface VineProductListView extends ReviewListMvpView {
    void showAdventurerStatus(@Nullable AdventurerStatusVO adventurerStatusVO);
}
