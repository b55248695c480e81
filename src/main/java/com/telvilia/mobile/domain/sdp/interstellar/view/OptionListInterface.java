/*
 * View contract for a list of attribute option rows. showAttributeOptions shows the options for
 * one attribute, and updateAttributeOptions refreshes them from the same three inputs.
 * clearOptions empties the list, setTitle sets an optional heading, and setSelectedIds passes the
 * ids of chosen items.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.Set;

public interface OptionListInterface extends SdpView {
    void setTitle(@Nullable String title);
    void showAttributeOptions(@NonNull SdpAttributeVO attributeVO,
                              @NonNull SdpAttributeDetailVO detailVO,
                              @NonNull AttributeModel model);
    void clearOptions();
    void updateAttributeOptions(@NonNull SdpAttributeVO attributeVO,
                                @NonNull SdpAttributeDetailVO detailVO,
                                @NonNull AttributeModel model);
    void setSelectedIds(@NonNull Set<Long> selectedItemIds);
}
