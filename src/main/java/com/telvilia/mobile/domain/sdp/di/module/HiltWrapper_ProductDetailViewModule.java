/*
 * Installs ProductDetailViewModule into both ViewComponent and ViewWithFragmentComponent, so its
 * bindings reach plain Hilt views and also views that have fragment bindings. The wrapper adds
 * none itself.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(
        includes = ProductDetailViewModule.class
)
@InstallIn(value={ViewComponent.class,ViewWithFragmentComponent.class})
@OriginatingElement(
        topLevelClass = ProductDetailViewModule.class
)
public final class HiltWrapper_ProductDetailViewModule {
}
