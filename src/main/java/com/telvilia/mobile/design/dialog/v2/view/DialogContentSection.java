/*
 * Extends a dialog section for the dialog body, which can hold one of three kinds of content. A
 * message comes from a string resource or text, with optional settings. A RecyclerView takes an
 * adapter and an optional layout manager, and a custom view comes from a layout ID or a ready
 * view. The accessors return the current custom view or RecyclerView, or null when there is none.
 * addCustomView also takes flags for a parent relayout, a height taken from dimensions, and full
 * width.
 */
package com.telvilia.mobile.design.dialog.v2.view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.design.dialog.v2.PopupDialog;
import com.telvilia.mobile.design.dialog.v2.setting.DialogMessageSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogContentSection extends DialogSection {

  void setMessage(
    @NotNull PopupDialog $receiver,
    @StringRes @Nullable Integer messageRes,
    @Nullable CharSequence message,
    @Nullable Function1<? super DialogMessageSettings, Unit> createSettings
  );

  @Nullable
  View customView();

  void addRecyclerView(
    @NotNull PopupDialog $receiver,
    @NotNull RecyclerView.Adapter<?> adapter,
    @Nullable RecyclerView.LayoutManager layoutManager
  );

  @Nullable
  RecyclerView recyclerView();

  @NotNull
  View addCustomView(
    @LayoutRes @Nullable Integer layoutResId,
    @Nullable View view,
    boolean forceInvalidateParentLayout,
    boolean useDimenAsHeight,
    boolean useFullWidth
  );
}
