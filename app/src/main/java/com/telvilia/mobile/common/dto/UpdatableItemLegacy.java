/*
 * Dirty-flag contract whose defaults report clean and drop writes unless both methods are
 * overridden.
 */
package com.telvilia.mobile.common.dto;

import androidx.annotation.Keep;

@Keep
public interface UpdatableItemLegacy {
    default boolean hasDirtyFlag() {
        return false;
    }
    default void setDirtyFlag(final boolean isDirty) {
    }
}
