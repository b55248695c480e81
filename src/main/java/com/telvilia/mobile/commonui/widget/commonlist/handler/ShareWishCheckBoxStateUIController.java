/*
 * Declares a scoped UI controller that decides whether share-wish checkboxes appear and whether a
 * given list entity, possibly null, is checked.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface ShareWishCheckBoxStateUIController extends ScopedModule.UIController {
    boolean isShowCheckBox();

    boolean getCheckedState(@Nullable CommonListEntity entity);

}
