/*
 * Base presenter for LocationView screens: subclasses must handle onLastLocation, while
 * onPresenterStart is a do-nothing default they may override.
 */
package com.telvilia.mobile.domain.address.presentation.viewmodel;

import android.location.Location;

import com.telvilia.mobile.domain.address.presentation.view.LocationView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public abstract class MvpLocationPresenter<V extends LocationView, M> extends MvpBasePresenterModel<V, M> {
  public void onPresenterStart() {
    // do nothing
  }

  public abstract void onLastLocation(Location location);
}
