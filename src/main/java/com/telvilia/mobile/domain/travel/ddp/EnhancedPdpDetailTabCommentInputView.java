/*
 * A RelativeLayout that inflates a comment-input layout and lets callers read, set and focus its
 * text box. It can also fill a row with the selected attributes and a vendor name. Each
 * constructor inflates the layout, binds the box and then applies the non-DDP style. Calling
 * setIsDDPStylePDP(true) hides the attribute, vendor and image views, and from then on
 * setAttributesAndVendorName does nothing.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class EnhancedPdpDetailTabCommentInputView extends RelativeLayout implements EnhancedPdpCommentInputView, View.OnClickListener {

    protected EditText inputBox;
    private boolean ddpStylePdp;

    public EnhancedPdpDetailTabCommentInputView(Context context) {
        super(context);
        initView();
    }

    public EnhancedPdpDetailTabCommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The inflate must run first, because findViewById in initLayout can only find the input box
     * after the layout is attached to this view.
     */
    private void initView() {
        inflate(getContext(), R.layout.enhanced_pdp_activity_coupang_detail_content_comment_input, this);

        initLayout();
        initDefaults();
        // Passing false only records the flag, since setInputViewVisibilityByStyle changes nothing
        // for false, so the views keep the visibility set in the layout.
        setIsDDPStylePDP(false);
    }

    @Override
    public String getRegisterBoxText() {
        // Returns null, not an empty string, when the layout had no input box to bind.
        if (null != inputBox) {
            return inputBox.getText().toString();
        }
        return null;
    }

    private void initDefaults() {
    }

    @Override
    public void initLayout() {
        inputBox = findViewById(R.id.inputbox);
    }

    @Override
    public void setAttributesAndVendorName(List attributes, String vendorName) {
        // In DDP style these views are hidden, so filling them is skipped.
        if (ddpStylePdp) {
            return;
        }
        // Both values must be non-empty, or the views keep their earlier text and the image keeps
        // its visibility. Each attribute is cut to 11 characters and the vendor name to 10, with
        // "..." appended when cut.
        if (!CollectionUtil.isEmpty(attributes) && StringUtil.isNotEmpty(vendorName)) {
            ((TextView) findViewById(R.id.input_attribute)).setText(EnhancedPdpViewFormatterUtil.joinAttributes(attributes));
            ((TextView) findViewById(R.id.item_vendor_name)).setText(EnhancedPdpViewFormatterUtil.truncateVendorName(vendorName));
            findViewById(R.id.faq_bar_img).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected void setInputViewVisibilityByStyle(boolean ddpStyle) {
        // It only hides views and never shows them, so calling with false after true leaves the
        // three views gone.
        if (ddpStyle) {
            findViewById(R.id.input_attribute).setVisibility(View.GONE);
            findViewById(R.id.item_vendor_name).setVisibility(View.GONE);
            findViewById(R.id.faq_bar_img).setVisibility(View.GONE);
        }
    }

    public void setIsDDPStylePDP(boolean ddpStyle) {
        this.ddpStylePdp = ddpStyle;
        setInputViewVisibilityByStyle(ddpStyle);
    }

    @Override
    public void setRegisterBoxText(String text) {
        if (null != inputBox) {
            inputBox.setText(text);
        }
    }

    @Override
    public void setRegisterBoxrequestFocus() {
        if (null != inputBox) {
            inputBox.requestFocus();
        }
    }
}
