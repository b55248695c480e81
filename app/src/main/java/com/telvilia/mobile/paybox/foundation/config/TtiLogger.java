/*
 * Hooks called at init, create, view creation, submit and stop, plus the logger's interceptor
 * list.
 */
package com.telvilia.mobile.paybox.foundation.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TtiLogger {
    void init();

    void onCreate();

    void onViewCreated();
    void submit();

    void onStop();
    @NotNull
    List<Object> getLogInterceptors();
}
