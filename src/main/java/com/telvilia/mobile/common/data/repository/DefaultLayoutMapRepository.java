/*
 * Repository contract holding a default Lego layout configuration for each CommonViewType: it can
 * load the defaults, check whether a type has one, and return it.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DefaultLayoutMapRepository extends Repository {
    /**
     * Returns null when no configuration is present, so hasConfiguration can be checked first.
     */
    @Nullable
    LegoPieceVO<?> getConfiguration(@NotNull CommonViewType commonViewType);

    boolean hasConfiguration(@NotNull CommonViewType commonViewType);

    void loadDefaultConfigurations();
}
