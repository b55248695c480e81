/*
 * A dialog section that exposes a title TextView and an icon ImageView, either of which may be
 * null.
 */
package com.telvilia.mobile.design.dialog.v2.view;

import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.Nullable;

public interface DialogTitleSection extends DialogSection {

  @Nullable
  TextView titleView();

  @Nullable
  ImageView iconView();
}
