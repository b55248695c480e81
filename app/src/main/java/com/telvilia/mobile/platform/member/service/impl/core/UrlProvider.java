/*
 * Supplies non-null URL strings for regular and corporate sign-up, for email and password
 * recovery, and for a join image.
 */
package com.telvilia.mobile.platform.member.service.impl.core;

import org.jetbrains.annotations.NotNull;

public interface UrlProvider {
    @NotNull String getSignUpUrl();
    @NotNull String getRequestCorporateSignUpUrl();
    @NotNull String getCorporateSignUpUrl();
    @NotNull String getFindEmailPasswordUrl();
    @NotNull String getFindPasswordUrl();
    @NotNull String getFindEmailUrl();
    @NotNull String getJoinImageUrl();
}
