/*
 * Exposes the active network type, the operator name and a refined operator name as non-null
 * strings, and the signal level as an int.
 */
package com.telvilia.mobile.common.util;

import org.jetbrains.annotations.NotNull;

public interface NetworkInfoProvider {

    @NotNull
    String getActiveNetworkType();

    @NotNull
    String getOperatorName();

    @NotNull
    String getRefinedOperatorName();
    int getSignalLevel();

}
