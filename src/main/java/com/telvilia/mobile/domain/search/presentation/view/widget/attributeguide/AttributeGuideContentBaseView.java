/*
 * Contract for a view piece bound to data of type T. canNotBind reports whether the data can't be
 * shown, generateView may return null, and viewSource is declared non-null.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AttributeGuideContentBaseView<T> {
    boolean canNotBind(T data);

    @Nullable
    View generateView(T data);

    @NotNull
    View viewSource();
}
