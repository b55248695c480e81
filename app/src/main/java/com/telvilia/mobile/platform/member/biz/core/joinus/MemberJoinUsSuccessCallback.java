/*
 * Callbacks for the end of sign-up: redirect with an optional URL, close the done fragment, or
 * finish with a required scheme string.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberJoinUsSuccessCallback {

    void memberSuccessMyJoinUsDone(@Nullable String redirectUrl);

    void memberFinishMyJoinDoneFragment();

    void memberFinishWithSchemeUrl(@NotNull String scheme);

}
