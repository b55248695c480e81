/*
 * Dagger Factory that builds a new VideoUploadTaskImpl on each call to get, taking every
 * dependency from its Provider at that moment rather than at construction. The qualifier metadata
 * records that the Context comes under Hilt's ApplicationContext qualifier and the String under a
 * package-name qualifier. The empty scope metadata marks the binding as unscoped. newInstance does
 * the same construction from plain values, so the order of its arguments must match the
 * VideoUploadTaskImpl constructor.
 */
package com.telvilia.mobile.domain.review.data.file;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.ProgressNotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.telvilia.mobile.common.di.module.PackageName"})
@DaggerGenerated
public final class VideoUploadTaskImpl_Factory implements Factory<VideoUploadTaskImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ReviewVideoUploadTaskManager> taskManagerProvider;

  private final Provider<ReviewWriteLogInteractor> logInteractorProvider;

  private final Provider<ProgressNotificationManager> notificationManagerProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ApplicationCodeDataSource> applicationCodeSourceProvider;

  private final Provider<String> packageNameProvider;

  // Providers are only stored here, so no dependency is resolved until get is called.
  public VideoUploadTaskImpl_Factory(Provider<Context> contextProvider,
      Provider<ReviewVideoUploadTaskManager> taskManagerProvider,
      Provider<ReviewWriteLogInteractor> logInteractorProvider,
      Provider<ProgressNotificationManager> notificationManagerProvider,
      Provider<ReferrerStore> referrerStoreProvider, Provider<DeviceUser> deviceUserProvider,
      Provider<CoupangNetwork> networkProvider,
      Provider<ApplicationCodeDataSource> applicationCodeSourceProvider,
      Provider<String> packageNameProvider) {
    this.contextProvider = contextProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.logInteractorProvider = logInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.networkProvider = networkProvider;
    this.applicationCodeSourceProvider = applicationCodeSourceProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public VideoUploadTaskImpl get() {
    // Each call invokes all nine providers and constructs a new object, so repeated calls return
    // distinct instances.
    return newInstance(contextProvider.get(), taskManagerProvider.get(), logInteractorProvider.get(), notificationManagerProvider.get(), referrerStoreProvider.get(), deviceUserProvider.get(), networkProvider.get(), applicationCodeSourceProvider.get(), packageNameProvider.get());
  }

  // Builds the task directly from already-resolved values, with no Provider wrapping.
  public static VideoUploadTaskImpl newInstance(Context context,
      ReviewVideoUploadTaskManager taskManager, ReviewWriteLogInteractor logInteractor,
      ProgressNotificationManager notificationManager, ReferrerStore referrerStore,
      DeviceUser deviceUser, CoupangNetwork network,
      ApplicationCodeDataSource applicationCodeSource, String packageName) {
    return new VideoUploadTaskImpl(context, taskManager, logInteractor, notificationManager, referrerStore, deviceUser, network, applicationCodeSource, packageName);
  }
}
