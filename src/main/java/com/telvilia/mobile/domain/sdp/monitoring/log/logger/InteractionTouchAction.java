/*
 * Two touch callbacks, one for an action-up event and one for touch movement.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger;

public interface InteractionTouchAction {
    void onActionUp();
    void onTouchMoved();
}
