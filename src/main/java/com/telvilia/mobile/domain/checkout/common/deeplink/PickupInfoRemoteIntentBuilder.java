/*
 * Declares the fluent builder contract for the pickup information screen and the intent extra keys
 * its values go under. Each setter matches one key, takes a non-null value except the boolean
 * reset flag, and returns the builder so calls chain. The keys are defined both as interface
 * fields and again on the nested Companion with identical strings.
 */
package com.telvilia.mobile.domain.checkout.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;

public interface PickupInfoRemoteIntentBuilder extends ActivityIntentBuilderInterface<PickupInfoRemoteIntentBuilder> {
    @NotNull
    String EXTRA_CHECKOUT_ID = "checkoutId";
    @NotNull
    String EXTRA_ADDRESS_SNAPSHOT_ID = "addressSnapshotId";
    @NotNull
    String EXTRA_CUSTOMER_ADDRESS_ID = "customerAddressId";
    @NotNull
    String EXTRA_PICKUP_NAME = "pickupName";
    @NotNull
    String EXTRA_PICKUP_PHONE_NUMBER = "pickupPhoneNumber";
    /**
     * The only flag among these keys; its setter takes a primitive boolean, so a caller cannot
     * pass null for it.
     */
    @NotNull
    String EXTRA_CHECKOUT_RESET_CVS_FLOW = "checkoutResetCvsFlow";
    @NotNull
    Companion INSTANCE = Companion.INSTANCE;

    @NotNull
    PickupInfoRemoteIntentBuilder setCheckoutId(@NotNull String checkoutId);

    @NotNull
    PickupInfoRemoteIntentBuilder setAddressSnapshotId(@NotNull String addressSnapshotId);

    @NotNull
    PickupInfoRemoteIntentBuilder setCustomerAddressId(@NotNull String customerAddressId);

    @NotNull
    PickupInfoRemoteIntentBuilder setPickupName(@NotNull String pickupName);

    @NotNull
    PickupInfoRemoteIntentBuilder setPickupPhoneNumber(@NotNull String pickupPhoneNumber);

    @NotNull
    PickupInfoRemoteIntentBuilder setCheckoutResetCvsFlow(boolean checkoutResetCvsFlow);

    /**
     * Mirrors the interface constants string for string; keep the two copies equal whenever a key
     * changes.
     */
    final class Companion {
        @NotNull
        public static final String EXTRA_CHECKOUT_ID = "checkoutId";
        @NotNull
        public static final String EXTRA_ADDRESS_SNAPSHOT_ID = "addressSnapshotId";
        @NotNull
        public static final String EXTRA_CUSTOMER_ADDRESS_ID = "customerAddressId";
        @NotNull
        public static final String EXTRA_PICKUP_NAME = "pickupName";
        @NotNull
        public static final String EXTRA_PICKUP_PHONE_NUMBER = "pickupPhoneNumber";
        @NotNull
        public static final String EXTRA_CHECKOUT_RESET_CVS_FLOW = "checkoutResetCvsFlow";

    static final Companion INSTANCE = new Companion();

    private Companion() {}
    }
}
