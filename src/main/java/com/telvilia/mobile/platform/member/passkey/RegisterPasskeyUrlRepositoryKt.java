/*
 * Reads the passkey registration URL from the shared Member singleton on every call, never caching
 * it.
 */
package com.telvilia.mobile.platform.member.passkey;

import com.telvilia.mobile.platform.member.init.Member;

public final class RegisterPasskeyUrlRepositoryKt {

  public static final String getRegisterUrl() {
    return Member.INSTANCE.getPassKeyRegisterUrl();
  }
}
