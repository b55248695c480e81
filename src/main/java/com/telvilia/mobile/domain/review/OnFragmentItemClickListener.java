/*
 * One no-argument callback fired when a fragment item is clicked.
 */
package com.telvilia.mobile.domain.review;

public interface OnFragmentItemClickListener {
    void onFragmentItemClick();
}
