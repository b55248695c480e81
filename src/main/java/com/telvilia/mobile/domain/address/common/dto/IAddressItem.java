/*
 * Read-only view of one address result: name fields, place id, zip code, coordinates and a
 * distance; the string getters may return null.
 */
package com.telvilia.mobile.domain.address.common.dto;

import org.jetbrains.annotations.Nullable;

public interface IAddressItem {

    @Nullable
    String getAddressName();

    int getDistance();

    double getLatitude();

    @Nullable
    String getLegacyAddressName();

    double getLongitude();

    @Nullable
    String getPlaceId();

    @Nullable
    String getPlaceName();

    @Nullable
    String getZipCode();
}
