/*
 * Single callback fired when a fragment's top button is clicked.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

public interface OnFragmentItemClickListener {
    void onTopButtonClick();
}
