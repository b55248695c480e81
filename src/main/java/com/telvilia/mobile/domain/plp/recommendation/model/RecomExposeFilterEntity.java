/*
 * Extends the expose-filter entity so it can carry a listener for view-type change clicks and hand
 * it out through the holder interface. The listener is null until setOnViewTypeClickListener is
 * called, so users of the getter must handle null.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;

public class RecomExposeFilterEntity extends ExposeFilterEntity implements ViewTypeChangeClickListenerHolder {
    private ViewTypeChangeClickListener viewTypeChangeClickListener;

    @Override
    public ViewTypeChangeClickListener getOnViewTypeClickListener() {
        return viewTypeChangeClickListener;
    }

    public void setOnViewTypeClickListener(final ViewTypeChangeClickListener viewTypeChangeClickListener) {
        this.viewTypeChangeClickListener = viewTypeChangeClickListener;
    }
}
