/*
 * Retrofit endpoint that fetches sign-up main-image data. The caller gives the full or relative
 * URL and a map of query parameters. The reply is emitted as an RxJava Observable of
 * NetworkResponse wrapping SignUpVO.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.network.api;

import com.telvilia.mobile.platform.member.biz.core.joinus.model.dto.SignUpVO;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface JoinUsApi {

    @GET
    @NotNull
    Observable<NetworkResponse<SignUpVO>> getMainImage(@Url @NotNull String url, @QueryMap @NotNull Map<String, String> options);

}
