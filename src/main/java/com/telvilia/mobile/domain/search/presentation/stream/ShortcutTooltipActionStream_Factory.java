/*
 * A Dagger factory whose get and newInstance methods both return a new ShortcutTooltipActionStream
 * each time, with no dependencies to resolve.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortcutTooltipActionStream_Factory implements Factory<ShortcutTooltipActionStream> {
  @Override
  public ShortcutTooltipActionStream get() {
    return newInstance();
  }

  public static ShortcutTooltipActionStream newInstance() {
    return new ShortcutTooltipActionStream();
  }

  /**
   * Holds one shared factory instance, created only when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final ShortcutTooltipActionStream_Factory INSTANCE = new ShortcutTooltipActionStream_Factory();
  }
}
