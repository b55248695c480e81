/*
 * Defines the event type strings click, swipe and scroll, with a source-only StringDef annotation
 * so that lint can flag any other string passed where an EventType is expected.
 */
package com.telvilia.mobile.domain.sdp.log;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventTypes {
    public static final String CLICK_TYPE = "click";
    public static final String SWIPE_TYPE = "swipe";
    public static final String SCROLL_TYPE = "scroll";

    @StringDef({CLICK_TYPE, SWIPE_TYPE, SCROLL_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    @interface EventType {
    }
}
