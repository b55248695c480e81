/*
 * Navigator that opens a dynamic creative ad; the landing URL may be null, but the template entity
 * is always supplied.
 */
package com.telvilia.mobile.domain.advertising.common.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DcoNavigator extends ScopedModule.Navigator {
    void landing(@Nullable String landingUrl,
                 @NotNull DynamicTemplateEntity dynamicTemplateEntity);
}
