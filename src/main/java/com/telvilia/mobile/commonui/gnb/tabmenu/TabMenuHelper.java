/*
 * Binds a tab type, optionally with its selected state, into a TabMenu view, and reloads its
 * badge.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import org.jetbrains.annotations.Nullable;

public interface TabMenuHelper {

    void bindData(@Nullable TabMenu view, @Nullable TabType tabType);

    void bindData(@Nullable TabMenu view, @Nullable TabType tabType, boolean selected);

    void reloadBadge(@Nullable TabMenu view);
}
