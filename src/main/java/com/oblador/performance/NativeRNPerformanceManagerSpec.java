/*
 * Abstract base for the React Native module named "RNPerformanceManager"; a subclass supplies
 * addListener and removeListeners, which the event emitter on the JavaScript side calls, and
 * getName fixes the name the bridge registers.
 */
package com.oblador.performance;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeRNPerformanceManagerSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "RNPerformanceManager";

  public NativeRNPerformanceManagerSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod()
  @DoNotStrip
  public abstract void addListener(String eventType);

  /**
   * The count arrives as a double because numbers from JavaScript cross the bridge as doubles.
   */
  @ReactMethod()
  @DoNotStrip
  public abstract void removeListeners(double count);
}
