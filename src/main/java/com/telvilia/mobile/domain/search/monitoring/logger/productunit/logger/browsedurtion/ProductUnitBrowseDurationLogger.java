/*
 * Declares a browse-duration logger: setPageStartTime takes no input, init takes a Search that may
 * be null, recordStart takes the visible entities, and flush takes an ExitMethod, a search id and
 * an entity list.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion;

import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo;
import com.telvilia.mobile.domain.search.dto.Search;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductUnitBrowseDurationLogger {
    void setPageStartTime();

    void init(@Nullable Search search);

    void recordStart(@NotNull List<VisibleEntityInfo> entities);

    void flush(@NotNull ExitMethod exitMethod, @NotNull String searchId, @NotNull List<VisibleEntityInfo> entities);
}
