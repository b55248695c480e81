/*
 * Value object for the payload returned after pickup info is saved: an address snapshot ID, a
 * customer address ID and tracking events.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.pickup;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * There are no setters, so callers can only read the fields. All three fields are nullable and
 * must be checked before use.
 */
public final class SavePickupInfoRData implements VO {

    @Nullable
    private String addressSnapshotId;
    @Nullable
    private String customerAddressId;
    @Nullable
    private List<EventModel> tracking;

    @Nullable
    public final String getAddressSnapshotId() {
        return this.addressSnapshotId;
    }

    @Nullable
    public final String getCustomerAddressId() {
        return this.customerAddressId;
    }

    @Nullable
    public final List<EventModel> getTracking() {
        return this.tracking;
    }
}
