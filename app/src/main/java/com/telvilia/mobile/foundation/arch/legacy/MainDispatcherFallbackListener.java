/*
 * Callback that is handed a MainDispatcherDiagnostics value through onDiagnosticsCollected.
 */
package com.telvilia.mobile.foundation.arch.legacy;

import org.jetbrains.annotations.NotNull;

public interface MainDispatcherFallbackListener {
    public void onDiagnosticsCollected(@NotNull MainDispatcherDiagnostics diagnostics);
}
