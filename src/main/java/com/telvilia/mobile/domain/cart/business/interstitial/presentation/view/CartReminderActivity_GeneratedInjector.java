/*
 * Declares the entry point that Hilt's activity component implements; Hilt_CartReminderActivity
 * casts its generated component to this interface to fill the activity's fields.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartReminderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CartReminderActivity_GeneratedInjector {
    void injectCartReminderActivity(CartReminderActivity cartReminderActivity);
}
