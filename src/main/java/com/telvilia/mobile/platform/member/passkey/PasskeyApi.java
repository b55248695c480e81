/*
 * Retrofit interface for two passkey POST calls, each of which returns an RxJava Single wrapping a
 * NetworkResponse. One call fetches the registration URL payload, and the other checks whether a
 * passkey credential exists.
 */
package com.telvilia.mobile.platform.member.passkey;

import com.telvilia.mobile.platform.member.network.NetworkResponse;
import com.telvilia.mobile.platform.member.passkey.vo.PasskeyCredentialCheckVO;
import com.telvilia.mobile.platform.member.passkey.vo.RegisterPasskeyV2VO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PasskeyApi {

  /**
   * The body is typed as Object, so the configured Retrofit converter serializes whatever the
   * caller passes in. The request is issued when the Single is subscribed.
   */
  @POST("/modular/v1/endpoints/12863/token/action/generate")
  @NotNull
  Single<NetworkResponse<RegisterPasskeyV2VO>> obtainRequestUrl(@NotNull @Body final Object requestParam);

  @POST("/modular/v1/endpoints/12878/identities/passkey/exist/by/uuid")
  @NotNull
  Single<NetworkResponse<PasskeyCredentialCheckVO>> checkPasskeyCredentialExists(@NotNull @Body final Object requestParam);
}
