/*
 * Fills ReviewWriteFragment's injected fields from dagger Providers each time injectMembers runs,
 * calling get() once per field. The model provider goes to the superclass through
 * ReviewFragment_MembersInjector before the fragment's own fields are set. The static inject
 * methods assign package-visible fields directly. dialogWrapper is one of them, and
 * ReviewWriteFragment$1 reads it.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.presentation.view.widget.ProgressNotificationManager;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Records PackageName as a qualifier in use, so packageNameProvider supplies the string bound
 * under that qualifier rather than any unqualified String.
 */
@QualifierMetadata("com.telvilia.mobile.common.di.module.PackageName")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewWriteFragment_MembersInjector implements MembersInjector<ReviewWriteFragment> {
  private Provider<ReviewModelProvider> modelProviderProvider;

  private Provider<DialogWrapper> dialogWrapperProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ReviewTimeProvider> reviewTimeProviderProvider;

  private Provider<ProgressNotificationManager> progressNotificationManagerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ApplicationCodeDataSource> applicationCodeDataSourceProvider;

  // Supplies the PackageName-qualified string described above.
  private Provider<String> packageNameProvider;

  @Override
  public void injectMembers(ReviewWriteFragment instance) {
    // Each provider is asked once per call, so a binding that is not scoped yields a new instance
    // for every injection.
    ReviewFragment_MembersInjector.injectModelProvider(instance, modelProviderProvider.get());
    injectDialogWrapper(instance, dialogWrapperProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectReviewTimeProvider(instance, reviewTimeProviderProvider.get());
    injectProgressNotificationManager(instance, progressNotificationManagerProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectApplicationCodeDataSource(instance, applicationCodeDataSourceProvider.get());
    injectPackageName(instance, packageNameProvider.get());
  }

  // ReviewWriteFragment$1 uses this wrapper to show the tip, image and video alert dialogs as
  // child fragment dialogs.
  public static void injectDialogWrapper(ReviewWriteFragment instance, DialogWrapper dialogWrapper) {
    instance.dialogWrapper = dialogWrapper;
  }

  public static void injectReferrerStore(ReviewWriteFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewTimeProvider(ReviewWriteFragment instance,
      ReviewTimeProvider reviewTimeProvider) {
    instance.reviewTimeProvider = reviewTimeProvider;
  }

  public static void injectProgressNotificationManager(ReviewWriteFragment instance,
      ProgressNotificationManager progressNotificationManager) {
    instance.progressNotificationManager = progressNotificationManager;
  }

  public static void injectDeviceUser(ReviewWriteFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectApplicationCodeDataSource(ReviewWriteFragment instance,
      ApplicationCodeDataSource applicationCodeDataSource) {
    instance.applicationCodeDataSource = applicationCodeDataSource;
  }

  // Receives the PackageName-qualified string, not an arbitrary String binding.
  public static void injectPackageName(ReviewWriteFragment instance, String packageName) {
    instance.packageName = packageName;
  }
}
