/*
 * Logout use case that delegates to the Member singleton's logoutWithObservable, passing null, and
 * returns its Observable unchanged.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.init.Member;

import io.reactivex.rxjava3.core.Observable;

public final class LogoutUseCaseImpl implements LogoutUseCase {
    @Override
    public Observable invoke() {
        return Member.INSTANCE.logoutWithObservable(null);
    }
}
