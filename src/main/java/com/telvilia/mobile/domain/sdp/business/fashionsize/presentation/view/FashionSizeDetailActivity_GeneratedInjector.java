/*
 * Entry-point interface installed in the activity component:
 * Hilt_FashionSizeDetailActivity.inject() casts its component to this type and calls the single
 * method to fill the activity's fields.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FashionSizeDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FashionSizeDetailActivity_GeneratedInjector {
  void injectFashionSizeDetailActivity(FashionSizeDetailActivity fashionSizeDetailActivity);
}
