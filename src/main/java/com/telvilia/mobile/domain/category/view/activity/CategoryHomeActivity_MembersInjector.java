/*
 * Dagger members injector that sets CategoryHomeActivity's tabMenuHelper field: injectMembers
 * reads one TabMenuHelper from its provider and passes it to the static injectTabMenuHelper.
 */
package com.telvilia.mobile.domain.category.view.activity;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryHomeActivity_MembersInjector implements MembersInjector<CategoryHomeActivity> {
  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(CategoryHomeActivity instance) {
    // Unlike a Lazy, the helper is fetched from the provider right away, during injection.
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  public static void injectTabMenuHelper(CategoryHomeActivity instance,
      TabMenuHelper tabMenuHelper) {
    // Direct field assignment, so tabMenuHelper on the activity must not be private.
    instance.tabMenuHelper = tabMenuHelper;
  }
}
