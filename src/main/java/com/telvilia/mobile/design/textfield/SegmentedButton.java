/*
 * A two-option toggle with an optional label. The choice is held in `selected`, and updateViews
 * applies it to the two CheckedTextViews' checked states and drawing order, then notifies the
 * listener. Clicks on either button go through setSegment, which ignores a choice that is already
 * selected. Construction starts in UNSELECTED and calls updateViews once before any listener can
 * be set, so no listener hears that first update.
 */
package com.telvilia.mobile.design.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.R;

public class SegmentedButton extends LinearLayout {
    private RelativeLayout container;
    private CheckedTextView leftButton;
    private CheckedTextView rightButton;
    private TextView label;
    /**
     * Starting state; nothing is checked until a click or setSegment.
     */
    private Segment selected = Segment.UNSELECTED;
    private SegmentChangedListener listener = null;

    public enum Segment {
        RIGHT,
        LEFT,
        UNSELECTED
    }

    public interface SegmentChangedListener {
        void onChanged(Segment segment);
    }

    public SegmentedButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SegmentedButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.dc_layout_textfield_segmented, this);
        this.label = (TextView) findViewById(R.id.segmentedfield_label);
        this.container = (RelativeLayout) findViewById(R.id.segmentedfield_container);
        this.leftButton = (CheckedTextView) findViewById(R.id.segmentedfield_left);
        this.rightButton = (CheckedTextView) findViewById(R.id.segmentedfield_right);
        setupClickListeners();
        updateViews();
    }

    private void setupClickListeners() {
        ClickHookDispatcher.setOnClickListener(this.leftButton, new OnClickListener() {
            public void onClick(View v) {
                SegmentedButton.this.setSegment(Segment.LEFT);
            }
        });
        ClickHookDispatcher.setOnClickListener(this.rightButton, new OnClickListener() {
            public void onClick(View v) {
                SegmentedButton.this.setSegment(Segment.RIGHT);
            }
        });
    }

    /**
     * bringToFront raises the checked button above the other inside the RelativeLayout, and
     * invalidate redraws the container. UNSELECTED unchecks both but keeps the last drawing order.
     * The listener is told on every call, including changes made in code through setSegment.
     */
    private void updateViews() {
        switch (this.selected) {
            case LEFT:
                this.leftButton.setChecked(true);
                this.rightButton.setChecked(false);
                this.leftButton.bringToFront();
                this.container.invalidate();
                break;
            case RIGHT:
                this.leftButton.setChecked(false);
                this.rightButton.setChecked(true);
                this.rightButton.bringToFront();
                this.container.invalidate();
                break;
            case UNSELECTED:
                this.leftButton.setChecked(false);
                this.rightButton.setChecked(false);
                break;
            default:
                break;
        }
        if (this.listener != null) {
            this.listener.onChanged(this.selected);
        }
    }

    /**
     * Picking the current segment again does nothing, so tapping the checked button sends no
     * event. UNSELECTED clears both buttons. A null segment differs from any current value, and
     * the switch in updateViews then throws NullPointerException.
     */
    public void setSegment(Segment segment) {
        if (this.selected != segment) {
            this.selected = segment;
            updateViews();
        }
    }

    public Segment getCurrentSegment() {
        return this.selected;
    }

    public void setLabel(String labelText) {
        this.label.setText(labelText);
        // The label is made visible on every call; this class has no call that hides it again.
        this.label.setVisibility(View.VISIBLE);
    }

    /**
     * Only one listener is kept; a new call replaces it, and null stops notifications.
     */
    public void setSegmentChangedListener(SegmentChangedListener segmentChangedListener) {
        this.listener = segmentChangedListener;
    }
}
