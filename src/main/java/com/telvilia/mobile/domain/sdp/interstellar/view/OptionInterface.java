/*
 * View contract for an option screen that receives a whole AttributeModel at once through setData.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface OptionInterface extends SdpView {
    void setData(@NonNull AttributeModel data);
}
