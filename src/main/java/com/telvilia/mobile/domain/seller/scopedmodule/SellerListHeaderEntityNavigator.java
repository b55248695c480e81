/*
 * Navigation contract for a seller list header. landing() receives the header entity, which may be
 * null, and the non-null view that was acted on.
 */
package com.telvilia.mobile.domain.seller.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerListHeaderEntityNavigator extends ScopedModule.Navigator {
    void landing(@Nullable SellerListHeaderEntity entity, @NotNull View itemView);
}
