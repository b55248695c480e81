/*
 * Contract for reading and saving category shortcut state: a CategorySourceTypeInfo, which the
 * getter may return as null, and a boolean tab-sticky flag, with clear() to reset them.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.common.dto.CategorySourceTypeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryShortcutRepository {
    @Nullable
    CategorySourceTypeInfo getSourceTypeInfo();

    void saveSourceTypeInfo(@NotNull CategorySourceTypeInfo sourceTypeInfo);

    boolean getTabSticky();

    void saveTabSticky(boolean tabSticky);

    void clear();
}
