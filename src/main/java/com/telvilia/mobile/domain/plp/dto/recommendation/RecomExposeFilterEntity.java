/*
 * Extends the shared expose-filter entity with one slot for a view-type change click listener,
 * exposed through the ViewTypeChangeClickListenerHolder contract so filter code can store the
 * callback on the entity and fetch it later.
 */
package com.telvilia.mobile.domain.plp.dto.recommendation;

import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;

public class RecomExposeFilterEntity extends ExposeFilterEntity implements ViewTypeChangeClickListenerHolder {

    /**
     * Stays null until setOnViewTypeClickListener is called, so callers of the getter must handle
     * a missing listener.
     */
    private ViewTypeChangeClickListener viewTypeChangeClickListener;

    @Override
    public ViewTypeChangeClickListener getOnViewTypeClickListener() {
        return viewTypeChangeClickListener;
    }

    @Override
    public void setOnViewTypeClickListener(ViewTypeChangeClickListener viewTypeChangeClickListener) {
        this.viewTypeChangeClickListener = viewTypeChangeClickListener;
    }
}
