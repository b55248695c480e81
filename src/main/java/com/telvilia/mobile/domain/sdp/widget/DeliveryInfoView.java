/*
 * Shows the delivery block from a DeliveryDateInfo. setDeliveryInfo takes one of two paths: a
 * green style that fills a bordered box with the company name and date text, or a seller and
 * courier layout followed by an announcement line. Text is applied through SdpTextUtil, and the
 * visibility it leaves decides whether the courier divider shows. The announcement's help URL and
 * title are kept in fields so a tap can hand them to the ActionListener. setListener must come
 * before binding for the seller name's spans to get the listener.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class DeliveryInfoView extends RelativeLayout {

    /**
     * Extends ClickableSpanListener so one object can serve both the seller name's clickable spans
     * and the help tap.
     */
    public interface ActionListener extends ClickableSpanListener {
        void onHelpClick(String helpUrl, String announcementTitle);
    }

    @BindView(R2.id.delivery_description)
    TextView deliveryDescription;
    @BindView(R2.id.seller_label)
    TextView sellerLabel;
    @BindView(R2.id.seller_name)
    TextView sellerName;
    @BindView(R2.id.courier_devider)
    View courierDivider;
    @BindView(R2.id.courier_label)
    TextView courierLabel;
    @BindView(R2.id.courier_name)
    TextView courierName;
    @BindView(R2.id.delivery_announcement)
    TextView deliveryAnnouncement;
    @BindView(R2.id.delivery_description_green_layout)
    View greenPddLayout;
    @BindView(R2.id.delivery_company_green)
    IconTextView greenCompanyView;
    @BindView(R2.id.delivery_description_green)
    TextView greenPddView;

    private ActionListener listener;

    /**
     * Filled by setAnnouncement and read when the announcement is tapped.
     */
    private String helpUrl;
    private String announcementTitle;

    /**
     * Created once by setGreenPddBackground; while it is non-null, later border colors are
     * ignored.
     */
    private GradientDrawable backgroundDrawable;

    public DeliveryInfoView(Context context) {
        super(context);

        bindViews();
    }

    private void bindViews() {
        final View view = inflate(getContext(), R.layout.inc_sdp_delivery, this);
        ButterKnife.bind(this, view);
    }

    /**
     * deliveryDateInfo must not be null. The green path leaves the seller, courier and
     * announcement views untouched, and the other path leaves the green box untouched.
     */
    public void setDeliveryInfo(final DeliveryDateInfo deliveryDateInfo) {
        if (deliveryDateInfo.isGreenStyle()) {
            setGreenDeliveryInfo(deliveryDateInfo);
        } else {
            bindSellerAndCourier(deliveryDateInfo.getDeliveryDateDescriptions(),
                deliveryDateInfo.getSellerNameLabel(),
                deliveryDateInfo.getSellerName(),
                deliveryDateInfo.getDeliveryCompanyLabel(),
                deliveryDateInfo.getDeliveryCompanyName());
            setAnnouncement(deliveryDateInfo.getDefaultDeliverTitle(), deliveryDateInfo.getDeliveryDateAnnouncements());
        }
    }

    private void setGreenDeliveryInfo(final DeliveryDateInfo deliveryDateInfo) {
        List<TextAttributeVO> deliveryDateDescriptions = deliveryDateInfo.getDeliveryDateDescriptions();
        List<TextAttributeVO> deliveryCompanyNames = deliveryDateInfo.getHighlightCompanyName();
        // The company name and the date descriptions must both be non-empty; otherwise the whole
        // green box is hidden.
        if (CollectionUtil.isNotEmpty(deliveryCompanyNames) &&
            CollectionUtil.isNotEmpty(deliveryDateDescriptions)) {
            greenCompanyView.setTextWithIcon(deliveryCompanyNames,
                deliveryDateInfo.getDeliveryWarningIcon());
            greenPddView.setText(SpannedUtil.toSpannable(deliveryDateDescriptions));
            final String deliveryBorderColor = deliveryDateInfo.getDeliveryBorderColor();
            setGreenPddBackground(deliveryBorderColor);
            greenPddLayout.setVisibility(View.VISIBLE);
        } else {
            greenPddLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when the drawable already exists or the color is empty, so the first usable
     * color wins.
     */
    private void setGreenPddBackground(final String greenPddBackgroundColor) {
        if (backgroundDrawable != null) {
            return;
        }
        if (StringUtil.isEmpty(greenPddBackgroundColor)) {
            return;
        }
        // If the color string cannot be parsed, the error is logged and 0 is used for both the 2dp
        // stroke and the company background.
        int greenColor = 0;
        try {
            greenColor = Color.parseColor(greenPddBackgroundColor);
        } catch (IllegalArgumentException e) {
            L.e("SDP", e);
        }

        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(Color.TRANSPARENT);
        backgroundDrawable.setStroke(WidgetUtil.dpToPx(2), greenColor);
        // The fill is transparent, so only the border shows the color, while the company label
        // gets it as a solid background.
        ViewCompat.setBackground(greenPddLayout, backgroundDrawable);
        greenCompanyView.setBackgroundColor(greenColor);
    }

    public void hideAll() {
        sellerLabel.setVisibility(View.GONE);
        sellerName.setVisibility(View.GONE);
        courierDivider.setVisibility(View.GONE);
        courierLabel.setVisibility(View.GONE);
        courierName.setVisibility(View.GONE);
        deliveryDescription.setVisibility(View.GONE);
        deliveryAnnouncement.setVisibility(View.GONE);
        greenPddLayout.setVisibility(View.GONE);
    }

    private void bindSellerAndCourier(final List<TextAttributeVO> deliveryDescription,
                                      final List<TextAttributeVO> sellerLabel,
                                      final List<TextAttributeVO> sellerName,
                                      final List<TextAttributeVO> courierLabel,
                                      final List<TextAttributeVO> courierName) {
        updateSellerNameWidth(sellerLabel, courierLabel, courierName);
        SdpTextUtil.setTextAttributes(this.deliveryDescription, deliveryDescription, null, false, false);
        SdpTextUtil.setTextAttributes(this.sellerLabel, sellerLabel, null, false, false);
        // Only the seller name gets the listener, and LinkMovementMethod lets its clickable spans
        // receive taps.
        SdpTextUtil.setTextAttributes(this.sellerName, sellerName, listener, false, false);
        this.sellerName.setMovementMethod(LinkMovementMethod.getInstance());

        SdpTextUtil.setTextAttributes(this.courierLabel, courierLabel);
        SdpTextUtil.setTextAttributes(this.courierName, courierName);

        // The divider is only ever turned on here, when both courier views end up visible;
        // otherwise it keeps its previous visibility.
        if (this.courierLabel.getVisibility() == View.VISIBLE && this.courierName.getVisibility() == View.VISIBLE) {
            this.courierDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With announcements present, it stores the title and the help URL of the entry SdpUtil finds,
     * or null when the index is -1, then renders the list. With none, it clears only helpUrl and
     * leaves the title and text as they were.
     */
    public void setAnnouncement(final String title, final List<TextAttributeVO> announcements) {
        if(CollectionUtil.isNotEmpty(announcements)) {
            this.announcementTitle = title;
            final int index = SdpUtil.findHelpUrlIndex(announcements);
            this.helpUrl = index != -1 ? announcements.get(index).getHelpUrl() : null;
            SdpTextUtil.setTextAttributes(deliveryAnnouncement, announcements);
        } else {
            helpUrl = null;
        }
    }

    private void updateSellerNameWidth(final List<TextAttributeVO> sellerLabel,
                                       final List<TextAttributeVO> sellerName,
                                       final List<TextAttributeVO> courierName) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.append(sellerLabel);
        builder.append(sellerName);
        builder.append(courierName);

        // When the three lists produce no text, it returns and leaves the seller name's max width
        // unchanged.
        if (builder.length() < 1) { return; }

        if (this.sellerLabel != null && this.sellerLabel.getPaint() != null) {
            // Screen width minus 41dp minus the measured text, with a floor of 64dp. At 3x
            // density, a 1080 px screen and 400 px of text give 1080 - 123 - 400 = 557. With 800
            // px of text the result is 157, so 192 (64dp) is used.
            int estimatedWidth = (int) (DeviceInfoSharedPref.getScreenWidth() - WidgetUtil.dpToPx(41) -
                this.sellerLabel.getPaint().measureText(builder.build().toString()));
            if (estimatedWidth > WidgetUtil.dpToPx(64)) {
                this.sellerName.setMaxWidth(estimatedWidth);
            } else {
                this.sellerName.setMaxWidth(WidgetUtil.dpToPx(64));
            }
        }
    }

    @OnClick(R2.id.delivery_announcement)
    void onClick(final View view) {
        // A tap is reported only when a listener and a non-empty help URL are both present. An
        // empty stored title falls back to a string resource.
        if (view.getId() == R.id.delivery_announcement
            && listener != null && StringUtil.isNotEmpty(helpUrl)) {
            String title = StringUtil.isNotEmpty(announcementTitle)
                ? announcementTitle : getContext().getString(R.string.coupang_global_title);
            listener.onHelpClick(helpUrl, title);
        }
    }

    public void setListener(final ActionListener listener) {
        this.listener = listener;
    }
}
