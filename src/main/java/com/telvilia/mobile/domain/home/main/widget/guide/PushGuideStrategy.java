/*
 * Decides whether the first push guide or the monthly reminder is due.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

public interface PushGuideStrategy {
    boolean shouldShowInitialGuide();
    boolean shouldShowMonthlyReminder();
}
