/*
 * A Dagger factory for the default layout map data source. get() pulls a Gson provider and an
 * asset file reader from its two providers, casts them, and hands them to createInstance.
 * createInstance calls the module companion's builder and passes the result through
 * Preconditions.d before casting it.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.common.data.assetreader.AssetFileReader;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.datasource.UDefaultLayoutMapDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class UWidgetActivityModule_Companion_GetUDefaultLayoutMapDataSourceFactory implements Factory<UDefaultLayoutMapDataSource> {

	/**
	 * Yields the CommonGsonProvider; get() casts its result to that type.
	 */
	private Provider gsonProvider;

	/**
	 * Yields the AssetFileReader, the second argument that get() passes.
	 */
	private Provider assetReaderProvider;

	/**
	 * Static so callers can build the source from dependencies they already have, without a
	 * provider.
	 */
	public static UDefaultLayoutMapDataSource createInstance(CommonGsonProvider commonGsonProvider,
															AssetFileReader assetFileReader) {
		return (UDefaultLayoutMapDataSource) Preconditions.d(UWidgetActivityModule.Companion.getUDefaultLayoutMapDataSource(commonGsonProvider,
				assetFileReader));
	}

	@Override
	public UDefaultLayoutMapDataSource get() {
		return createInstance((CommonGsonProvider) this.gsonProvider.get(),
				(AssetFileReader) this.assetReaderProvider.get());
	}
}
