package com.telvilia.mobile.domain.travel.foundation;

import android.view.View;

/**
 * Click callback that hands the handler the item bound to the clicked view.
 */
public interface TravelOnClickListener<R> {
    /**
     * @param view clicked view
     * @param data data bound to the view
     */
    void onClickView(View view, R data);
}
