/*
 * Three operations on nullable views: a bottom-divider toggle, an app-bar scroll update given the
 * vertical offset and total scroll range, and a visibility update that also takes a non-null
 * Boolean callback.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceShortcutBehavior {
    void showBottomDivider(boolean show);

    void updateOnAppBarScrolled(@Nullable ViewGroup viewGroup, @Nullable View firstView, @Nullable View secondView, @Nullable View thirdView, int verticalOffset, int totalScrollRange);

    void updateServiceFilterVisibility(@Nullable ViewGroup viewGroup, @Nullable View firstView, @Nullable View secondView, @Nullable View thirdView, int visibility, @NotNull Function1<? super Boolean, Unit> callback);
}
