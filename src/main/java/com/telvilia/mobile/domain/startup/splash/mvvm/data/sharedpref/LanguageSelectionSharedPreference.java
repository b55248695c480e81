/*
 * Declares one boolean flag, read and written, that records whether the language-selection popup
 * has been shown.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref;

public interface LanguageSelectionSharedPreference {
    boolean getLanguageSelectPopupShown();

    void setLanguageSelectPopupShown(boolean shown);
}
