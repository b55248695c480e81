/*
 * Lets code that Hilt does not inject fetch these singleton-component objects by asking for this
 * interface, as through Hilt's EntryPoints.get. Each getter returns whatever the singleton graph
 * binds for its type.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.malfunction.ValidationLogger;
import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.domain.sdp.di.wiringservice.HandleBarNotificationStyleService;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpUActionHandler;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@InstallIn(SingletonComponent.class)
@EntryPoint
public interface SdpModuleEntryPoint {
    @NotNull
    HandleBar getHandleBar();

    /**
     * This getter asks for the concrete DisparityComponentProviderImpl with its exact type
     * argument rather than an interface. A binding for precisely that parameterized type must
     * therefore exist in the singleton graph.
     */
    @NotNull
    DisparityComponentProviderImpl<HandleBarNotificationStyleService> getHandleBarNotificationProvider();

    @NotNull
    ValidationLogger getValidationLogger();

    @NotNull
    FeatureFlagMap getFeatureFlagMap();

    /**
     * It returns the assisted factory rather than a handler, so the caller supplies the handler's
     * call-site arguments when creating one.
     */
    @NotNull
    SdpUActionHandler.AssistedFactory getSdpUActionHandlerFactory();
}
