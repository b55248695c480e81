/*
 * Lets an object expose its TextWatcher callbacks as one non-null list.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.span;

import android.text.TextWatcher;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TextWatchable {
    @NotNull
    List<TextWatcher> getWatchers();
}
