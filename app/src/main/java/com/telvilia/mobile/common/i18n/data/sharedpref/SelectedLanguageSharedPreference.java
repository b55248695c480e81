/*
 * Contract for reading the stored language choice and for checking whether one was stored; the
 * read takes a default for when none was stored.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public interface SelectedLanguageSharedPreference {
    @NotNull
    public String getSelectedLanguage(@NotNull String defaultLanguage);

    public boolean hasSelectedLanguage();
}
