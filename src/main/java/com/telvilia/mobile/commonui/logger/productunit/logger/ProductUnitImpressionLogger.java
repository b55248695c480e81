/*
 * Impression logger contract that holds a nullable ixid, records impressions for a non-null list
 * of visible entities, and offers a separate flush operation.
 */
package com.telvilia.mobile.commonui.logger.productunit.logger;

import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductUnitImpressionLogger {

    @Nullable
    String getIxid();

    void setIxid(@Nullable String ixid);

    void recordImpressionFor(@NotNull List<VisibleEntityInfo> visibleEntityInfoList);

    void flush();

}
