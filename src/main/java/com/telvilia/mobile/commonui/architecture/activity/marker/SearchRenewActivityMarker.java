/*
 * Declares one callback that passes a clicked inner view and its ModelStatus to the implementing
 * activity.
 */
package com.telvilia.mobile.commonui.architecture.activity.marker;

import android.view.View;

import com.telvilia.mobile.common.dto.widget.ModelStatus;

public interface SearchRenewActivityMarker {
    void viewInnerClickAtRecyclerView(View view, ModelStatus model);
}
