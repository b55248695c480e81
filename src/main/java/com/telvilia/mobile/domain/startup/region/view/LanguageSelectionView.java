/*
 * View contract for choosing a language: callers give it the list of language strings, register a
 * listener that may be null, and show or hide the view.
 */
package com.telvilia.mobile.domain.startup.region.view;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LanguageSelectionView {

    void setLanguages(@NotNull List<java.lang.String> languages);

    void setOnLanguageSelectListener(@Nullable OnSelectLanguageListener listener);

    @Nullable
    OnSelectLanguageListener getOnLanguageSelectListener();

    void show();

    void hide();

    /**
     * Callback that receives the chosen language as a non-null String.
     */
    public interface OnSelectLanguageListener {

        void onSelectLanguage(@NotNull java.lang.String language);
    }
}
