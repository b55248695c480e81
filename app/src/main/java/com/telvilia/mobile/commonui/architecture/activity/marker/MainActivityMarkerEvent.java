/*
 * Holds a nested enum of three event codes and no other members.
 */
package com.telvilia.mobile.commonui.architecture.activity.marker;

public class MainActivityMarkerEvent {
    public enum Code {
        SECTION_SWIPE_ALLOW,
        SECTION_SWIPE_DISALLOW,
        LOGIN_AND_WISH
    }
}
