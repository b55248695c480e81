/*
 * Edits a free-text blessing message with a character counter. A vertical LinearLayout inflates
 * the title, counter, limit label and EditText, watches each text change to update the counter and
 * error styling, and hands the text to a BlessPresenter when the field loses focus. clearFocus
 * lets callers force that hand-off.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BlessPresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;

public class BlessView extends MvpLinearLayout implements TextWatcher, View.OnFocusChangeListener, BlessInterface {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.counter)
    TextView counter;
    @BindView(R2.id.max_length)
    TextView maxLength;
    @BindView(R2.id.blessing_info)
    EditText blessingInfo;

    public BlessView(Context context) {
        super(context);
        initView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public BlessPresenter newPresenter() {
        // The presenter is keyed by the context's hash code.
        return new BlessPresenter(getContext().hashCode());
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_rw_gift_card_bless_info, this));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(WidgetUtil.a(12), 0, WidgetUtil.a(12), 0);
        // Width fills the parent and height wraps the content.
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The view listens to its own EditText for focus and text events; only onFocusChange and
        // afterTextChanged do work.
        blessingInfo.setOnFocusChangeListener(this);
        blessingInfo.addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus submits, so the presenter gets the text once per editing session
        // rather than per keystroke; the text passes through StringUtil.a first.
        if (!hasFocus) {
            ((BlessPresenter) g).onTextSubmitted(StringUtil.a(((EditText) v).getText().toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            final int editLength = s.length();
            if (editLength >= 0) {
                // Past 180 characters the counter and limit label become visible; this method
                // never sets them back to GONE.
                if (editLength > 180) {
                    maxLength.setVisibility(VISIBLE);
                    counter.setVisibility(VISIBLE);
                }
                // Example: 185 characters shows "185/" in black on the default background; 201
                // characters turns the counter red and swaps in the error background, and the
                // counter text keeps its last value since only the else branch rewrites it.
                final boolean isMaxLength = editLength > 200;
                if (isMaxLength) {
                    counter.setTextColor(ResourcesCompat.b(getResources(), android.R.color.holo_red_light, null));
                    blessingInfo.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
                } else {
                    blessingInfo.setBackgroundResource(R.drawable.background_sdp_option_default);
                    counter.setTextColor(ResourcesCompat.b(getResources(), com.telvilia.mobile.commonui.R.color.black_111111, null));
                    counter.setText(String.format("%s/", String.valueOf(editLength)));
                }
            }
        }
    }

    @Override
    public void clearFocus() {
        // Clearing the EditText's focus fires onFocusChange with false, which submits the current
        // text.
        if (blessingInfo != null) {
            blessingInfo.clearFocus();
        }
    }
}
