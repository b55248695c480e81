/*
 * Implements the check by returning Member.checkPhoneNumberVerification2() directly, with no
 * mapping, caching or error handling of its own.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.platform.member.init.Member;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public final class CheckPhoneNumberVerificationUseCaseImpl implements CheckPhoneNumberVerificationUseCase {

    @Override
    @NotNull
    public Single<Boolean> invoke() {
        return Member.checkPhoneNumberVerification2();
    }
}
