/*
 * Exposes a single debug flag, read through getShowRipple.
 */
package com.telvilia.mobile.paybox.foundation.config;

public interface DebugProvider {
    boolean getShowRipple();
}
