/*
 * Calls the presenter uses to drive the option button page; FlexibleOptionButtonPage implements
 * it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;
import java.util.Map;

public interface FlexibleOptionButtonPageInterface extends SdpView {

    /**
     * The implementation receives this boolean as its thumbnail flag and passes it on to the
     * detail view.
     */
    void showVendorItem(@NonNull SdpVendorItemVO sdpVendorItemVO, boolean isAgeLimit);

    void updateOptionItem(@NonNull SdpAttributeVO attribute, @NonNull Map<String, SdpVendorItemVO> indexedVendorItems);

    void setSelectedIndex(int vendorItemIndex);

    void setTitle(@NonNull String title);

    void showEmptyOptions(@NonNull SdpVendorItemVO validPricingVendorItem);

    void setOptionUnAvailableMsg(@NonNull String unavailableMsg);

    /**
     * The middle boolean is passed to each option row as its thumbnail flag. singleAttribute picks
     * how the rows are built.
     */
    void showOptions(@NonNull List<SdpAttributeVO> options, boolean isAgeLimit, boolean singleAttribute);
}
