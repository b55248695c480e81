/*
 * Contract for subscribing to web event ids, unsubscribing, and reading the current event, which
 * may be null.
 */
package com.telvilia.mobile.paybox.foundation.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IWebEventStoreOwner {
  public void subscribe(@NotNull String... eventIdList);
  public void unsubscribe();
  @Nullable
  public String getWebEvent();

}
