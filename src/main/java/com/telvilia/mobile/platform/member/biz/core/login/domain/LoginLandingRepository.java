/*
 * Declares the domain-layer contract that loads login landing data, delivered once through an
 * RxJava Single.
 */
package com.telvilia.mobile.platform.member.biz.core.login.domain;

import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.platform.member.biz.core.login.dto.LoginLandingDto;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface LoginLandingRepository extends Repository {
    @NotNull
    Single<LoginLandingDto> get();
}
