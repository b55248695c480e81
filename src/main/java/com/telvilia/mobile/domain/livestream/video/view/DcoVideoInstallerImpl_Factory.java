/*
 * Dagger factory for DcoVideoInstallerImpl, which takes no dependencies. get() and newInstance()
 * build a new instance on each call, and InstanceHolder keeps one shared factory that is created
 * when that holder class is first used.
 */
package com.telvilia.mobile.domain.livestream.video.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DcoVideoInstallerImpl_Factory implements Factory<DcoVideoInstallerImpl> {
  @Override
  public DcoVideoInstallerImpl get() {
    return newInstance();
  }

  public static DcoVideoInstallerImpl newInstance() {
    return new DcoVideoInstallerImpl();
  }

  private static final class InstanceHolder {
    static final DcoVideoInstallerImpl_Factory INSTANCE = new DcoVideoInstallerImpl_Factory();
  }
}
