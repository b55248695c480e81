/*
 * A single method that receives a non-null context and a non-null event model to decorate.
 */
package com.telvilia.mobile.common.logger.fluent.newlog;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ModelDecorator {
    void decorate(@NotNull Context context, @NotNull EventModel eventModel);
}
