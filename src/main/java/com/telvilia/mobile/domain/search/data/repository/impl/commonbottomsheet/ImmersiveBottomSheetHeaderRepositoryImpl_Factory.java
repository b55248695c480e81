/*
 * Dagger factory for ImmersiveBottomSheetHeaderRepositoryImpl, which needs no dependencies. get()
 * and the static newInstance both call the no-argument constructor, so each call makes a new
 * repository with its own lazily built header parts.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.commonbottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImmersiveBottomSheetHeaderRepositoryImpl_Factory implements Factory<ImmersiveBottomSheetHeaderRepositoryImpl> {
  @Override
  public ImmersiveBottomSheetHeaderRepositoryImpl get() {
    return newInstance();
  }

  public static ImmersiveBottomSheetHeaderRepositoryImpl newInstance() {
    return new ImmersiveBottomSheetHeaderRepositoryImpl();
  }

  /**
   * The holder's factory object is created when this class is first loaded.
   */
  private static final class InstanceHolder {
    static final ImmersiveBottomSheetHeaderRepositoryImpl_Factory INSTANCE = new ImmersiveBottomSheetHeaderRepositoryImpl_Factory();
  }
}
