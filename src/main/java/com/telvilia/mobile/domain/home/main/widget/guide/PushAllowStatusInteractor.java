/*
 * Asynchronous lookup of the device's push-allow status. Results arrive through Callback: data,
 * which may be null, or a server message.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.home.main.dto.PushAllowStatusVO;

public interface PushAllowStatusInteractor {
    void requestPushAllowStatus(@NonNull Callback callback);

    interface Callback {
        void onSuccess(@Nullable PushAllowStatusVO pushAllowStatusVO);
        void onFailure(@Nullable String rMessage);
    }
}
