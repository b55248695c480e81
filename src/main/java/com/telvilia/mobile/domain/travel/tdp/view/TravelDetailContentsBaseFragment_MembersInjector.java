/*
 * Dagger MembersInjector that sets the adultAuthManager field on any
 * TravelDetailContentsBaseFragment, whatever its view and presenter types. The subclass injectors
 * call its static setter too, so the base field is always filled through one method.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelDetailContentsBaseFragment_MembersInjector<V extends MvpView, P extends MvpPresenter<V>> implements MembersInjector<TravelDetailContentsBaseFragment<V, P>> {
  private Provider<TravelAdultAuthManager> adultAuthManagerProvider;

  @Override
  public void injectMembers(TravelDetailContentsBaseFragment<V, P> instance) {
    injectAdultAuthManager(instance, adultAuthManagerProvider.get());
  }

  /**
   * Generic over V and P so one setter serves every subclass; it is a plain field write and
   * accepts null.
   */
  public static <V extends MvpView, P extends MvpPresenter<V>> void injectAdultAuthManager(
      TravelDetailContentsBaseFragment<V, P> instance, TravelAdultAuthManager adultAuthManager) {
    instance.adultAuthManager = adultAuthManager;
  }
}
