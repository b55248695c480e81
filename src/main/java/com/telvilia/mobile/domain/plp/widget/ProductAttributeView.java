/*
 * Renders a product's name/value attribute pairs as one styled text of at most two lines.
 * setAttributes measures each pair with the label's paint and wraps to a second line when the
 * running width passes the available width. It stops at the first pair that would need a third
 * line, and builds the text from coloured, sized spans.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductAttributeView extends RelativeLayout {
    private TextView attrTextView;

    public ProductAttributeView(Context context) {
        super(context);
        initView();
    }

    public ProductAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.product_attr_view, this);

        attrTextView = (TextView) findViewById(R.id.attr_text);
    }

    public void setAttributes(List<Map> attrListMap, float contentAreaWidth) {
        // An empty list returns early and leaves any earlier text in place.
        if (CollectionUtil.isEmpty(attrListMap)) {
            return;
        }

        int line = 1;
        float widthSum = 0;
        // 24 dp of the given width is reserved before wrapping.
        contentAreaWidth = contentAreaWidth - WidgetUtil.dpToPx(24);
        List<TextAttributeVO> attrList = new ArrayList<>();

        for (Map attrMap : attrListMap) {
            String attrName = DisplayItemExtractUtil.getString(attrMap, "attrName", "");
            String attrVal = DisplayItemExtractUtil.getString(attrMap, "attrVal", "");
            String text;
            if (attrList.size() == 0) {
                text = String.format("%s %s", attrName, attrVal);
            } else {
                text = String.format("  |  %s %s", attrName, attrVal);
            }
            // The width counts the separator prefix for every pair but the first, even when that
            // pair ends up starting the second line.
            float measuredTextWidth = measureTextWidth(text);
            widthSum = widthSum + measuredTextWidth;
            String divider = "";
            if (widthSum > contentAreaWidth) {
                if (line > 1) {
                    // 두 줄까지만 허용한다.
                    break;
                }

                widthSum = measuredTextWidth;
                line++;
                divider = "\n";
            } else {
                if (attrList.size() > 0) {
                    divider = "  |  ";
                }
            }

            // Each pair adds three spans: the separator at size 10, the name plus a space at 12
            // and the value at 12, with colours read as strings from colour resources.
            attrList.add(new TextAttributeVO(divider, getContext().getString(com.telvilia.mobile.commonui.R.color.color_DDDDDD), false, 10));
            attrList.add(new TextAttributeVO(String.format("%s ", attrName), getContext().getString(com.telvilia.mobile.commonui.R.color.color_888888), false, 12));
            attrList.add(new TextAttributeVO(attrVal, getContext().getString(com.telvilia.mobile.commonui.R.color.black_333333), false, 12));
        }

        attrTextView.setText(SpannedUtil.build(attrList));
    }

    private float measureTextWidth(String text) {
        Paint paint = attrTextView.getPaint();
        return paint.measureText(text);
    }
}
