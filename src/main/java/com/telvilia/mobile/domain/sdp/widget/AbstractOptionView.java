/*
 * Base class for option widgets. The constructor builds the view through the subclass's
 * createView, registers itself as that view's click listener and gives the view a shared
 * background. Callers store an option with setOption and a listener with
 * setOnOptionSelectedListener. A click on an unselected view then selects it and reports the
 * stored option.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

public abstract class AbstractOptionView<T extends View> implements View.OnClickListener, OptionView<T> {
    protected Context context;
    protected T view;

    protected BrandOptionAttributeVO selectedOption;
    protected OnOptionSelectedListener listener;

    public AbstractOptionView(final Context context, final ViewGroup parent) {
        this.context = context;
        this.view = createView(context, parent);
        this.view.setOnClickListener(this);
        this.view.setBackgroundResource(R.drawable.background_sdp_option);
    }

    /**
     * Runs inside the superclass constructor, so subclass fields are not yet initialized when it
     * is called. It must not return null, because the constructor calls methods on the result
     * right away.
     */
    protected abstract T createView(Context context, ViewGroup parent);

    @Override
    public void setBrandOption(final BrandOptionVO brandOption) {
        // Nothing
    }

    @Override
    public void setOption(final BrandOptionAttributeVO option) {
        selectedOption = option;
    }

    @Override
    public BrandOptionAttributeVO getOption() {
        return selectedOption;
    }

    @Override
    public T getView() {
        return view;
    }

    @Override
    public void setOnOptionSelectedListener(final OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A view that is already selected is ignored, so repeated taps report only once. The view is
     * still marked selected when no listener or option is set.
     */
    @Override
    public void onClick(final View v) {
        if (v.isSelected()) {
            return;
        }
        v.setSelected(true);
        if (listener != null && selectedOption != null) {
            listener.onOptionSelected(selectedOption);
        }
    }
}
