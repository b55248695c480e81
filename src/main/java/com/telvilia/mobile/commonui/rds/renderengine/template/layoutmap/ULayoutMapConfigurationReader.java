/*
 * Looks up a LegoPieceVO by a string id. The result is nullable, so callers must handle an id that
 * has no configuration.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ULayoutMapConfigurationReader {
  @Nullable
  LegoPieceVO<?> getConfiguration(@NotNull final String layoutId);

}
