/*
 * A Dagger factory that builds the ViewType-to-SingleLegoDataBinderFactory map. get() takes a raw
 * Set from setProvider and hands it to createInstance. createInstance turns it into the map
 * through the module companion and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.commonui.template.ViewType;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.SingleLegoDataBinderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UWidgetSingletonModule_Companion_ProvideSduiBinderFactoryMapFactory implements Factory<Map<ViewType, SingleLegoDataBinderFactory>> {

	private Provider setProvider;

	/**
	 * Uses raw Set and Map types, so element types are not checked here.
	 */
	public static Map createInstance(Set set) {
		return (Map) Preconditions.d(UWidgetSingletonModule.Companion.provideSduiBinderFactoryMap(set));
	}

	@Override
	public Map get() {
		return createInstance((Set) this.setProvider.get());
	}
}
