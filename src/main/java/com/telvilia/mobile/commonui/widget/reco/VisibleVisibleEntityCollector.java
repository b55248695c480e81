/*
 * Single-method contract that returns a non-null list of VisibleEntityInfo, passed to
 * RecoLoggingHelper as its collector.
 */
package com.telvilia.mobile.commonui.widget.reco;

import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VisibleVisibleEntityCollector {
    @NotNull
    List<VisibleEntityInfo> collectVisibleEntities();
}
