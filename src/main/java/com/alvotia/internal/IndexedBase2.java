package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class IndexedBase2 {
  public static final Lazy entries = LazyKt.lazy(StateEntryList.INSTANCE);

  public final int index;

  public IndexedBase2(int index) {
    this.index = index;
  }
}
