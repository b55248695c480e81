/*
 * Declares reading and writing of the auto-translate-review enabled flag.
 */
package com.telvilia.mobile.common.data.sharedpref;

public interface AutoTranslateReviewSharedPref {
    boolean isAutoTranslateReviewEnabled();
    void setAutoTranslateReviewEnabled(final boolean isEnabled);
}
