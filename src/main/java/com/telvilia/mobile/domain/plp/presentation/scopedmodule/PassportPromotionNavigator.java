/*
 * Navigator contract in the ScopedModule set for landing on a passport promotion; callers must
 * pass a non-null PassportPromotionEntity together with a non-null View.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;

import org.jetbrains.annotations.NotNull;

public interface PassportPromotionNavigator extends ScopedModule.Navigator {
    void landing(@NotNull PassportPromotionEntity passport, @NotNull View view);
}
