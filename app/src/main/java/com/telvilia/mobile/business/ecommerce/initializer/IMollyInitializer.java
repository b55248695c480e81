/*
 * Contract for a single setup call that takes a non-null Context.
 */
package com.telvilia.mobile.business.ecommerce.initializer;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IMollyInitializer {
    void init(@NotNull Context context);
}
