/*
 * Backs the payment store interface with three collaborators. A payment preference store holds the
 * rating response and the last logged order id, a referrer store gives the referrer, and the
 * device user gives the sid and removes the locally saved login. Order-id gating reads the last
 * logged id and then overwrites it, so exactly one id is remembered.
 */
package com.telvilia.mobile.domain.checkout.presentation.model.legacy.source;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreference;

public class PaymentSharedDataStore implements PaymentDatsStore {

    private final PaymentSharedPreference paymentPreference;
    private final ReferrerStore referrerStore;
    private final DeviceUser deviceUser;

    public PaymentSharedDataStore(ReferrerStore referrerStore, DeviceUser deviceUser,
                                  PaymentSharedPreference preference) {
        this.referrerStore = referrerStore;
        this.deviceUser = deviceUser;
        this.paymentPreference = preference;
    }

    @Override
    public String getAppRatingCallToActionResponse() {
        return paymentPreference.getAppRatingCallToActionResponse();
    }

    @Override
    public String getLastOrderIdLogged() {
        return paymentPreference.getLastOrderIdLogged();
    }

    @Override
    public String getReferrer() {
        return referrerStore.getTrackingReferrer();
    }

    @Override
    public String getSid() {
        return deviceUser.getSid();
    }

    @Override
    public boolean isValidOrderIdToLogPurchase(String orderId) {
        // A null id is never accepted and leaves the stored id untouched.
        if (orderId == null) {
            return false;
        }
        if (orderId.equals(getLastOrderIdLogged())) {
            return false;
        }
        // Only the most recent id is remembered. With "A" stored, "B" returns true and replaces
        // it, a second "B" returns false, and "A" then returns true again.
        setLastOrderIdLogged(orderId);
        return true;
    }

    @Override
    public void removeLoginInfo() {
        deviceUser.removeLoginInfoFromLocal();
    }

    @Override
    public void setAppRatingCallToActionResponse(String appRatingCallToActionResponse) {
        paymentPreference.setAppRatingCallToActionResponse(appRatingCallToActionResponse);
    }

    @Override
    public void setLastOrderIdLogged(String lastOrderIdLogged) {
        paymentPreference.setLastOrderIdLogged(lastOrderIdLogged);
    }
}
