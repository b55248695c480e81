/*
 * Base for option views in a flexible option layout. The constructor has the subclass create the
 * view, wires this object as its click listener and gives it the shared option background. A click
 * on an unselected view marks it selected and reports the bound attribute detail to the listener,
 * while clicks on an already selected view do nothing. The bound detail and listener are held here
 * and read by subclasses.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

public abstract class AbstractFlexibleOptionView<T extends View> implements FlexibleOptionView<T>, View.OnClickListener {

    @NonNull
    protected T view;
    @NonNull
    protected Context context;
    @Nullable
    protected OnOptionSelectedListener optionSelectedListener;
    @Nullable
    protected SdpAttributeDetailVO attributeDetail;

    AbstractFlexibleOptionView(@NonNull Context context, @NonNull ViewGroup parent) {
        this.context = context;

        // createView runs from the base constructor, before the subclass's field initializers and
        // constructor body, so it may use only its arguments and not subclass fields.
        view = createView(context, parent);
        view.setOnClickListener(this);
        view.setBackgroundResource(R.drawable.background_sdp_option);
    }

    @NonNull
    protected abstract T createView(@NonNull Context context, @NonNull ViewGroup parent);

    @Override
    @NonNull
    public T getView() {
        return view;
    }

    @Override
    public void setOnOptionSelectedListener(@Nullable OnOptionSelectedListener listener) {
        this.optionSelectedListener = listener;
    }

    @Override
    @Nullable
    public SdpAttributeDetailVO getSelectedDetail() {
        return attributeDetail;
    }

    @CallSuper
    @Override
    public void setSelectedDetail(@Nullable SdpAttributeDetailVO attributeDetail) {
        // Overrides must call super so that getSelectedDetail and onClick see the new detail.
        this.attributeDetail = attributeDetail;
    }

    protected void updateTypeface(@Nullable TextView text) {
        if(text == null) {
            return;
        }
        // Call after changing the selected state; selected text is bold, the rest normal.
        if(text.isSelected()) {
            text.setTypeface(null, Typeface.BOLD);
        } else {
            text.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void bindVendorItem(@Nullable SdpVendorItemVO vendorItem) {

    }

    @Override
    public void onClick(@NonNull View v) {
        // Selected 핸들링은 개별 View에서 할 수 있으므로 Click에 대한 공통 로직만 사용함.

        if(v.isSelected()) {
            return;
        }

        v.setSelected(true);
        // Without a bound detail the view still turns selected, but no callback fires.
        if(optionSelectedListener != null && attributeDetail != null) {
            optionSelectedListener.onAttributeSelected(attributeDetail);
        }
    }
}
