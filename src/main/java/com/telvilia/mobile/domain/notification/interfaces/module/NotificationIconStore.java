/*
 * Supplies the large and small notification icons as drawable resource ids, which the DrawableRes
 * annotation lets lint check.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import androidx.annotation.DrawableRes;

public interface NotificationIconStore {
    @DrawableRes
    int getLargeIconResourceId();
    @DrawableRes
    int getSmallIconResourceId();
}
