/*
 * Supplies an ImageUploadHelper that takes no inputs. get calls the static proxy, which invokes
 * the companion module method and returns its result through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ImageUploadHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCasesModule_Companion_ProvideImageUploadHelperFactory implements Factory<ImageUploadHelper> {
  @Override
  public ImageUploadHelper get() {
    return proxyProvideImageUploadHelper();
  }

  public static ImageUploadHelper proxyProvideImageUploadHelper() {
    return Preconditions.d(SearchUseCasesModule.Companion.provideImageUploadHelper());
  }

  /**
   * Keeps one lazily created factory, built when the JVM first initializes this holder class. The
   * helper it produces is not cached here.
   */
  private static final class InstanceHolder {
    static final SearchUseCasesModule_Companion_ProvideImageUploadHelperFactory INSTANCE = new SearchUseCasesModule_Companion_ProvideImageUploadHelperFactory();
  }
}
