/*
 * Extends a dialog section with action buttons. It reports whether they are laid out vertically
 * and whether any action button exists, looks a button up by type, builds one from a Button and a
 * style, and lists the visible ones.
 */
package com.telvilia.mobile.design.dialog.v2.view;

import android.view.View;

import com.telvilia.mobile.design.dialog.v2.Button;
import com.telvilia.mobile.design.dialog.v2.ButtonStyle;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogButtonSection extends DialogSection {

  boolean isVertical();

  boolean hasActionButton();

  @Nullable
  View getActionButton(int buttonType);

  @Nullable
  View createActionButton(@NotNull Button button, @NotNull ButtonStyle buttonStyle);

  @NotNull
  List<View> getVisibleButtons();
}
