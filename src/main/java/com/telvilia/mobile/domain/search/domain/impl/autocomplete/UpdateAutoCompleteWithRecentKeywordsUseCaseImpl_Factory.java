/*
 * Dagger factory for UpdateAutoCompleteWithRecentKeywordsUseCaseImpl, which needs no dependencies,
 * so get() simply builds a new instance on each call.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAutoCompleteWithRecentKeywordsUseCaseImpl_Factory implements Factory<UpdateAutoCompleteWithRecentKeywordsUseCaseImpl> {
  @Override
  public UpdateAutoCompleteWithRecentKeywordsUseCaseImpl get() {
    return newInstance();
  }

  public static UpdateAutoCompleteWithRecentKeywordsUseCaseImpl newInstance() {
    return new UpdateAutoCompleteWithRecentKeywordsUseCaseImpl();
  }

  /**
   * Holds one shared factory, created only when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final UpdateAutoCompleteWithRecentKeywordsUseCaseImpl_Factory INSTANCE = new UpdateAutoCompleteWithRecentKeywordsUseCaseImpl_Factory();
  }
}
