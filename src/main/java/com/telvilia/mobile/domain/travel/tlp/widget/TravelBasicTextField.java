/*
 * A text field row for entering an amount next to a currency label, inflated from its binding.
 * When the keyboard's Done action fires, the typed text is parsed as a long and replaced with its
 * formatted form. Two ColorStateLists, one for normal focus and one for error focus, are built
 * during init and kept in fields. getText, setText and setCurrencyText pass straight through to
 * the bound views.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.travel.databinding.TravelBasicTextFieldBinding;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.rds.elements.R;

public class TravelBasicTextField extends LinearLayout {

    private TravelBasicTextFieldBinding binding;
    private ColorStateList focusCorrectColor;
    private ColorStateList focusErrorColor;

    public TravelBasicTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelBasicTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = TravelBasicTextFieldBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.focusCorrectColor = getFocusCorrectColor();
        this.focusErrorColor = getFocusErrorColor();

        binding.inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // NumberUtil.parseLong gets 0L as its default value, so text it cannot read is
                    // replaced by the formatted zero.
                    binding.inputEditText.setText(NumberUtil.formatNumber(NumberUtil.parseLong(binding.inputEditText.getText().toString(), 0L)));
                }
                // Returning false leaves the action unconsumed, so the editor's own Done handling
                // still runs after the reformat.
                return false;
            }
        });
    }

    private ColorStateList getFocusCorrectColor() {
        // ColorStateList uses the first entry whose states all match, so a view in the empty state
        // gets the gray color even while focused or selected. Blue applies only to non-empty
        // states.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_empty},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_selected},
        };

        int[] colors = new int[]{
                getResources().getColor(R.color.rds_gray_400),
                getResources().getColor(com.telvilia.mobile.commonui.R.color.blue_346aff),
                getResources().getColor(com.telvilia.mobile.commonui.R.color.blue_346aff)
        };
        return new ColorStateList(states, colors);
    }

    private ColorStateList getFocusErrorColor() {
        // Same state order as the correct-color list, with red in place of blue for focused or
        // selected, so the two lists differ only in the highlight color.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_empty},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_selected},
        };

        int[] colors = new int[]{
                getResources().getColor(R.color.rds_gray_400),
                getResources().getColor(com.telvilia.mobile.commonui.R.color.red_e7223d),
                getResources().getColor(com.telvilia.mobile.commonui.R.color.red_e7223d)
        };
        return new ColorStateList(states, colors);
    }

    public Editable getText() {
        // Returns the live Editable, so changes made to it show in the field at once.
        return binding.inputEditText.getText();
    }

    public void setCurrencyText(String currencyText) {
        binding.currencyText.setText(currencyText);
    }

    public void setText(String text) {
        binding.inputEditText.setText(text);
    }

}
