/*
 * Seller-store bar whose button text comes from text attributes, switched to their short form when
 * the full text would not fit the screen width. A click on the button reports the stored scheme
 * URL to the listener. Views are inflated and bound in the constructor, so the setters and
 * showButton can be used right after construction.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;

import java.util.List;

public class SellerStoreView extends RelativeLayout {
    ActionListener actionListener;
    /**
     * Passed as-is on click, so it is null if setSchemeUrl was never called.
     */
    String schemeUrl;

    @BindView(R2.id.seller_store_btn_line)
    View btnLine;
    @BindView(R2.id.seller_store_btn)
    TextView sellerStoreBtn;

    public SellerStoreView(Context context) {
        super(context);
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.inc_sdp_seller_store, this));
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setSellerStoreBarText(List<TextAttributeVO> textAttrList) {
        if (sellerStoreBtn == null) {
            return;
        }

        boolean isTextLong = false;
        String holder = SpannedUtil.toSpannedText(textAttrList).toString();
        // The plain full text is measured in pixels with the button's paint against the device
        // width minus 32dp. For example, on a 1080px-wide screen at density 3, the limit is 1080 -
        // 96 = 984px.
        if (sellerStoreBtn.getPaint().measureText(holder) > DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(32)) {
            isTextLong = true;
        }

        // Long text switches to the short attribute list; either way a fresh builder holds the
        // spanned result.
        SpannableStringBuilder ssb = isTextLong ? new SpannableStringBuilder(SpannedUtil.buildSpannedText(SpannedUtil.toShortTextList(textAttrList)))
                : new SpannableStringBuilder(SpannedUtil.buildSpannedText(textAttrList));

        sellerStoreBtn.setText(ssb);
    }

    /**
     * The click forwards the scheme URL current at click time, not the one at binding.
     */
    @OnClick(R2.id.seller_store_btn)
    void onClick(View view) {
        if (actionListener != null) {
            actionListener.onSchemeClicked(schemeUrl);
        }
    }

    public void setListener(ActionListener listener) {
        actionListener = listener;
    }

    /**
     * Both the divider line and the button are made visible together.
     */
    public void showButton() {
        btnLine.setVisibility(VISIBLE);
        sellerStoreBtn.setVisibility(VISIBLE);
    }

    public interface ActionListener {
        void onSchemeClicked(String scheme);
    }
}
