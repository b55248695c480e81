/*
 * Base for option widgets that each own one content view of type T: the constructor builds it
 * through createView, subclasses fill it in bindData and redraw it in refresh, and setExpanded
 * does nothing unless overridden.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

import java.util.Map;

public abstract class AbstractOptionView<T extends View> {
    protected Context context;
    protected T contentView;

    public AbstractOptionView(Context context, ViewGroup parent) {
        this.context = context;
        // createView runs inside this constructor, before any subclass field initializers, so an
        // override must not rely on its own class's fields.
        contentView = createView(context, parent);
    }

    public T getContentView() {
        return contentView;
    }

    protected abstract T createView(Context context, ViewGroup parent);

    public abstract void refresh();

    public abstract void bindData(SdpAttributeDetailVO attribute,
                                  Map<String, SdpVendorItemVO> sdpVendorItemVOMap, boolean isPreviousShown);

    public void setExpanded(boolean expanded) {
    }

}
