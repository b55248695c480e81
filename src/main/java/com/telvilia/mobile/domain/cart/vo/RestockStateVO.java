/*
 * Tracks which vendor items have restock notification turned on, in a map keyed by the decimal
 * string of the vendor item id that holds only true entries.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;
import java.util.Map;

public class RestockStateVO implements VO {
    @NonNull
    private Map<String, Boolean> restockNotificationStateMap = new HashMap<>();

    /**
     * A missing key and a stored false both give false; for example, after updateRestockState(12,
     * false) the key "12" is gone.
     */
    public boolean getRestockEnableState(long vendorItemId) {
        final Boolean state = restockNotificationStateMap.get(String.valueOf(vendorItemId));
        return state != null && state;
    }

    @NonNull
    public Map<String, Boolean> getRestockNotificationStateMap() {
        return this.restockNotificationStateMap;
    }

    public void updateRestockState(long vendorItemId, boolean enable) {
        if (enable) {
            restockNotificationStateMap.put(String.valueOf(vendorItemId), true);
        } else {
            restockNotificationStateMap.remove(String.valueOf(vendorItemId));
        }
    }
}
