/*
 * ScopedModule proxy contract whose onClick takes a non-null AutoCompleteAttributeKeywordVO and
 * its int index; the response is up to implementations.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO;

import org.jetbrains.annotations.NotNull;

public interface SearchHomeAttributeClickedProxy extends ScopedModule.Proxy {
  void onClick(@NotNull AutoCompleteAttributeKeywordVO keywordVO, int index);
}
