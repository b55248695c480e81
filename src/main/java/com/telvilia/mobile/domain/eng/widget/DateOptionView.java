/*
 * Inflates a set of six date buttons and forwards each click to the matching method of one
 * OptionButtonClickListener: now, minus one, plus one, reset, minus seven and plus seven. The
 * listener can come from the two-argument constructor or from setListener, and it may be replaced
 * at any time. Until a listener is set, clicks are ignored.
 */
package com.telvilia.mobile.domain.eng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.eng.R;

public class DateOptionView extends RelativeLayout {

    private OptionButtonClickListener listener;

    public interface OptionButtonClickListener {
        void onNowClick(View v);
        void onMinusOneClick(View v);
        void onPlusOneClick(View v);
        void onResetClick(View v);
        void onMinusSevenClick(View v);
        void onPlusSevenClick(View v);
    }

    public DateOptionView(Context context, OptionButtonClickListener listener) {
        // The cast selects the AttributeSet constructor, since a bare null would also match this
        // constructor's own listener parameter. The listener is stored only after the chain has
        // inflated the layout.
        this(context, (AttributeSet) null);
        this.listener = listener;
    }

    public DateOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view, so the buttons become children that findViewById
        // can reach.
        inflater.inflate(R.layout.setting_date_item, this);

        // Each button calls a local handler rather than the listener directly, so the listener is
        // read at click time and a later setListener takes effect.
        findViewById(R.id.now_button).setOnClickListener(this::onNowClick);
        findViewById(R.id.minus_one_button).setOnClickListener(this::onMinusOneClick);
        findViewById(R.id.plus_one_button).setOnClickListener(this::onPlusOneClick);
        findViewById(R.id.reset_button).setOnClickListener(this::onResetClick);
        findViewById(R.id.minus_seven_button).setOnClickListener(this::onMinusSevenClick);
        findViewById(R.id.plus_seven_button).setOnClickListener(this::onPlusSevenClick);
    }

    public void setListener(OptionButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks that arrive before any listener is set are dropped.
     */
    void onNowClick(View v) {
        if (listener != null) {
            listener.onNowClick(v);
        }
    }

    void onMinusOneClick(View v) {
        if (listener != null) {
            listener.onMinusOneClick(v);
        }
    }

    void onPlusOneClick(View v) {
        if (listener != null) {
            listener.onPlusOneClick(v);
        }
    }

    void onResetClick(View v) {
        if (listener != null) {
            listener.onResetClick(v);
        }
    }

    void onMinusSevenClick(View v) {
        if (listener != null) {
            listener.onMinusSevenClick(v);
        }
    }

    void onPlusSevenClick(View v) {
        if (listener != null) {
            listener.onPlusSevenClick(v);
        }
    }
}
