/*
 * Declares a repository that sends a dormant-account reactivation request and emits the resulting
 * data once through an RxJava Single; the request parameter is required.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.platform.member.dto.ReactivateDormantData;
import com.telvilia.mobile.platform.member.dto.ReactivateRequestParam;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ReactivateDormantRepository extends Repository {
    @NotNull Single<ReactivateDormantData> reactivate(@NotNull ReactivateRequestParam param);

}
