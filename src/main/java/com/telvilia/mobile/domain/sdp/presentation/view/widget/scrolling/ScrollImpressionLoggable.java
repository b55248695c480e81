/*
 * Lets a caller ask an implementing component to send its impression log.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling;

public interface ScrollImpressionLoggable {

    void sendImpressionLog();

}
