package com.telvilia.mobile.domain.address.presentation.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

/**
 * View contract for screens whose presenter extends MvpLocationPresenter.
 */
public interface LocationView extends MvpView {
  /**
   * 사용자 위치 가져오기
   */
  void requestLastLocation();

  /**
   * 위치 퍼미션 체크 후 사용자 위치 가져오기
   */
  void requestLastLocationIfPermissionGranted();

  void forceRequestLastLocation();
}
