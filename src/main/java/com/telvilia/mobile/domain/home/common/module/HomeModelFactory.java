/*
 * Supplies a user guide handler for an activity and a home data store.
 */
package com.telvilia.mobile.domain.home.common.module;

import android.app.Activity;

public interface HomeModelFactory {
    UserGuideHandler getUserGuideHandler(Activity activity);
    HomeDataStore getDataStore();
}
