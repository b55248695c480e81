/*
 * Draws one option row as a RelativeLayout that inflates a layout holding a single dropdown button
 * and hands that button to its parent list through getOptionDropDown. The row keeps two flags.
 * calendarOption is only stored and read back, while selectable also switches the trailing arrow
 * and the text color. Text can come from a plain string or from a list of styled text attributes,
 * and both paths go through WidgetUtil.setTextOrHide. The highlight switch swaps the button
 * background between two selector drawables.
 */
package com.telvilia.mobile.domain.travel.tdp.option.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelSelectOptionsItemViewBinding;

import java.util.List;

public class TravelOptionHandlerListItemView extends RelativeLayout {

    private LayoutTravelSelectOptionsItemViewBinding binding;

    private boolean calendarOption;
    /**
     * Starts false, and the arrow and color tied to it are applied only when setSelectable runs,
     * so a new row keeps its layout defaults until then.
     */
    private boolean selectable;

    public TravelOptionHandlerListItemView(Context context) {
        super(context);
        initViews();
    }

    public TravelOptionHandlerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TravelOptionHandlerListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Attaches the inflated layout as this view's child, and every constructor calls this, so
        // binding is set before any other method can run.
        binding = LayoutTravelSelectOptionsItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Keeps long option names on one line with a trailing ellipsis so the row does not grow
        // taller.
        binding.optionDropdownButton.setSingleLine();
        binding.optionDropdownButton.setEllipsize(TextUtils.TruncateAt.END);
    }

    public boolean isCalendarOption() {
        return calendarOption;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public Button getOptionDropDown() {
        return binding.optionDropdownButton;
    }

    public void setCalendarOption(boolean calendarOption) {
        this.calendarOption = calendarOption;
    }

    public void setHighlightBackground(boolean highlight) {
        if (highlight) {
            binding.optionDropdownButton.setBackgroundResource(R.drawable.dc_btn_rectangle_secondary_selector);
        } else {
            binding.optionDropdownButton.setBackgroundResource(R.drawable.dc_btn_rectangle_basic_selector);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        if (selectable) {
            // Selectable rows get the blue arrow and dark text, and the others get a gray arrow
            // and gray text. The stored flag is what the list's click handlers read at click time.
            binding.optionDropdownButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.telvilia.mobile.commonui.R.drawable.arrow_blue_right, 0);
            binding.optionDropdownButton.setTextColor(ResourcesCompat.getColor(getResources(), com.telvilia.mobile.commonui.R.color.black_333333, null));
        } else {
            binding.optionDropdownButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.telvilia.mobile.commonui.R.drawable.arrow_right_gray, 0);
            binding.optionDropdownButton.setTextColor(ResourcesCompat.getColor(getResources(), com.telvilia.mobile.commonui.R.color.gray_888888, null));
        }
    }

    public void setText(String text) {
        WidgetUtil.setTextOrHide(binding.optionDropdownButton, text);
    }

    /**
     * Turns the attribute list into one spannable before passing it to the same show-or-hide
     * helper that the string overload uses.
     */
    public void setText(List<TravelTextAttributeVO> textList) {
        WidgetUtil.setTextOrHide(binding.optionDropdownButton, TravelSpannedUtil.buildSpannableFromList(getContext(), textList));
    }
}
