/*
 * Callbacks a delivery view uses to report a checked delivery option, the first time its radio
 * group is shown, the end of radio rendering, and a request to process a handlebar list into radio
 * options.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;

import java.util.List;

public interface LiveDeliveryChangeListener {

    void onDeliveryChanged(CompoundButton button);

    void onRadioGroupShow(@NonNull SdpVendorItemVO vendorItem);

    void onRadioDisplayed();

    void onProcessHandleBarTypeForRadioGroup(@NonNull List<SdpHandlebarDeliveryVO> handleBarList, int selectedSpeedTypeIndex, String handlebarType, boolean isSoldOut, boolean isForceUpdateType);
}
