/*
 * Dagger-generated factory that builds the login landing repository from a MemberApi. Each get()
 * call takes the API from its provider and constructs a new repository through newInstance.
 * newInstance can also be called directly with an API already in hand.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import com.telvilia.mobile.platform.member.network.api.MemberApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginLandingRepositoryImpl_Factory implements Factory<LoginLandingRepositoryImpl> {
  private Provider<MemberApi> apiProvider;

  public static LoginLandingRepositoryImpl newInstance(MemberApi api) {
    return new LoginLandingRepositoryImpl(api);
  }

  @Override
  public LoginLandingRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }
}
