/*
 * Builds MlpActionSchemeHandler for Dagger by reading a PushBehavior and a SimpleLoginRepository
 * from two providers and handing both to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.mlp.landing;

import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpActionSchemeHandler_Factory implements Factory<MlpActionSchemeHandler> {
  private Provider<PushBehavior> behaviorProvider;

  private Provider<SimpleLoginRepository> repositoryProvider;

  @Override
  public MlpActionSchemeHandler get() {
    return newInstance(behaviorProvider.get(), repositoryProvider.get());
  }

  /**
   * Lets code that already holds both dependencies build the handler without providers; the
   * argument order matches the constructor, behavior first.
   */
  public static MlpActionSchemeHandler newInstance(PushBehavior behavior,
      SimpleLoginRepository repository) {
    return new MlpActionSchemeHandler(behavior, repository);
  }
}
