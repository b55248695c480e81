/*
 * Dagger-generated factory for SearchViewPreloaderImpl. Each get() resolves the template
 * view-holder factory, the asset reader and Gson from their providers at that moment and passes
 * them to a new preloader. newInstance does the same construction from ready values.
 */
package com.telvilia.mobile.domain.search.presentation.preload;

import com.telvilia.mobile.common.data.assetreader.AssetFileReader;
import com.telvilia.mobile.domain.advertising.view.viewholder.DynamicTemplateVHFactory;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchViewPreloaderImpl_Factory implements Factory<SearchViewPreloaderImpl> {
  private final Provider<DynamicTemplateVHFactory> dynamicTemplateVHFactoryProvider;

  private final Provider<AssetFileReader> assetFileReaderProvider;

  private final Provider<Gson> gsonProvider;

  public SearchViewPreloaderImpl_Factory(
      Provider<DynamicTemplateVHFactory> dynamicTemplateVHFactoryProvider,
      Provider<AssetFileReader> assetFileReaderProvider, Provider<Gson> gsonProvider) {
    this.dynamicTemplateVHFactoryProvider = dynamicTemplateVHFactoryProvider;
    this.assetFileReaderProvider = assetFileReaderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchViewPreloaderImpl get() {
    // Providers are read in constructor order, and every call builds a fresh preloader rather than
    // returning a shared one.
    return newInstance(dynamicTemplateVHFactoryProvider.get(), assetFileReaderProvider.get(), gsonProvider.get());
  }

  public static SearchViewPreloaderImpl newInstance(
      DynamicTemplateVHFactory dynamicTemplateVHFactory, AssetFileReader assetFileReader,
      Gson gson) {
    // The argument order here must match the SearchViewPreloaderImpl constructor, because get()
    // relies on this method for construction.
    return new SearchViewPreloaderImpl(dynamicTemplateVHFactory, assetFileReader, gson);
  }
}
