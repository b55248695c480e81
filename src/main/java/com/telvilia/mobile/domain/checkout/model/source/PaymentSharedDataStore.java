/*
 * Backs the payment store with three sources: user id and logout go to DeviceUser, getReferrer
 * reads ReferrerStore, and updateReferrer works against the last order id kept in
 * PaymentSharedPref. updateReferrer never touches ReferrerStore.
 */
package com.telvilia.mobile.domain.checkout.model.source;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.checkout.PaymentSharedPref;

public class PaymentSharedDataStore implements PaymentDatsStore {
    private final ReferrerStore referrerStore;
    private final DeviceUser deviceUser;

    public PaymentSharedDataStore(@NonNull ReferrerStore referrerStore,
                                  @NonNull DeviceUser deviceUser) {
        this.referrerStore = referrerStore;
        this.deviceUser = deviceUser;
    }

    @Override
    public String getUserId() {
        return deviceUser.getUserId();
    }

    @Override
    public void logoutUser() {
        deviceUser.logout();
    }

    @Override
    public String getReferrer() {
        return referrerStore.getReferrer();
    }

    @Override
    public boolean updateReferrer(String value) {
        // A null value is refused without writing anything and reports false.
        if(value == null) return false;
        // Returns true only when the value differs from the stored last order id. For example, if
        // "A" is stored, passing "A" gives false, while passing "B" saves "B" and gives true.
        if(value.equals(getSavedReferrer())) {
            return false;
        } else {
            saveReferrer(value);
            return true;
        }
    }

    public String getSavedReferrer() {
        return PaymentSharedPref.getLastOrderId();
    }

    public void saveReferrer(String value) {
        PaymentSharedPref.setLastOrderId(value);
    }
}
