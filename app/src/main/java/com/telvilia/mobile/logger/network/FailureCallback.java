/*
 * Callback contract that receives the exception when an operation fails.
 */
package com.telvilia.mobile.logger.network;

import org.jetbrains.annotations.NotNull;

public interface FailureCallback {
    void onFailure(@NotNull Exception e);
}
