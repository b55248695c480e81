/*
 * Scoped module navigator with a single action, landing on the target described by a non-null link
 * category group entity.
 */
package com.telvilia.mobile.domain.plp.common.activitymodule;

import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface LinkCategoryGroupNavigator extends ScopedModule.Navigator {
    void landing(@NotNull LinkCategoryGroupEntity entity);
}
