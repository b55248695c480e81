/*
 * Builds one tab's view from its type and the selected type, which may be null.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface TabMenuViewDelegate {
    @NonNull
    View makeTab(@NonNull TabType tabType, @Nullable TabType selectedTabType);
}
