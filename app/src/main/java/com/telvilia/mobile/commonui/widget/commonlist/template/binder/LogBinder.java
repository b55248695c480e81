/*
 * Declares one hook that attaches log data of any type to a view; that data may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogBinder {
    void bindLog(@NotNull View view, @Nullable Object data);
}
