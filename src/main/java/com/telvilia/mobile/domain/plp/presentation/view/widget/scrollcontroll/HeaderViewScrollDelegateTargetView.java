/*
 * Defines a contract for handing back one non-null Android View.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface HeaderViewScrollDelegateTargetView {
    @NotNull
    View getView();

}
