/*
 * Dependency-free Dagger factory returning the ValidationLogger.UrlRefiner that
 * WishSingletonModule.Companion supplies; with no scope recorded, each get call reaches the module
 * method anew.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishSingletonModule_Companion_ProvideWishUrlRefinerFactory implements Factory<ValidationLogger.UrlRefiner> {
  @Override
  public ValidationLogger.UrlRefiner get() {
    return provideWishUrlRefiner();
  }

  public static ValidationLogger.UrlRefiner provideWishUrlRefiner() {
    return Preconditions.d(WishSingletonModule.Companion.provideWishUrlRefiner());
  }

  /**
   * Holds one shared factory instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final WishSingletonModule_Companion_ProvideWishUrlRefinerFactory INSTANCE = new WishSingletonModule_Companion_ProvideWishUrlRefinerFactory();
  }
}
