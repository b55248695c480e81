/*
 * Factory whose get() delegates to newInstance(), so every call builds a new
 * CategoryShortcutScrollPositionSyncerImpl with no dependencies.
 */
package com.telvilia.mobile.domain.plp.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryShortcutScrollPositionSyncerImpl_Factory implements Factory<CategoryShortcutScrollPositionSyncerImpl> {
  @Override
  public CategoryShortcutScrollPositionSyncerImpl get() {
    return newInstance();
  }

  public static CategoryShortcutScrollPositionSyncerImpl newInstance() {
    return new CategoryShortcutScrollPositionSyncerImpl();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE once, when InstanceHolder is first touched.
   */
  private static final class InstanceHolder {
    static final CategoryShortcutScrollPositionSyncerImpl_Factory INSTANCE = new CategoryShortcutScrollPositionSyncerImpl_Factory();
  }
}
