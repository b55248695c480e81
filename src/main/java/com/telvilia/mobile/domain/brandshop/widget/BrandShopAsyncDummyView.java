/*
 * An empty FrameLayout list cell for DummyEntity items, whose setData and adjustStyle do nothing.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;

public class BrandShopAsyncDummyView extends FrameLayout implements IViewHolder<DummyEntity> {
    protected BrandShopAsyncDummyView() {
        super(null);
    }

    @Override
    public void setData(@Nullable DummyEntity object) {
    }

    @Override
    public void adjustStyle(DummyEntity object) {
    }
}
