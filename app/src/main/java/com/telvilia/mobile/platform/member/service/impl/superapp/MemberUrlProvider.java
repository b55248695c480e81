/*
 * Contract for supplying the non-null URLs that member screens open, with one parameterless getter
 * per flow and no shared state.
 */
package com.telvilia.mobile.platform.member.service.impl.superapp;

import org.jetbrains.annotations.NotNull;

public interface MemberUrlProvider {

    @NotNull
    String getFindEmailUrl();

    @NotNull
    String getFindPasswordUrl();

    @NotNull
    String getLineOABindingUrl();
    @NotNull
    String getPhoneVerificationUrl();

    @NotNull
    String getSignUpFirstUrl();


}
