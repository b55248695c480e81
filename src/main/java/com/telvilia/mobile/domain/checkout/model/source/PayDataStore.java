/*
 * Supplies payment parameters as string key-value pairs for the checkout flow.
 */
package com.telvilia.mobile.domain.checkout.model.source;

import java.util.Map;

public interface PayDataStore {
    Map<String, String> getPayParams();
}
