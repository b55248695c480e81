/*
 * Navigator contract for cart reminder category links: landing gets a link object that may be null
 * and a non-null View, so implementations must handle a missing link.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderCategoryLinkVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartReminderCategoryNavigator extends ScopedModule.Navigator {

    void landing(@Nullable CartReminderCategoryLinkVO cartReminderCategoryLinkVO, @NotNull View view);
}
