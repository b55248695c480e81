/*
 * Supplies fixed drawable resource ids for the large and small notification icons; neither method
 * reads state, so each call returns the same id.
 */
package com.telvilia.mobile.disparity.notification;

import com.telvilia.mobile.R;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;

public final class TWNotificationIconStoreImpl implements NotificationIconStore {

    @Override
    public int getLargeIconResourceId() {
        return R.drawable.ic_apppush_large_tw;
    }

    @Override
    public int getSmallIconResourceId() {
        return R.drawable.ic_apppush_small_tw;
    }
}
