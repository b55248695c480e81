/*
 * Scoped module proxy exposing a single action: reloading with a given, non-null category.
 */
package com.telvilia.mobile.domain.plp.common.activitymodule;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface CategoryActionProxy extends ScopedModule.Proxy {
    void reload(@NotNull CategoryVO category);
}
