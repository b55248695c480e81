/*
 * Abstract contract for the React Native module exposed to JavaScript as "NativeBridgeModule": a
 * subclass implements each method, and the bridge dispatches calls by the name getName returns.
 * Seven of the eight methods return nothing; getCartSessionId and sendRequest report results
 * through a Promise, while getCdnUrl returns its string directly. @DoNotStrip keeps the methods
 * from being removed by ProGuard shrinking.
 */
package com.telvilia.mobile.module.nativebridge;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeBridgeSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * JavaScript looks the module up by this exact string, so renaming it breaks the binding.
   */
  public static final String NAME = "NativeBridgeModule";

  public NativeBridgeSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod()
  @DoNotStrip
  public abstract void openProductDetailWithTrackingParams(String productId, @Nullable String mode, @Nullable String serverUrl, @Nullable ReadableMap trackingParams);

  @ReactMethod()
  @DoNotStrip
  public abstract void openShareDialogWithLink(String link);

  @ReactMethod()
  @DoNotStrip
  public abstract void openUrl(@Nullable String appSchemeUrl);

  @ReactMethod()
  @DoNotStrip
  public abstract void getCartSessionId(Promise promise);

  /**
   * Runs synchronously: the JavaScript caller blocks until this returns, so it runs on the calling
   * thread instead of going through a Promise.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getCdnUrl(boolean isTestMode);

  /**
   * Only method, urlString and promise are required; a null jsonBody, extraData or contentType
   * must be handled by the subclass.
   */
  @ReactMethod()
  @DoNotStrip
  public abstract void sendRequest(String method, String urlString, @Nullable String jsonBody, @Nullable String extraData, @Nullable String contentType, Promise promise);

  @ReactMethod()
  @DoNotStrip
  public abstract void setSduiLayoutMap(ReadableMap response, String domain);

  @ReactMethod()
  @DoNotStrip
  public abstract void ttiEvent(String screenName, @Nullable String testId);
}
