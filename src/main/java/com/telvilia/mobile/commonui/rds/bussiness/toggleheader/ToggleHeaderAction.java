/*
 * Action type for the toggle header; OnToggleClick is its only case, a stateless singleton.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader;

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType;

import org.jetbrains.annotations.NotNull;

public interface ToggleHeaderAction extends ActionType {
  public static final class OnToggleClick implements ToggleHeaderAction {
    @NotNull
    public static final OnToggleClick INSTANCE = new OnToggleClick();

    /**
     * Private constructor keeps INSTANCE the only OnToggleClick.
     */
    private OnToggleClick() {}
  }
}
