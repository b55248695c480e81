/*
 * Copies a notifications object into three preference keys. applyNotifications writes each field
 * that is present and removes the key for each field that is null, so no value left over from an
 * earlier call survives. In this file the private setters and removers are the only writers of
 * these keys, and the singleton INSTANCE is the only way in.
 */
package com.telvilia.mobile.common.data.sharedpref;

import com.telvilia.mobile.common.dto.serviceinfo.FarawayAddressNotificationsVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FarawayAddressSharedPref extends BaseSharedPref {
    @NotNull
    public static final FarawayAddressSharedPref INSTANCE = new FarawayAddressSharedPref();

    private final void setMaxLocationDeviation(int maxLocationDeviation) {
        getSharedPref().commitInt("faraway_address_max_location_deviation", maxLocationDeviation);
    }

    private final void setNotifyOnHome(boolean notifyOnHome) {
        getSharedPref().commitBoolean("faraway_address_notify_on_home", notifyOnHome);
    }

    private final void setTooltip(String tooltip) {
        getSharedPref().commitString("faraway_address_tooltip", tooltip);
    }

    private final void removeMaxLocationDeviation() {
        getSharedPref().remove("faraway_address_max_location_deviation");
    }

    private final void removeNotifyOnHome() {
        getSharedPref().remove("faraway_address_notify_on_home");
    }

    private final void removeTooltip() {
        getSharedPref().remove("faraway_address_tooltip");
    }

    public final void applyNotifications(@Nullable FarawayAddressNotificationsVO notifications) {
        Number maxLocationDeviation;
        Boolean notifyOnHome;
        // A null notifications object takes the else branch for every field and clears all three
        // keys. Example: a deviation of 250, a null notifyOnHome and a set tooltip store 250,
        // remove the home flag and store the tooltip.
        if (notifications != null && (maxLocationDeviation = notifications.getMaxLocationDeviation()) != null) {
            // If the value is a Double, intValue drops the fraction, so 12.9 is stored as 12.
            int it = maxLocationDeviation.intValue();
            setMaxLocationDeviation(it);
        } else {
            removeMaxLocationDeviation();
        }

        if (notifications != null && (notifyOnHome = notifications.getNotifyOnHome()) != null) {
            boolean it = notifyOnHome.booleanValue();
            setNotifyOnHome(it);
        } else {
            removeNotifyOnHome();
        }

        String tooltip = notifications != null ? notifications.getTooltip() : null;
        if (tooltip != null) {
            setTooltip(tooltip);
        } else {
            removeTooltip();
        }

    }

    private FarawayAddressSharedPref() {
    }
}
