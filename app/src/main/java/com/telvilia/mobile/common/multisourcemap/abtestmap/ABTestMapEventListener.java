/*
 * Callback that receives each A/B test map key read along with its non-null string value.
 */
package com.telvilia.mobile.common.multisourcemap.abtestmap;

import org.jetbrains.annotations.NotNull;

public interface ABTestMapEventListener {
    void onGet(@NotNull InternalABTestMapKey key, @NotNull String value);
}
