/*
 * Contract for showing a dialog with an optional message and reporting back through a required
 * callback.
 */
package com.telvilia.mobile.domain.sdp.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.GenericCallback;

public interface SdpDialogHelperInterface {

    void showDialog(@Nullable final String message, @NonNull final GenericCallback<Object> callback);

}
