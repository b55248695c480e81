/*
 * Adds to SdpView a single call that hands the view its non-null InitParams.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface PreloadView extends SdpView {
    void bindInitParams(@NonNull InitParams initParams);
}
