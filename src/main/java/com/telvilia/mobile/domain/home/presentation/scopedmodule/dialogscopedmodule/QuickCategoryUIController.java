/*
 * Contract for a scoped UI controller: it asks for a category view for one link group on a grid
 * view at x and y, or cancels that request.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryGridView;

import org.jetbrains.annotations.NotNull;

public interface QuickCategoryUIController extends ScopedModule.UIController {
    void requestCategoryView(@NotNull LinkGroupEntity item, @NotNull QuickCategoryGridView v, int x, int y);

    void cancelRequestCategoryView();
}
