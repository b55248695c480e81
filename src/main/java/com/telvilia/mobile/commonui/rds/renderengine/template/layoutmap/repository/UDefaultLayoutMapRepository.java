/*
 * Looks up a LegoPieceVO by string id and separately reports whether an id is present.
 * getConfiguration may return null.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.repository;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UDefaultLayoutMapRepository {
  @Nullable
  LegoPieceVO<?> getConfiguration(@NotNull final String layoutId);

  boolean hasConfiguration(@NotNull final String layoutId);

}
