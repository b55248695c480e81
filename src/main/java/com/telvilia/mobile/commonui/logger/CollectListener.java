/*
 * Callback that receives a non-null list of VisibleEntityInfo entries when items are collected.
 */
package com.telvilia.mobile.commonui.logger;

import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CollectListener {
    void onCollectItems(@NotNull List<VisibleEntityInfo> visibleEntityList);
}
