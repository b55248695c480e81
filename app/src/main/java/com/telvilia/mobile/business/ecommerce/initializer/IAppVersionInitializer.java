/*
 * Contract for a setup step that is handed the application Context to initialize with.
 */
package com.telvilia.mobile.business.ecommerce.initializer;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IAppVersionInitializer {
    void init(@NotNull Context applicationContext);
}
