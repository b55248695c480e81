/*
 * Holds substitute counts per id in a map keyed by the id's decimal string.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;
import java.util.Map;

public class SubstituteStateVO implements VO {
    @NonNull
    private Map<String, Integer> substituteItemCount = new HashMap<>();

    public int getSubstituteCount(long id) {
        final Integer count = substituteItemCount.get(String.valueOf(id));

        // An id with no entry counts as 0 instead of failing when unboxing null.
        if (count == null) {
            return 0;
        } else {
            return count;
        }

    }

    @NonNull
    public Map<String, Integer> getSubstituteItemCount() {
        return this.substituteItemCount;
    }
}
