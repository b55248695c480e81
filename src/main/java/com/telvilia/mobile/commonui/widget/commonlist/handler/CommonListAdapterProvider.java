/*
 * Exposes the CommonListAdapter to callers. The getter may return null, so check it before use.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;

import org.jetbrains.annotations.Nullable;

public interface CommonListAdapterProvider {
    @Nullable
    CommonListAdapter getCommonListAdapter();
}
