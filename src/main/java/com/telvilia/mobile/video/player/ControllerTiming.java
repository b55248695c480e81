/*
 * Declares two controller timing choices, STANDARD and HIDE_ON_READY.
 */
package com.telvilia.mobile.video.player;

public enum ControllerTiming {
    STANDARD,
    HIDE_ON_READY;
}
