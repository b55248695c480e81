/*
 * Keeps one VisibleItemInfo per view in the view's tag, creating it once and refreshing it on
 * later calls.
 */
@file:JvmName("VisibleItemInfoKt")

package com.telvilia.mobile.domain.advertising.logger.viewable

import android.view.View
import com.telvilia.mobile.domain.advertising.R

internal fun View.attachInfo(
    parent: View,
    viewedLog: String,
    coverViewList: List<View>? = null
) : VisibleItemInfo
{
    // The safe cast treats a tag of any other type as absent, so it gets overwritten. A recycled
    // view keeps its existing object and any pending delay.
    var info = getTag(R.id.ads_ue_visible_item) as? VisibleItemInfo;
    if(info != null) {
        info.updateParent(parent);
        info.updateCoverViewList(coverViewList);
        info.updateViewedLog(viewedLog);
    }
    else {
        info = VisibleItemInfoImpl(parent, this, coverViewList, viewedLog);
        setTag(R.id.ads_ue_visible_item, info);
    }

    return info;
}
