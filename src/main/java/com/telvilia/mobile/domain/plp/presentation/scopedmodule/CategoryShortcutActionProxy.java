/*
 * Contract, registered as a ScopedModule.Proxy, through which other code drives the category
 * shortcut, its section, its bottom sheet and its scroll position.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryShortcutActionProxy extends ScopedModule.Proxy {
    /**
     * The section name may be null.
     */
    void updateSectionName(@Nullable String section);

    void reload(@NotNull CategoryVO category);

    void openBottomSheet(boolean initData);

    void onBsrScrollToSection(int itemPos, int selectedSectionPos);
}
