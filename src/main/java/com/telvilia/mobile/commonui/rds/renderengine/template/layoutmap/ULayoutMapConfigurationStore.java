/*
 * Extends the read-only lookup with writes: storing a piece under a string id, checking whether an
 * id is present, and clearing all entries.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;

import org.jetbrains.annotations.NotNull;

public interface ULayoutMapConfigurationStore extends ULayoutMapConfigurationReader {
  void addConfiguration(@NotNull final String layoutId,
      @NotNull final LegoPieceVO<?> legoPieceVO);

  boolean hasConfiguration(@NotNull final String layoutId);

  void clearAll();

}
