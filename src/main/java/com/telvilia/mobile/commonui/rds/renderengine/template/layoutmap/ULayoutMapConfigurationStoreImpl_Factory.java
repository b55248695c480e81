/*
 * Dagger factory for ULayoutMapConfigurationStoreImpl, which takes no dependencies. get delegates
 * to newInstance, which builds a new store each time it is called.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata

@QualifierMetadata

@DaggerGenerated

@SuppressWarnings({
    "unchecked",

    "rawtypes"

})

public final class ULayoutMapConfigurationStoreImpl_Factory implements Factory<ULayoutMapConfigurationStoreImpl> {

  @Override

  public ULayoutMapConfigurationStoreImpl get() {

    return newInstance();

  }

  public static ULayoutMapConfigurationStoreImpl newInstance() {

    return new ULayoutMapConfigurationStoreImpl();

  }

  // The holder defers creating the shared factory until INSTANCE is first accessed.
  private static final class InstanceHolder {

    static final ULayoutMapConfigurationStoreImpl_Factory INSTANCE = new ULayoutMapConfigurationStoreImpl_Factory();

  }

}
