/*
 * Asks an implementer for the category view at a position, delivered through a callback rather
 * than returned.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface QuickCategoryView {
    void requestCategoryView(int position, @NotNull Function1<? super View, Unit> callback);
}
