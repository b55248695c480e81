package com.telvilia.mobile.commonui.nova;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Merges new layout entries into the store. addLayoutMap is nullable, so implementations must
 * accept null.
 */
public interface NovaUpdateLayoutMapConfigurationStoreUseCase extends UseCase {
    /**
     * @param addLayoutMap : 신규로 추가할 layoutMap
     * @param isPreCached : 신규 layout 이 pre_cache 리소스용인지 dynamic 리소스용인지를 구분하는 플래그
     * */
    void invoke(@Nullable Map<String, ? extends LegoPieceVO<?>> addLayoutMap, boolean isPreCached);
}
