/*
 * Exposes a dialog's root view and its title, content and button sections, each of which may be
 * null.
 */
package com.telvilia.mobile.design.dialog.v2.view;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogViewDelegate {

  @NotNull
  View root();

  @Nullable
  DialogTitleSection titleLayout();

  @Nullable
  DialogContentSection contentLayout();

  @Nullable
  DialogButtonSection buttonLayout();
}
