/*
 * Interface whose single method builds a non-null map of string attributes from a Context.
 */
package com.telvilia.mobile.domain.livestream.config;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AttrsFactory {

    // attributes 리턴
    @NotNull
    public Map<String, String> create(@NotNull Context context);

}
