/*
 * Declares the fragment-scoped page channels on LiveDataBus. They carry bottom button data, its
 * measured Integer, button clicks wrapped in RdsButtonWrapper, request parameter updates, nudge
 * bar and snackbar content, and String payloads for bundle option changes and wow nudge clicks.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.fragment;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO;
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo;
import com.telvilia.mobile.domain.sdp.dto.SnackBarParamVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper;
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

@ProductDetailEvent(scope = ProductDetailEvent.SCOPE_FRAGMENT)
public interface PageEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<BottomButtonItemDTO> onBottomButtonUpdate();

    @NotNull
    LiveDataBus.BusMutableLiveData<Integer> onBottomButtonMeasured();

    @NotNull
    LiveDataBus.BusMutableLiveData<RdsButtonWrapper> onBottomItemButtonClicked();

    @NotNull
    LiveDataBus.BusMutableLiveData<RequestParamInfo> updateRequestParams();

    @NotNull
    LiveDataBus.BusMutableLiveData<SnackBarParamVO> showNudgeBar();

    /**
     * Takes a SnackbarVO from the front data model, while showNudgeBar takes the domain
     * SnackBarParamVO, so the two bars carry different payload types.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<SnackbarVO> showSnackBar();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> updateBundleOptionChanged();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> wowNudgeClick();
}
