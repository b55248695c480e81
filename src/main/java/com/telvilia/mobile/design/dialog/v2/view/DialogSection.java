/*
 * Common contract for a dialog section: bind it to a PopupDialog, draw a divider given whether it
 * goes on top, report whether the section should be visible, and expose its root view.
 */
package com.telvilia.mobile.design.dialog.v2.view;

import android.view.View;

import com.telvilia.mobile.design.dialog.v2.PopupDialog;

import org.jetbrains.annotations.NotNull;

public interface DialogSection {

  void bindDialog(@NotNull PopupDialog dialog);

  void drawDivider(boolean shouldDrawDividerTop);

  boolean shouldBeVisible();

  @NotNull
  View root();
}
