/*
 * Gathers pickup contact details and checkout identifiers and writes them as extras onto an Intent
 * that targets PickupInfoActivity directly by class, not through a deep link. The setters chain
 * through apply and only store values; configureIntent copies them, so anything never set is sent
 * as null.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.checkout.common.deeplink.PickupInfoRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.presentation.view.PickupInfoActivity

class PickupInfoRemoteIntentBuilderImpl:
        BaseRemoteIntentBuilder<PickupInfoRemoteIntentBuilder>(PickupInfoActivity::class.java),
        PickupInfoRemoteIntentBuilder{

    private var pickupName: String? = null
    private var pickupPhoneNumber: String? = null
    private var customerAddressId: String? = null
    private var checkoutId: String? = null
    /**
     * Nullable rather than false by default, so an unset flag reaches the Intent as null and stays
     * distinguishable from an explicit false.
     */
    private var checkoutResetCvsFlow: Boolean? = null
    private var addressSnapshotId: String? = null

    override fun configureIntent(intent: Intent) {
        intent.apply {
            putExtra("pickupName", pickupName)
            putExtra("pickupPhoneNumber", pickupPhoneNumber)
            putExtra("customerAddressId", customerAddressId)
            putExtra("checkoutId", checkoutId)
            putExtra("checkoutResetCvsFlow", checkoutResetCvsFlow)
            // The A/B flag is read when the Intent is configured, not when setAddressSnapshotId is
            // called, so a stored snapshot id is left out whenever the test is off at that moment.
            if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
                putExtra("addressSnapshotId", addressSnapshotId)
            }
        }
    }

    override fun setAddressSnapshotId(addressSnapshotId: String): PickupInfoRemoteIntentBuilder = apply { this.addressSnapshotId = addressSnapshotId}

    override fun setCheckoutId(checkoutId: String): PickupInfoRemoteIntentBuilder = apply { this.checkoutId = checkoutId }

    override fun setCheckoutResetCvsFlow(checkoutResetCvsFlow: Boolean): PickupInfoRemoteIntentBuilder = apply {
        this.checkoutResetCvsFlow = checkoutResetCvsFlow
    }

    override fun setCustomerAddressId(customerAddressId: String): PickupInfoRemoteIntentBuilder = apply { this.customerAddressId = customerAddressId }

    override fun setPickupName(pickupName: String): PickupInfoRemoteIntentBuilder = apply { this.pickupName = pickupName }

    override fun setPickupPhoneNumber(pickupPhoneNumber: String): PickupInfoRemoteIntentBuilder = apply { this.pickupPhoneNumber = pickupPhoneNumber }

}
