/*
 * Contract for fetching a MemberLoginVO asynchronously, as an RxJava Single, from a map of string
 * parameters.
 */
package com.telvilia.mobile.platform.member.authbridge;

import com.telvilia.mobile.platform.member.dto.MemberLoginVO;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface MemberInfoRepository {
    @NotNull
    Single<MemberLoginVO> get(@NotNull Map<String, String> map);
}
