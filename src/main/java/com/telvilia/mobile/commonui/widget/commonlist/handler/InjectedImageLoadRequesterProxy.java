/*
 * Scoped proxy exposing two image loading services, an ImageLoadRequester and an
 * RdsImageLoaderService. Either getter may return null, so callers must check each one.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService;

import org.jetbrains.annotations.Nullable;

public interface InjectedImageLoadRequesterProxy extends ScopedModule.Proxy {
    @Nullable
    ImageLoadRequester getImageLoadRequester();

    @Nullable
    RdsImageLoaderService getImageLoaderHandleService();
}
