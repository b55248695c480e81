/*
 * Search variant of the list page activity. On each new intent it reads the serialized
 * TravelListPageIntentData, writes it back into that intent, makes that intent the current one and
 * reloads the contents. It also returns the injected event manager through getEventManager.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import android.content.Intent;

import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.model.TravelListPageIntentData;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class TravelListPageSearchActivity extends Hilt_TravelListPageSearchActivity {

  TravelFragmentEventManager eventManager;

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    TravelListPageIntentData data;
    // A null intent gets an empty data object. The write-back below also needs a non-null intent,
    // so this object is only created and then dropped.
    if (intent == null) {
      data = new TravelListPageIntentData();
    } else {
      data = TravelBundleWrapper.with(intent.getExtras()).getSerializable(
          TravelListPageIntentData.class);
    }

    // setIntent lets later getIntent calls see the new extras. When the data comes back null, the
    // previous intent stays current.
    if (intent != null && data != null) {
      intent.putExtras(TravelBundleWrapper.create().setSerializable(data).getBundle());
      setIntent(intent);
    }
    // The reload runs in every case, including when the intent was not replaced.
    reloadContents(true);
  }

  @Override
  protected TravelFragmentEventManager getEventManager() {
    return this.eventManager;
  }
}
