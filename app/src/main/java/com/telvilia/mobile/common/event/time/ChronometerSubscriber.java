/*
 * Receives onTick, once per interval, from a Chronometer it has subscribed to.
 */
package com.telvilia.mobile.common.event.time;

/**
 * 이벤트 구독자
 *
 */
public interface ChronometerSubscriber {

    void onTick();

}
