/*
 * Supplies a non-null user agent string; implementations decide its content.
 */
package com.telvilia.mobile.paybox.foundation.config;

import org.jetbrains.annotations.NotNull;

public interface CoupayUserAgentFactory {
    @NotNull
    String create();
}
