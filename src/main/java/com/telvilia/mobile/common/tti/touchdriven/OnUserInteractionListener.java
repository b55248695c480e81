/*
 * Notified on user interaction; TouchDrivenTtiHelper starts its logger from this call.
 */
package com.telvilia.mobile.common.tti.touchdriven;

public interface OnUserInteractionListener {
    void onUserInteraction();
}
