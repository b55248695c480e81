/*
 * Tracks, for each cart item, whether restock notification is on. The map key is the item id's
 * decimal string, so id 42 is stored under "42".
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;
import java.util.Map;

public class RestockStateVO implements VO {

    @NonNull
    private Map<String, Boolean> restockNotificationStateMap = new HashMap<>();

    public boolean getRestockEnableState(long cartItemId) {
        Boolean restockState = restockNotificationStateMap.get(String.valueOf(cartItemId));
        if (restockState != null && restockState) {
            return true;
        }
        return false;
    }

    @NonNull
    public Map<String, Boolean> getRestockNotificationStateMap() {
        return restockNotificationStateMap;
    }

    /**
     * Enabling stores true and disabling removes the key, so this method only ever leaves true
     * values in the map. getRestockEnableState reads a missing key as false.
     */
    public void updateRestockState(long cartItemId, boolean restockState) {
        if (restockState) {
            restockNotificationStateMap.put(String.valueOf(cartItemId), true);
        } else {
            restockNotificationStateMap.remove(String.valueOf(cartItemId));
        }
    }

}
