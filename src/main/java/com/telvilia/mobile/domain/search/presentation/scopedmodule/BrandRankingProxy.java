/*
 * ScopedModule proxy contract: handleBrandRankingClick receives a non-null KeywordLinkEntity plus
 * its int index; handling is left to implementations.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface BrandRankingProxy extends ScopedModule.Proxy {
  void handleBrandRankingClick(@NotNull KeywordLinkEntity entity, int index);
}
