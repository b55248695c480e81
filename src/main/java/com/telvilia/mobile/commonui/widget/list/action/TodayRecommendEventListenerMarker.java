/*
 * Marker interface with no members.
 */
package com.telvilia.mobile.commonui.widget.list.action;

public interface TodayRecommendEventListenerMarker {
}
