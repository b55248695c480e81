/*
 * Fulfils the shared data store contract by delegation. Login state and user id come from the
 * injected device user. The first-tab flag, home flag and badge count go through static helpers,
 * so the device user is the only instance state.
 */
package com.telvilia.mobile.domain.home.main.model.source;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.home.HomeSharedPref;
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler;

public class MainSharedDataStore implements IMainSharedDataStore {

    private final DeviceUser deviceUser;

    public MainSharedDataStore(DeviceUser deviceUser) {
        this.deviceUser = deviceUser;
    }

    @Override
    public void saveFirstTabFlag(boolean value) {
        HomeSharedPref.setFirstTabFlag(value);
    }

    @Override
    public void updateBadgeCount(int count) {
        // Writes through to the static badge handler. The presenter passes zero here whenever the
        // user is logged out.
        CountBadgeHandler.setCount(count);
    }

    @Override
    public boolean isLoggedIn() {
        return deviceUser.isLoggedIn();
    }

    @Override
    public boolean isHomeFlagSet() {
        return HomeSharedPref.isHomeFlagSet();
    }

    @Override
    public String getUserId() {
        return deviceUser.getUserId();
    }
}
