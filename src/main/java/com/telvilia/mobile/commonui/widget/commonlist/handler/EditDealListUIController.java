/*
 * Scoped UI controller told by a boolean to enter or leave edit mode.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface EditDealListUIController extends ScopedModule.UIController {
   void editHandle(boolean editModeState);
}
