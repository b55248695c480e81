package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * getSwipeableView may return null by contract.
 */
public interface Swipeable {
    /**
     * @return : RecyclerView에서 Swipe 가 적용되는 뷰를 반환한다
     */
    @Nullable
    View getSwipeableView();
}
