/*
 * ScopedModule.UIController contract with a single navigate method that receives a non-null
 * TextTabItemWrapper for the implementation to act on.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.search.dto.TextTabItemWrapper;

import org.jetbrains.annotations.NotNull;

public interface TextTabMatchingEntityNavigator extends ScopedModule.UIController {
  void navigate(@NotNull TextTabItemWrapper textTabItemWrapper);
}
