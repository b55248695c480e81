/*
 * Supplies an OptInData annotated non-null, so callers need no null check.
 */
package com.telvilia.mobile.domain.notification.interfaces.optin;

import org.jetbrains.annotations.NotNull;

public interface OptInDataProvider {
    @NotNull
    OptInData getOptInData();
}
