/*
 * Read-only pair of strings, both annotated non-null: a last-viewed date and a push state.
 */
package com.telvilia.mobile.domain.notification.interfaces.optin;

import org.jetbrains.annotations.NotNull;

public interface OptInData {
    @NotNull
    String getLastViewedDate();

    @NotNull
    String getPushState();
}
