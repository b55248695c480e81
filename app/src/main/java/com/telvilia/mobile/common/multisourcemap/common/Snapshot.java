/*
 * Read access to one value of type V, which may be null.
 */
package com.telvilia.mobile.common.multisourcemap.common;

import org.jetbrains.annotations.Nullable;

public interface Snapshot<V> {
    @Nullable V getValue();
}
