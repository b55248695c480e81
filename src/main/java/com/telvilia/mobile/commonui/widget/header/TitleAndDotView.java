/*
 * Header that pairs a title, shown either as text or as an image, with a dot page indicator. Views
 * are inflated and looked up at construction, except in the layout editor, where the lookup is
 * skipped. The page setters forward to the indicator and return quietly when it was not found; the
 * setTitle overloads show the text and hide the image without any null guard.
 */
package com.telvilia.mobile.commonui.widget.header;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;

public class TitleAndDotView extends RelativeLayout {

    private ImageView titleImage;
    private TextView titleText;
    private DotPageIndicator dotPageIndicator;

    public TitleAndDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.common_view_header_title_and_dot, this);
        // In edit mode the fields stay null, which the page setters tolerate.
        if(isInEditMode()) {
            return;
        }

        titleImage = findViewById(R.id.title_image);
        titleText = findViewById(R.id.title_text);
        dotPageIndicator = findViewById(R.id.dot_page_indicator);
    }

    public void setCurrentPage(int position){
        if(dotPageIndicator == null) {
            return;
        }
        dotPageIndicator.setCurrentPage(position);
    }

    public void setPageCount(int pageCount){
        if(dotPageIndicator == null) {
            return;
        }
        dotPageIndicator.setPageCount(pageCount);
    }

    public void setTitle(String title) {
        // Shows the text in place of the image; titleText must have been found during init.
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
        titleImage.setVisibility(GONE);
    }

    public void setTitle(SpannableString title) {
        // Same as the String overload but keeps the spans of the given text.
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
        titleImage.setVisibility(GONE);
    }
}
