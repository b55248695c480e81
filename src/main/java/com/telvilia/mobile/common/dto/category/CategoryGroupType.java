/*
 * Enumerates category group kinds; each carries a string identical to its constant name.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Keep;

@Keep
public enum CategoryGroupType {
    SERVICE("SERVICE"), SHOPPING("SHOPPING"), TICKET("TICKET"), SECTION("SECTION"), CATEGORY("CATEGORY");
    private String name;

    CategoryGroupType(String name) {
        this.name = name;
    }

    /**
     * Returns the constructor string; for example, SHOPPING gives "SHOPPING".
     */
    public String getName() {
        return name;
    }
}
