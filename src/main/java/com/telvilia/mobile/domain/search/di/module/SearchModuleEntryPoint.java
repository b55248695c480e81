/*
 * Hilt entry point on the singleton component. It lets code outside injection fetch the
 * BadgeManager binding through getBadgeManager().
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.commonui.module.BadgeManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface SearchModuleEntryPoint {
   @NotNull
   BadgeManager getBadgeManager();
}
