/*
 * A Hilt entry point on the singleton component. It gives code outside injection the app-wide map
 * from ViewType to ViewHolderFactory and the crash reporting wrapper.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.template.ViewHolderFactory;
import com.telvilia.mobile.commonui.template.ViewType;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface UWidgetSingletonEntryPoint {

	// Keyed by ViewType, so each view type maps to at most one holder factory.
	@NotNull
	Map<ViewType, ViewHolderFactory<?>> sduiHolderFactoryMap();

	@NotNull
	CrashlyticsWrapper getCrashlyticsWrapper();
}
