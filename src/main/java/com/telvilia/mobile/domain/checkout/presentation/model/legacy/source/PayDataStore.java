/*
 * Supplies a map of extra header names to their string values.
 */
package com.telvilia.mobile.domain.checkout.presentation.model.legacy.source;

import java.util.Map;

public interface PayDataStore {
    Map<String, String> getExtraHeader();
}
