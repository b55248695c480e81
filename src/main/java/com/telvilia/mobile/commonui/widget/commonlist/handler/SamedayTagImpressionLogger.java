/*
 * Declares a scoped logger for Sameday tag impressions, keyed by an identifier that may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface SamedayTagImpressionLogger extends ScopedModule.Logger {
    void logImpression(@Nullable String identifier);
}
