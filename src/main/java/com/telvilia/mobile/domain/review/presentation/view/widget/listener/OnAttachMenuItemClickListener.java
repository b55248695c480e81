/*
 * Receives a click on one of four attach-menu entries, one method per entry.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

public interface OnAttachMenuItemClickListener {
    void onAttachTipClick();

    void onGeneralAttachClick();

    void onSmartAttachClick();

    void onVideoAttachClick();
}
