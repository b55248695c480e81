/*
 * One description row: an optional bullet dot beside text built from a String, a styled attribute
 * object, an attribute list or a raw List. setContent converts the input with toText and hides the
 * whole row when the result is empty; if building it throws, the exception is logged and the row
 * is hidden. DescriptionDetailView reads the line count after layout and caps lines through
 * setMaxLines.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelDescriptionDetailTextBinding;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class DescriptionDetailTextView extends RelativeLayout {

    private TravelDescriptionDetailTextBinding binding;

    public DescriptionDetailTextView(Context context) {
        super(context);
        initView(context);
    }

    public DescriptionDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DescriptionDetailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = TravelDescriptionDetailTextBinding.inflate(LayoutInflater.from(context), this, true);
    }


    public void setContent(boolean showBullet, Object ex) {
        try {
            // toText returns null for any input type it does not handle, and the empty check below
            // treats that like blank text and hides the row.
            CharSequence content = toText(ex);

            if (StringUtil.isEmpty(content)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);

            WidgetUtil.setVisibleOrGone(binding.dot, showBullet);
            WidgetUtil.setTextOrHide(binding.descriptionText, content);
        } catch (Exception e) {
            new InternalLogImpl().log(this.getClass(), e);
            setVisibility(GONE);
        }
    }

    private CharSequence toText(Object ex) {
        if (ex instanceof String) {
            return (String)ex;
        } else if (ex instanceof TravelTextAttributeVO) {
            return TravelSpannedUtil.buildSpannableFromAttribute(getContext(), (TravelTextAttributeVO)ex);
        } else if (ex instanceof TravelTextAttributeListVO) {
            return TravelSpannedUtil.buildSpannableFromList(getContext(), ((TravelTextAttributeListVO)ex).getExpressions());
        } else if (ex instanceof List) {
            // Elements of a raw List go unchecked to the same list builder used for an attribute
            // list's expressions.
            return TravelSpannedUtil.buildSpannableFromList(getContext(), (List)ex);
        }
        return null;
    }

    public int getLineCount() {
        // Meaningful only once the text has been laid out; TextView reports 0 lines before that.
        return binding.descriptionText.getLineCount();
    }

    public void setMaxLines(int maxLineCount) {
        // Caps the visible text at the given number of lines; Integer.MAX_VALUE lifts the cap.
        binding.descriptionText.setMaxLines(maxLineCount);
    }

}
