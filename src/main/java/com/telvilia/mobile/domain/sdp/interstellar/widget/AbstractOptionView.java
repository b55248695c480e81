/*
 * Base for option views that bind an attribute detail and report clicks. It works like
 * AbstractFlexibleOptionView but exposes bindDetail/getDetail and a public constructor. The
 * constructor has the subclass build the view, sets this object as its click listener and applies
 * the shared option background, and a click selects the view and notifies the listener once per
 * selection.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

public abstract class AbstractOptionView<T extends View> implements OptionView<T>, View.OnClickListener {
    @NonNull
    protected Context context;
    @NonNull
    protected T view;
    @Nullable
    protected OnOptionSelectedListener optionSelectedListener;
    @Nullable
    protected SdpAttributeDetailVO attributeDetail;

    public AbstractOptionView(@NonNull Context context, @NonNull ViewGroup parent) {
        this.context = context;

        // This runs before subclass fields are initialized, so createView must rely on its
        // arguments only.
        view = createView(context, parent);
        view.setOnClickListener(this);
        view.setBackgroundResource(R.drawable.background_sdp_option);
    }

    @NonNull
    protected abstract T createView(@NonNull Context context, @NonNull ViewGroup parent);

    @NonNull
    @Override
    public T getView() {
        return view;
    }

    @Override
    public void setOnOptionSelectedListener(@Nullable OnOptionSelectedListener listener) {
        this.optionSelectedListener = listener;
    }

    @CallSuper
    @Override
    public void bindDetail(@Nullable SdpAttributeDetailVO attributeDetail) {
        // Overrides must call super, or getDetail and onClick keep the old detail.
        this.attributeDetail = attributeDetail;
    }

    @Override
    public void bindVendorItem(@Nullable SdpVendorItemVO vendorItem) {

    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getDetail() {
        return attributeDetail;
    }

    @Override
    public void onClick(@NonNull View v) {
        // Selected 핸들링은 개별 뷰에서 하는 방법도 있지만, 공통 로직으로만 제한함.

        // 이미 선택된 것은 Invoke 되기를 원하지 않음.
        if(v.isSelected()) {
            return;
        }

        v.setSelected(true);
        // The view is marked selected even when no listener or detail is set; only the callback is
        // skipped.
        if(optionSelectedListener != null && attributeDetail != null) {
            optionSelectedListener.onAttributeSelected(attributeDetail);
        }
    }
}
