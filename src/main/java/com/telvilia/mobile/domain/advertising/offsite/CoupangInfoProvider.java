/*
 * Interface for four nullable string lookups; getPcid and getMemberSrl may block and can throw
 * interrupted, execution or timeout exceptions, so callers must handle failure as well as null.
 */
package com.telvilia.mobile.domain.advertising.offsite;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.Nullable;

public interface CoupangInfoProvider {
  @Nullable
  String getPcid() throws InterruptedException, ExecutionException, TimeoutException;
  @Nullable
  String getMemberSrl() throws InterruptedException, ExecutionException, TimeoutException;
  @Nullable
  String getAppVersion();
  @Nullable
  String getComponentName();
}
