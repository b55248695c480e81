/*
 * Contract for reading and writing one stored pcId: reads may return null, writes may not.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DefaultPreference {
    @Nullable
    String getPcId();

    void setPcId(@NotNull String _pcId);
}
