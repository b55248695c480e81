/*
 * Scoped navigator that lands from a required category link entity, with a category name and a
 * link URL that may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LinkCategoryNavigator extends ScopedModule.Navigator {
      void landing(@NotNull LinkCategoryEntity linkCategoryEntity, @Nullable String categoryName, @Nullable String linkUrl);

      /**
       * Holds no members, so it offers no default method bodies to call.
       */
      final class DefaultImpls {
      }
}
