/*
 * View state with no fields that signals the error view. The private constructor makes INSTANCE
 * its only object.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate;

import com.telvilia.mobile.foundation.arch.ViewState;

import org.jetbrains.annotations.NotNull;

public final class ShowErrorView implements ViewState {

    @NotNull
    public static final ShowErrorView INSTANCE = new ShowErrorView();

    private ShowErrorView() {
    }
}
