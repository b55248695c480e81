/*
 * Contract for anything that reports and accepts an expanded or collapsed flag.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.producthightlightandsummay;

public interface ExpandStatus {
    boolean getExpanded();

    void setExpanded(boolean z);
}
