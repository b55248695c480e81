/*
 * Data source contract that supplies the default layout map, which maps string keys to LegoPieceVO
 * pieces.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface DefaultLayoutMapDataSource extends DataSource {

    @NotNull
    Map<String, LegoPieceVO<?>> getDefaultLayoutMap();
}
