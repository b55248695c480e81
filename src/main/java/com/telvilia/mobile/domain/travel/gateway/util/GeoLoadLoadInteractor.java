/*
 * Contract for loading a geo code, reported through a callback with either the code string or a
 * bare failure.
 */
package com.telvilia.mobile.domain.travel.gateway.util;

public interface GeoLoadLoadInteractor {
    interface Callback {

        void onSuccess(String geoCode);

        void onFailure();
    }
}
