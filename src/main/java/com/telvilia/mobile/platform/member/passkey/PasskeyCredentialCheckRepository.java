/*
 * Returns the passkey credential check as a Single that emits one PasskeyCredentialCheckVO or an
 * error.
 */
package com.telvilia.mobile.platform.member.passkey;

import com.telvilia.mobile.platform.member.passkey.vo.PasskeyCredentialCheckVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PasskeyCredentialCheckRepository {

  @NotNull
  Single<PasskeyCredentialCheckVO> get();
}
