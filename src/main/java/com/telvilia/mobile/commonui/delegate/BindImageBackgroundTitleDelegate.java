/*
 * Declares one callback that binds a nullable ImageBackgroundTitleVO into a container, an icon
 * ImageView and a title TextView, using the given integer background and text colors.
 */
package com.telvilia.mobile.commonui.delegate;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BindImageBackgroundTitleDelegate {
  void bindImageBackgroundTitle(@NotNull ViewGroup viewGroup, @NotNull ImageView iconImageView, @NotNull TextView titleTextView, @Nullable ImageBackgroundTitleVO imageBackgroundTitleVO, int backgroundColor, int textColor);
}
