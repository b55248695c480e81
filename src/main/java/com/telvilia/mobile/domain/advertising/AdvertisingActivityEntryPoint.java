/*
 * Hilt entry point that exposes five advertising objects to code that cannot take them by
 * constructor injection: a DCO view provider and view manager, a UE logger, a dynamic template
 * view holder factory and a viewable impression log manager.
 */
package com.telvilia.mobile.domain.advertising;

import com.telvilia.mobile.ads.dco.ui.DcoViewProvider;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.view.viewholder.DynamicTemplateVHFactory;
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Installed in ActivityComponent, so it is fetched per activity and activity-scoped bindings
 * resolve to that activity's instances.
 */
@EntryPoint
@InstallIn({ActivityComponent.class})
public interface AdvertisingActivityEntryPoint {

    @NotNull
    DcoViewProvider getRatingStarViewProvider();

    @NotNull
    DcoViewManager getDcoViewManager();

    @NotNull
    AdUELogger getAdUELogger();

    @NotNull
    DynamicTemplateVHFactory getDynamicTemplateVHFactory();

    @NotNull
    ViewableImpressionLogManager getViewableImpressionLogManager();

}
