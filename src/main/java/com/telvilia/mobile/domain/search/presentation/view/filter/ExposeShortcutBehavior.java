/*
 * One method that takes a nullable ViewGroup and View and returns a nullable View.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface ExposeShortcutBehavior {
    @Nullable
    View resetShortcut(@Nullable ViewGroup viewGroup, @Nullable View view);
}
