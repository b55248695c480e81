/*
 * Holds one A/B test group's name, allocation and id. They are set once in the constructor and
 * only read afterwards, since the class has no setters.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class ABGroupVO implements VO {
    private String name;
    private int allocation;
    private int id;

    public ABGroupVO(@Nullable String name, @Nullable int allocation, @Nullable int id) {
        this.name = name;
        this.allocation = allocation;
        this.id = id;
    }

    public int getAllocation() {
        return allocation;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
