/*
 * Category variant of the list page activity. It returns its injected event manager through
 * getEventManager and reloads its contents whenever a new intent arrives.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import android.content.Intent;

import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class TravelListPageCategoryActivity extends Hilt_TravelListPageCategoryActivity {

  /**
   * Package-private so that the members injector in this package can assign it directly. It stays
   * null until injection has run.
   */
  TravelFragmentEventManager eventManager;

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    reloadContents(true);
  }

  @Override
  protected TravelFragmentEventManager getEventManager() {
    return this.eventManager;
  }
}
