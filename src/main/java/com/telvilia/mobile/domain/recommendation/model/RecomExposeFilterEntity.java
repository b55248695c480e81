/*
 * Extends the expose filter entity with one settable view-type-change click listener, which it
 * hands back through the ViewTypeChangeClickListenerHolder getter; the listener stays null until
 * setOnViewTypeClickListener is called.
 */
package com.telvilia.mobile.domain.recommendation.model;

import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListenerHolder;

public class RecomExposeFilterEntity extends ExposeFilterEntity implements ViewTypeChangeClickListenerHolder {
    private ViewTypeChangeClickListener viewTypeChangeClickListener;

    @Override
    public ViewTypeChangeClickListener getOnViewTypeClickListener() {
        return viewTypeChangeClickListener;
    }

    public void setOnViewTypeClickListener(ViewTypeChangeClickListener viewTypeChangeClickListener) {
        this.viewTypeChangeClickListener = viewTypeChangeClickListener;
    }
}
