/*
 * Keeps a bottom sheet's title and subtitle as plain mutable strings that callers set and read.
 * Both start as null and are set back to null in onCleared, after the superclass's cleanup has
 * run.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet;

import androidx.lifecycle.ViewModel;

public final class NewSeasonBottomSheetViewModel extends ViewModel {

    private String title;
    private String subtitle;

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.title = null;
        this.subtitle = null;
    }
}
