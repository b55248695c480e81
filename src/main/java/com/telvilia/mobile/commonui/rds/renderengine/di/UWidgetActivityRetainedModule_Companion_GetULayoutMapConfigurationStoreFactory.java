/*
 * A Dagger factory for the layout map configuration store in the activity-retained scope. It needs
 * no dependencies: get() and createInstance both call the module companion's builder and pass the
 * result through Preconditions.d. InstanceHolder keeps one shared factory instance.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class UWidgetActivityRetainedModule_Companion_GetULayoutMapConfigurationStoreFactory implements Factory<ULayoutMapConfigurationStore> {

	private static final class InstanceHolder {

		/**
		 * Created on first access of InstanceHolder, the usual lazy holder pattern for a static
		 * field.
		 */
		static final UWidgetActivityRetainedModule_Companion_GetULayoutMapConfigurationStoreFactory INSTANCE = new UWidgetActivityRetainedModule_Companion_GetULayoutMapConfigurationStoreFactory();
	}

	public static ULayoutMapConfigurationStore createInstance() {
		return (ULayoutMapConfigurationStore) Preconditions.d(UWidgetActivityRetainedModule.Companion.getULayoutMapConfigurationStore());
	}

	@Override
	public ULayoutMapConfigurationStore get() {
		return createInstance();
	}
}
