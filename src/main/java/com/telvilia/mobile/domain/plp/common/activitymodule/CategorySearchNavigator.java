/*
 * Scoped module navigator with a single action that moves to search for a given non-null category.
 */
package com.telvilia.mobile.domain.plp.common.activitymodule;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface CategorySearchNavigator extends ScopedModule.Navigator {
    void moveToSearch(@NotNull CategoryVO category);
}
