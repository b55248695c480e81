/*
 * Consumes a possibly null map from string keys to LegoPieceVO values plus a native flag,
 * returning nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface UpdateLayoutMapConfigurationStoreUseCase extends UseCase {
    void invoke(@Nullable Map<String, ? extends LegoPieceVO<?>> map, boolean isNative);
}
