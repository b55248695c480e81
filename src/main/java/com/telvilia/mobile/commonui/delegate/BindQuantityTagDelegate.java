/*
 * Declares two ways to bind a quantity tag into a Tag view: one takes a TagVO and a MarginVO
 * separately, the other a combined TagWithMarginVO. Every VO argument may be null.
 */
package com.telvilia.mobile.commonui.delegate;

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.common.dto.product.TagWithMarginVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.rds.parts.Tag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BindQuantityTagDelegate {
  void bindQuantityTag(@NotNull Tag tag, @Nullable TagVO tagVO, @Nullable MarginVO marginVO);

  void bindQuantityTag(@NotNull Tag tag, @Nullable TagWithMarginVO tagWithMarginVO);
}
