/*
 * Supplies a view's implicit-log data; the result may be null.
 */
package com.telvilia.mobile.implicitlogging;

import org.jetbrains.annotations.Nullable;

public interface ImplicitLogDataProvider {
    @Nullable
    ImplicitLogData provideImplicitLog();
}
