/*
 * MVP view contract for the bundle option selection screen. A presenter can close it, replace the
 * shown option list, or show either a success alert carrying restock data or a plain failure
 * alert.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BundleSetOptionView extends MvpView {
    void close();

    void updateOptionList(@NotNull List<BundleSetListItem.BundleListItemVO> bundleSetOptionItemList);

    void showRestockRequestSuccessAlert(@NotNull SdpRestockVO sdpRestockVO);

    void showRestockRequestFailAlert();
}
