/*
 * Lets a view bind an implicit-log data provider, which may be null.
 */
package com.telvilia.mobile.implicitlogging;

import org.jetbrains.annotations.Nullable;

public interface ImplicitLogViewBinding {
    void bindImplicit(@Nullable ImplicitLogDataProvider implicitLogDataProvider);
}
