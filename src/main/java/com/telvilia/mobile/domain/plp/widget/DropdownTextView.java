/*
 * A LinearLayout wrapper around an inflated layout that lets callers set only the text and the
 * selected state of its inner text view.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.plp.R;

public class DropdownTextView extends LinearLayout {
    private LinearLayout contentLayout;
    private TextView textView;

    public DropdownTextView(Context context) {
        super(context);
        initView();
    }

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.inc_dropdown_textview, this);

        // In the layout editor the child lookups are skipped, so textView stays null there and
        // setText would fail.
        if (isInEditMode()) {
            return;
        }

        contentLayout = (LinearLayout) view.findViewById(R.id.layout_content);
        textView = (TextView) view.findViewById(R.id.dropdown_textview);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        // super is not called, so only the inner label changes its selected state; this layout's
        // own state is left untouched.
        textView.setSelected(selected);
    }
}
