/*
 * Immutable serializable holder for an optional list of selected filter strings; the constructor
 * stores the list reference as given and the getter returns that same reference.
 */
package com.telvilia.mobile.common.dto.search.filter;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SdpBypassParams implements VO, Serializable {
    @Nullable
    private final List<String> selectedFilters;

    public SdpBypassParams(@Nullable List<String> selectedFilters) {
        this.selectedFilters = selectedFilters;
    }

    @Nullable
    public final List<String> getSelectedFilters() {
        return this.selectedFilters;
    }
}
