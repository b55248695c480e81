/*
 * Fills the bottom sheet's one injected field, globalDispatcher, by reading the stored provider
 * once per injectMembers call and assigning the result directly. The static setter can also set
 * that field without a provider.
 */
package com.telvilia.mobile.domain.fbi.view.deleteitembottomsheet;

import com.telvilia.mobile.common.landing.GlobalDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeleteFbiProductBottomSheetFragment_MembersInjector implements MembersInjector<DeleteFbiProductBottomSheetFragment> {
  private Provider<GlobalDispatcher> globalDispatcherProvider;

  @Override
  public void injectMembers(DeleteFbiProductBottomSheetFragment instance) {
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
  }

  public static void injectGlobalDispatcher(
      DeleteFbiProductBottomSheetFragment instance, GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }
}
