/*
 * Declares two tooltip LiveDataBus channels: one carries a String to execute, and one hands an
 * OverLayerStrategyManager to whoever sets up the overlayer controller.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.OverLayerStrategyManager;

import org.jetbrains.annotations.NotNull;

public interface ToolTipEvent {

    @NotNull
    LiveDataBus.BusMutableLiveData<String> execute();

    @NotNull
    LiveDataBus.BusMutableLiveData<OverLayerStrategyManager> initOverLayerController();

}
