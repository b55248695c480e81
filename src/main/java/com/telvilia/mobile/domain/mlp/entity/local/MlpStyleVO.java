/*
 * Style value object that extends StyleVO with an optional shadow setting, which can be read but
 * has no setter here.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO;

import org.jetbrains.annotations.Nullable;

public final class MlpStyleVO extends StyleVO {

    /**
     * Null means no shadow info is present.
     */
    @Nullable
    private ShadowVO shadowInfo;

    @Nullable
    public final ShadowVO getShadowInfo() {
        return this.shadowInfo;
    }
}
