/*
 * Callback telling a listener an expandable section was just toggled.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

public interface OnExpandClickListener {
    void onExpandClick(boolean isExpanded);
}
