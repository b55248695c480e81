/*
 * Abstracts SDP dialog handling: it shows or dismisses a progress indicator with an optional
 * message and shows a retry dialog that reports back through a GenericCallback.
 */
package com.telvilia.mobile.domain.sdp.interfaces.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.interfaces.model.GenericCallback;

public interface SdpDialogHelperInterface {
  void dismissProgressBar();

  void showProgressBar(@Nullable String message);

  void showRetryDialog(@Nullable String message, @NonNull GenericCallback<Object> callback);
}
