/*
 * Push guide strategy that leaves the show decision to UserGuideUtils and reports itself as not
 * repeatable.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

public class PushGuideStrategyOnce implements PushGuideStrategy {
    @Override
    public boolean shouldShow() {
        return UserGuideUtils.shouldShowPushGuide();
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }
}
