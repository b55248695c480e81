/*
 * Declares a contract that loads a static policy for a key and delivers it as an RxJava Single.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface StaticPolicyRepository {
    @NotNull
    Single<StaticPolicyVO> getPolicy(@NotNull String policyKey);
}
