/*
 * Contract for holding category shortcut state: a nullable source-type info and a tab-sticky flag,
 * each with its own save method, and clear to reset the state.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.domain.plp.common.dto.CategorySourceTypeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryShortcutDataSource {

    @Nullable
    CategorySourceTypeInfo getSourceTypeInfo();

    boolean getTabSticky();

    void saveSourceTypeInfo(@NotNull CategorySourceTypeInfo sourceTypeInfo);

    void saveTabSticky(boolean tabSticky);

    void clear();
}
