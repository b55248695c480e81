/*
 * Injects the fragment's six fields: the constructor stores one provider per dependency, and
 * injectMembers takes one instance from each and assigns it through a static setter.
 */
package com.telvilia.mobile.domain.brandshop.view;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandShopCollectionViewPagerFragment_MembersInjector implements MembersInjector<BrandShopCollectionViewPagerFragment> {
  // Kept as providers so each injectMembers call gets instances from them at that time, not when
  // this injector was made.
  private final Provider<ResourceWrapper> resourceWrapperProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<ViewInteractorGlue> viewInteractorGlueProvider;

  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  public BrandShopCollectionViewPagerFragment_MembersInjector(
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<ViewInteractorGlue> viewInteractorGlueProvider,
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider) {
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.viewInteractorGlueProvider = viewInteractorGlueProvider;
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.fontScaleInfoProviderProvider = fontScaleInfoProviderProvider;
  }

  // Calls get on each provider once per call, in a fixed order, and stores the results straight
  // into the fragment's fields. The fields are set as soon as it returns.
  @Override
  public void injectMembers(BrandShopCollectionViewPagerFragment instance) {
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectViewInteractorGlue(instance, viewInteractorGlueProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  // The static setters write the fields directly, so those fields in the fragment cannot be
  // private; they rely on package access from this same package.
  public static void injectResourceWrapper(BrandShopCollectionViewPagerFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectReferrerStore(BrandShopCollectionViewPagerFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectViewInteractorGlue(BrandShopCollectionViewPagerFragment instance,
      ViewInteractorGlue viewInteractorGlue) {
    instance.viewInteractorGlue = viewInteractorGlue;
  }

  public static void injectTitleBarBuilder(BrandShopCollectionViewPagerFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectTabMenuHelper(BrandShopCollectionViewPagerFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectFontScaleInfoProvider(BrandShopCollectionViewPagerFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
