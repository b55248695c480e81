/*
 * Declares two callbacks for implicit logging on a component view: one runs when the component is
 * bound, for impressions, and one runs when it is clicked.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

import android.view.View;

import com.telvilia.mobile.common.dto.uwidget.UImplicitLogData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImplicitLogBinder {
    /**
     * The data may be null, so an implementation must accept a view that has no log payload.
     */
    void onBindComponentImpressionImplicitLog(@NotNull View view, @Nullable UImplicitLogData data);

    void sendComponentClickImplicitLog(@NotNull View view, @Nullable UImplicitLogData data);
}
