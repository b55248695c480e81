/*
 * ScopedModule proxy contract whose moveToComparisonTable takes a non-null LinkEntity;
 * implementations decide how that link is followed.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ShowComparisonTableProxy extends ScopedModule.Proxy {
    void moveToComparisonTable(@NotNull LinkEntity linkEntity);
}
