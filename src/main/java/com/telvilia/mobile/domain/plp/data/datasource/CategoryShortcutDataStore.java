/*
 * Plain mutable holder for the category shortcut source-type info and tab-sticky flag, with
 * getters, setters and a clear that nulls both fields.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.domain.plp.common.dto.CategorySourceTypeInfo;

import org.jetbrains.annotations.Nullable;

public final class CategoryShortcutDataStore {

    private CategorySourceTypeInfo sourceTypeInfo;
    /**
     * Boxed, so null can mean the flag was never set, which is distinct from false.
     */
    private Boolean tabSticky;

    @Nullable
    public final CategorySourceTypeInfo getSourceTypeInfo() {
        return sourceTypeInfo;
    }

    @Nullable
    public final Boolean getTabSticky() {
        return tabSticky;
    }

    public final void setSourceTypeInfo(@Nullable CategorySourceTypeInfo sourceTypeInfo) {
        this.sourceTypeInfo = sourceTypeInfo;
    }

    public final void setTabSticky(@Nullable Boolean tabSticky) {
        this.tabSticky = tabSticky;
    }

    /**
     * Resets both fields together, so both getters return null until they are set again.
     */
    public final void clear() {
        this.sourceTypeInfo = null;
        this.tabSticky = null;
    }
}
