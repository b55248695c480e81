/*
 * Tappable agreement row that inflates its own layout and keeps a boolean checked state. Each tap
 * flips the state, swaps the check image between blue and gray, and reports the new value to an
 * optional listener.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;

public class DetailAgreementCheckBoxView extends LinearLayout {
    /**
     * Starts unchecked, but the image reflects this only after the first setChecked call.
     */
    private boolean checked = false;
    private DetailAgreementCheckBoxView.CheckedChangeListener checkedChangeListener;

    public DetailAgreementCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(this.getContext(), R.layout.checkbox_subs_oneclick_agreement, this);
        ClickHookDispatcher.setOnClickListener(this, new View.OnClickListener() {
            public void onClick(View view) {
                toggle();
            }
        });
    }

    public void toggle() {
        this.setChecked(!this.checked);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Blue drawable when checked, gray when unchecked.
        this.findViewById(R.id.check_box_oneclick_agreement_image).setBackgroundResource(this.checked ? com.telvilia.mobile.commonui.R.drawable.select_check_blue : com.telvilia.mobile.commonui.R.drawable.select_check_gray);
        // Fires on every call, including programmatic ones and calls that repeat the current
        // value, so listeners must tolerate duplicate notifications.
        if (this.checkedChangeListener != null) {
            this.checkedChangeListener.onChecked(this.checked);
        }

    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public interface CheckedChangeListener {
        void onChecked(boolean check);
    }
}
