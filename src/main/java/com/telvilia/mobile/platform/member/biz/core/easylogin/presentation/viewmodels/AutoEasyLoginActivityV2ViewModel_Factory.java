/*
 * Builds AutoEasyLoginActivityV2ViewModel from its one dependency, an EasyLoginLogger. get() reads
 * the logger from its provider on each call and hands it to newInstance, which only runs the
 * constructor.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoEasyLoginActivityV2ViewModel_Factory implements Factory<AutoEasyLoginActivityV2ViewModel> {
  private Provider<EasyLoginLogger> loggerProvider;

  @Override
  public AutoEasyLoginActivityV2ViewModel get() {
    return newInstance(loggerProvider.get());
  }

  /**
   * Static, so a caller that already has a logger can build the view model without going through a
   * provider.
   */
  public static AutoEasyLoginActivityV2ViewModel newInstance(EasyLoginLogger logger) {
    return new AutoEasyLoginActivityV2ViewModel(logger);
  }
}
