/*
 * Lets callers obtain two Activity classes and a package list built from the Application, all
 * declared non-null, without depending on the concrete implementation.
 */
package com.telvilia.mobile.common.di.provider;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ConfigDrivenActivityProvider {
  @NotNull
  Class<? extends Activity> getCategoryMenuActivity();

  @NotNull
  List<Object> getPackageList(@NotNull Application application);

  @NotNull
  Class<? extends Activity> getRocketDeliveryPLPActivity();
}
