/*
 * Dagger Factory for BottomSheetWebviewActionStream: get forwards to the static newInstance, which
 * constructs a new stream every time, so sharing depends on how the binding is scoped.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
})
public final class BottomSheetWebviewActionStream_Factory implements Factory<BottomSheetWebviewActionStream> {
  @Override
  public BottomSheetWebviewActionStream get() {
    return newInstance();
  }

  public static BottomSheetWebviewActionStream newInstance() {
    return new BottomSheetWebviewActionStream();
  }

  // INSTANCE is created lazily when this nested holder class is first initialized.
  private static final class InstanceHolder {
    static final BottomSheetWebviewActionStream_Factory INSTANCE = new BottomSheetWebviewActionStream_Factory();
  }
}
