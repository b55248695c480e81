/*
 * Maps an EventAddress, passed as an Object and cast, to a GeoDeviceInfo by copying its fields one
 * to one.
 */
package com.alvotia.internal;

import com.alvotia.EventAddress;

public final class EventAddressMapper implements Mapper2 {
    @Override
    public final Object map(Object input) {
        return mapAddress((EventAddress) input);
    }

    public static GeoDeviceInfo mapAddress(EventAddress eventAddress) {
        if (eventAddress == null) {
            // A null address maps to null rather than to an empty record.
            return null;
        }
        // The seventh argument is always null because no EventAddress getter feeds it.
        return new GeoDeviceInfo(eventAddress.getLatitude(), eventAddress.getLongitude(), eventAddress.getStreet(), eventAddress.getNumber(), eventAddress.getNeighborhood(), eventAddress.getCity(), null, eventAddress.getState(), eventAddress.getPostalCode(), eventAddress.getCountryName(), eventAddress.getCountryCode(), eventAddress.getAddressLine(), eventAddress.getLocale());
    }
}
