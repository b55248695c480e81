/*
 * Supplies AttachmentDataSourceImpl to Dagger. Each get() resolves a review cache file provider, a
 * video upload task, an image utilities provider and an upload helper factory, in that order, and
 * passes them to newInstance, which calls the constructor. Nothing is cached here, so every call
 * builds a new data source.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback;

import com.telvilia.mobile.domain.review.data.file.VideoUploadTask;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewImageUtilsProvider;
import com.telvilia.mobile.domain.review.util.ReviewCacheFileProvider;
import com.telvilia.mobile.domain.review.util.UploadHelperFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttachmentDataSourceImpl_Factory implements Factory<AttachmentDataSourceImpl> {
  private final Provider<ReviewCacheFileProvider> cacheFileProvider;

  /**
   * Resolved on each get(), so whether data sources share one VideoUploadTask depends on how that
   * type is bound.
   */
  private final Provider<VideoUploadTask> uploadTaskProvider;

  private final Provider<ReviewImageUtilsProvider> imageUtilsProvider;

  private final Provider<UploadHelperFactory> uploadHelperFactoryProvider;

  public AttachmentDataSourceImpl_Factory(Provider<ReviewCacheFileProvider> cacheFileProvider,
      Provider<VideoUploadTask> uploadTaskProvider,
      Provider<ReviewImageUtilsProvider> imageUtilsProvider,
      Provider<UploadHelperFactory> uploadHelperFactoryProvider) {
    this.cacheFileProvider = cacheFileProvider;
    this.uploadTaskProvider = uploadTaskProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.uploadHelperFactoryProvider = uploadHelperFactoryProvider;
  }

  @Override
  public AttachmentDataSourceImpl get() {
    return newInstance(cacheFileProvider.get(), uploadTaskProvider.get(), imageUtilsProvider.get(), uploadHelperFactoryProvider.get());
  }

  /**
   * Parameter order must follow the data source constructor. Since all four types differ, a
   * mismatch fails to compile rather than swapping dependencies.
   */
  public static AttachmentDataSourceImpl newInstance(ReviewCacheFileProvider cacheFileProvider,
      VideoUploadTask uploadTask, ReviewImageUtilsProvider imageUtilsProvider,
      UploadHelperFactory uploadHelperFactory) {
    return new AttachmentDataSourceImpl(cacheFileProvider, uploadTask, imageUtilsProvider, uploadHelperFactory);
  }
}
