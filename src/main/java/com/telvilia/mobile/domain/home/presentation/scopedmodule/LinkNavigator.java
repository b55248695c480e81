/*
 * Declares a scoped-module navigator that lands on the destination described by a LinkVO, starting
 * from the given view.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LinkNavigator extends ScopedModule.Navigator {

    /**
     * linkVo is marked nullable, so implementations must handle a null link.
     */
    void landing(@NotNull View view, @Nullable LinkVO linkVo);
}
