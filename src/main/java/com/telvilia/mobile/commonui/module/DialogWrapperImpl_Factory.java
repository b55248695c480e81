/*
 * Dagger factory that builds the dialog wrapper through its no-arg constructor; get forwards to
 * newInstance, so every call returns a fresh instance with no caching here.
 */
package com.telvilia.mobile.commonui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DialogWrapperImpl_Factory implements Factory<DialogWrapperImpl> {
  @Override
  public DialogWrapperImpl get() {
    return newInstance();
  }

  public static DialogWrapperImpl newInstance() {
    return new DialogWrapperImpl();
  }

  /**
   * Holder class initialized on first access, which gives a lazily created single factory
   * instance.
   */
  private static final class InstanceHolder {
    static final DialogWrapperImpl_Factory INSTANCE = new DialogWrapperImpl_Factory();
  }
}
