package com.telvilia.mobile.platform.member.di;

import dagger.internal.DaggerGenerated;

/**
 * Creates instances of the Hilt/Dagger singleton providing module.
 */
@DaggerGenerated
public final class MemberSingletonProvidingModule_Proxy {
  /**
   * Returns a new module on every call; no instance is kept here.
   */
  public static MemberSingletonProvidingModule createModule() {
    return new MemberSingletonProvidingModule();
  }
}
