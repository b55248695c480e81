/*
 * Handles the two buttons of the video upload alert that ReviewWriteFragment$1 shows off Wi-Fi.
 * Each button logs its click, then either continues to the video gallery flow through the outer
 * listener or opens the system Wi-Fi settings.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.content.Intent;
import android.provider.Settings;

class ReviewWriteFragment$1$1 implements ReviewVideoAlertFragment.OnAlertItemClickListener {
  final ReviewWriteFragment$1 outer;

  ReviewWriteFragment$1$1(final ReviewWriteFragment$1 outer) {
    this.outer = outer;
  }

  @Override
  public void onAttachVideoClick() {
    ReviewWriteFragment.getLogInteractor(outer.writeFragment).logAttachVideoClick();
    ReviewWriteFragment$1.attachVideoGalleryFor(outer);
  }

  @Override
  public void onChangeSettingClick() {
    ReviewWriteFragment.getLogInteractor(outer.writeFragment).logChangeSettingClick();

    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
    outer.writeFragment.startActivity(intent);
  }
}
