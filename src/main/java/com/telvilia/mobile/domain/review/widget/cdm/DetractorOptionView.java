/*
 * Shows one FeedbackDetractorItem as a toggleable rounded text chip. setData binds the item's
 * name, stores the item as the tag and installs a click handler. Each click flips the checked
 * state and reports the new state with the item to an optional OnClickOptionListener. setChecked
 * swaps the background and text colour for each state.
 */
package com.telvilia.mobile.domain.review.widget.cdm;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.model.dto.FeedbackDetractorItem;
import com.telvilia.mobile.foundation.util.view.Dp;

public class DetractorOptionView extends AppCompatTextView {
    /**
     * Selection state is held here and is not reported through Checkable.
     */
    private boolean checked;
    private OnClickOptionListener optionListener;

    public interface OnClickOptionListener {
        void onOptionClick(boolean isChecked, @NonNull FeedbackDetractorItem detractorItem);
    }

    public DetractorOptionView(Context context) {
        this(context, null);
    }

    public DetractorOptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetractorOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Padding is 8dp top and bottom and 17dp left and right, converted to pixels for the
        // current density.
        int pV = Dp.toPx(context, 8);
        int pH = Dp.toPx(context, 17);
        setPadding(pH, pV, pH, pV);

        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        // New chips start unchecked, with the unchecked colours applied.
        setChecked(false);
    }

    private void onItemClicked(FeedbackDetractorItem detractorItem, View view) {
        // Toggled before notifying, so the listener receives the new state.
        setChecked(!checked);

        if (optionListener != null) {
            optionListener.onOptionClick(checked, detractorItem);
        }
    }

    /**
     * Programmatic changes do not call the listener; only clicks do.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setBackgroundResource(R.drawable.bg_555_with_black_stroke_round);
            setTextColor(getResources().getColor(android.R.color.white));
        } else {
            setBackgroundResource(R.drawable.bg_white_with_eee_stroke_round);
            setTextColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.black_555555));
        }
    }

    /**
     * Each call replaces the click handler, so the chip always reports the item bound last.
     */
    public void setData(@NonNull FeedbackDetractorItem detractorItem) {
        setTag(detractorItem);
        setText(detractorItem.getDetractorName());
        setOnClickListener(view -> onItemClicked(detractorItem, view));
    }

    /**
     * A null listener is allowed; clicks still toggle the chip.
     */
    public void setOptionListener(OnClickOptionListener optionListener) {
        this.optionListener = optionListener;
    }
}
