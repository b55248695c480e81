/*
 * Supplies the result, home, base and support URLs that checkout pages need.
 */
package com.telvilia.mobile.domain.checkout.model.source;

public interface CoupangUrlDataStore {
    String getResultUrl();
    String getHomeUrl();
    String getBaseUrl();
    String getSupportUrl();
}
