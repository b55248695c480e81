/*
 * Navigator for a brand product ad whose entity may be null, so implementations must handle null.
 */
package com.telvilia.mobile.domain.advertising.common.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity;

import org.jetbrains.annotations.Nullable;

public interface BrandProductAdNavigator extends ScopedModule.Navigator {
    void landing(@Nullable BrandProductAdEntity entity);
}
