/*
 * Callback for an expand toggle; isShown is the detail state before the tap.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

public interface OnExpandClickListener {
    void onExpandClick(boolean isShown);
}
