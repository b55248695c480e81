/*
 * Header that shows a single title line at the top of its parent. setHeader uses the plain name
 * when neither attributed field is present. Otherwise it converts the attributed fields to
 * spannable text. In both cases it then pins the view to the parent's top.
 */
package com.telvilia.mobile.domain.home.main.widget.header;

import android.text.SpannableString;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;

public class SimpleTitleView extends BaseUnitHeaderView {
    private TextView titleText;

    public void setSpannableTitles(SpannableString title, SpannableString subTitle) {
        // An empty or missing title hides the text view with GONE, so it takes no height; any
        // subtitle passed in is not shown.
        if (title != null && title.length() > 0) {
            titleText.setText(title);
            setViewsVisibility(VISIBLE, titleText);
        } else {
            setViewsVisibility(GONE, titleText);
        }
    }

    public void setPlainTitles(String title, String subTitle) {
        if (title != null && title.length() > 0) {
            titleText.setText(title);
            setViewsVisibility(VISIBLE, titleText);
        } else {
            setViewsVisibility(GONE, titleText);
        }
    }

    @Override
    public void setHeader(HeaderVO headerVO) {
        // If either attributed field is present, both are converted, so one of them may be null
        // here.
        if (headerVO.getNameAttr() == null && headerVO.getSubNameAttr() == null) {
            setPlainTitles(headerVO.getName(), headerVO.getSubName());
        } else {
            setSpannableTitles(SpannedUtil.toSpannableString(headerVO.getNameAttr()), SpannedUtil.toSpannableString(headerVO.getSubNameAttr()));
        }
        // The view spans the parent's full width, takes only its content's height and is aligned
        // to the parent's top edge.
        final RelativeLayout.LayoutParams layoutParams = new LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        setLayoutParams(layoutParams);

    }
}
