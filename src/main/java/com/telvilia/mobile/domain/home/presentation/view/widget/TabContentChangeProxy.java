/*
 * Declares a scoped proxy contract with two operations. One asks for a tab's content, identified
 * by tab id, to change to a given mixed product group. The other clears cached tab content.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface TabContentChangeProxy extends ScopedModule.Proxy {

    void onRequestTabContentChange(@NotNull String tabId, @NotNull MixedProductGroupEntity mixedProductGroup);

    void clearTabContentCache();
}
