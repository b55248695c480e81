/*
 * A Hilt entry point installed in the activity component. It lets code outside injection fetch the
 * activity-level template provider and the cart state update use case.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({ActivityComponent.class})
public interface UWidgetActivityEntryPoint {

	// Resolved through the activity component, so each activity gets its own binding, not a
	// singleton one.
	@NotNull
	UTemplateProvider getUTemplateProvider();

	@NotNull
	UpdateItemCartStateUseCase getUpdateItemCartStateUseCase();
}
