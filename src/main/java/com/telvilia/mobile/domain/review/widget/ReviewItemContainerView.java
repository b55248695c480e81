/*
 * Inflates a titled item box with an option button, a title icon, an error message and an item
 * area, and gives a setter for each visible part. The error text and the option button keep their
 * layout state until setErrorText or setOptionBtnImageRes shows them.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewItemContainerView extends RelativeLayout {
    private AppCompatImageButton optionButton;
    private ImageView titleIcon;
    private TextView titleText;
    private TextView errorText;
    private LinearLayout itemContainer;

    public ReviewItemContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // lookups below search them.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_item_container_view, this, true);

        optionButton = (AppCompatImageButton) rootView.findViewById(R.id.item_option_btn);
        titleIcon = (ImageView) rootView.findViewById(R.id.title_icon);
        titleText = (TextView) rootView.findViewById(R.id.item_title_text);
        errorText = (TextView) rootView.findViewById(R.id.error_message);

        itemContainer = (LinearLayout) rootView.findViewById(R.id.item_container);
    }

    public void setErrorVisible(boolean isVisible) {
        if (isVisible) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Setting the text always shows the error; only setErrorVisible(false) hides it again.
     */
    public void setErrorText(String errorMessage) {
        errorText.setText(errorMessage);
        setErrorVisible(true);
    }

    public void setOnItemOptionClickListener(View.OnClickListener listener) {
        optionButton.setOnClickListener(listener);
    }

    /**
     * Setting an image also shows the button, and no method here hides it.
     */
    public void setOptionBtnImageRes(int resourceId) {
        optionButton.setImageResource(resourceId);
        optionButton.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so the previous title stays.
        if (StringUtil.isEmpty(title)) {
            return;
        }

        titleText.setText(title);
    }

    public void setTitleIcon(int resourceId) {
        titleIcon.setImageResource(resourceId);
    }
}
