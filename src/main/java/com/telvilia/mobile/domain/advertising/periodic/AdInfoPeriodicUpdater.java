/*
 * One-method interface for starting periodic updates with a non-null Context.
 */
package com.telvilia.mobile.domain.advertising.periodic;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface AdInfoPeriodicUpdater {
  void startPeriodicUpdate(@NotNull Context context);
}
