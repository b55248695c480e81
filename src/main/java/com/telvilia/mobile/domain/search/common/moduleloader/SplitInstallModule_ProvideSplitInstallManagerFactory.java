/*
 * Supplies the Play split install manager for the application context as a singleton-scoped
 * binding. get reads the context from its provider and hands it to the static proxy, which asks
 * SplitInstallModule's INSTANCE for the manager, passes the result through Preconditions.d and
 * casts it to SplitInstallManager.
 */
package com.telvilia.mobile.domain.search.common.moduleloader;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SplitInstallModule_ProvideSplitInstallManagerFactory implements Factory<SplitInstallManager> {
  private Provider<Context> contextProvider;

  @Override
  public SplitInstallManager get() {
    return proxyProvideSplitInstallManager(contextProvider.get());
  }

  public static SplitInstallManager proxyProvideSplitInstallManager(Context context) {
    return (SplitInstallManager) Preconditions.d(SplitInstallModule.INSTANCE.provideSplitInstallManager(context));
  }
}
