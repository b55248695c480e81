/*
 * Supplies a map from string keys to LegoPieceVO pieces. The @NotNull return means callers may
 * expect a map rather than null.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.datasource;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface UDefaultLayoutMapDataSource {
  @NotNull
  Map<String, LegoPieceVO<?>> getDefaultLayoutMap();

}
