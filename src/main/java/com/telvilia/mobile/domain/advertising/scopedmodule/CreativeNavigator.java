/*
 * Navigator contract, extending the scoped-module Navigator, whose landing method takes a non-null
 * creative entity and the view involved in the navigation.
 */
package com.telvilia.mobile.domain.advertising.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;

import org.jetbrains.annotations.NotNull;

public interface CreativeNavigator extends ScopedModule.Navigator {
   void landing(@NotNull CreativeEntity creativeEntity, @NotNull View view);
}
