/*
 * Declares the hooks a popup dialog calls to pick a theme, build its root view and wrap it in a
 * view delegate, tint its background, size its window, and react before and after showing and on
 * dismissal. getThemeRes chooses a style resource depending on whether a title is present.
 * createView builds the root view and getViewDelegate exposes that root's title, content and
 * button sections. The window width is an optional pixel value.
 */
package com.telvilia.mobile.design.dialog.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;

import com.telvilia.mobile.design.dialog.v2.view.DialogViewDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogBehavior {

  @StyleRes
  int getThemeRes(boolean hasTitle);

  void onPreShow(@NotNull PopupDialog $receiver);

  @NotNull
  DialogViewDelegate getViewDelegate(
    @NotNull PopupDialog $receiver,
    @NotNull View rootView
  );

  @NotNull
  View createView(
    @NotNull Context context,
    @NotNull LayoutInflater inflater,
    @NotNull PopupDialog $receiver
  );

  void onPostShow(@NotNull PopupDialog $receiver);

  void setBackgroundColor(@NotNull View $receiver, @ColorInt int backgroundColor, float backgroundRadius);

  boolean onDismiss();

  void setWindowConstraints(
    @NotNull Context context,
    @Nullable Window window,
    @NotNull View rootView,
    @Px @Nullable Integer windowWidth
  );
}
