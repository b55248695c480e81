/*
 * Base class for unit header views; each subclass fills itself from a HeaderVO through setHeader.
 */
package com.telvilia.mobile.domain.home.main.widget.header;

import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.product.HeaderVO;

public abstract class BaseUnitHeaderView extends RelativeLayout implements IHeaderView {
    protected BaseUnitHeaderView() {
        super(null);
    }

    public abstract void setHeader(HeaderVO headerVO);

    /**
     * Applies one visibility value to every view given. Null entries are skipped, and a null or
     * empty array does nothing.
     */
    public void setViewsVisibility(int visibility, View... views) {
        if (views == null || views.length < 1) {
            return;
        }

        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
