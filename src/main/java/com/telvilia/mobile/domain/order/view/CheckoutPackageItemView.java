/*
 * Shows one checkout package entry as either a main row or a compact sub row, picked by whether
 * the item carries a sub arrow. Every constructor inflates the same layout and caches its child
 * views once in initView; bindItem then fills those views from a VenderItem and switches each
 * optional part between visible and hidden. The date selector section is handled after the row
 * choice, so it applies to both row kinds. Its button posts the calendar popup URL to the checkout
 * event bus of the hosting activity.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.DateSelector;
import com.telvilia.mobile.domain.order.dto.VenderItem;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.MessageBox;

public class CheckoutPackageItemView extends LinearLayout {
    @NonNull
    private Context context;

    private LinearLayout mainItemLayout;
    // title
    private Tag titleTagView;
    //bizbadge
    @NonNull
    private ImageView bizBadgeView;
    // offer condition
    private TextView offerConditionView;
    // description
    private TextView descriptionView;
    // deliveryService
    private TextView deliveryServiceView;
    // preOrder
    private TextView preOrderView;
    // additional
    private TextView additionalDeliveryView;
    // dawnOnly
    private TextView dawnOnlyDeliveryView;
    // rocketInstall
    private RelativeLayout rocketInstallLayout;
    private ImageView calendarIconView;
    private TextView showDateView;
    private TextView selectDateButton;
    private View lineView;
    //Tooltip
    @NonNull
    private MessageBox messageBoxView;
    //deliveryIconView
    private ImageView deliveryIconView;
    private RelativeLayout deliveryServiceLayout;

    private RelativeLayout subItemLayout;
    private ImageView subImageView;
    private TextView subOfferConditionView;
    private TextView subDescriptionView;
    private CheckoutToolTipsView subToolTipsView;

    public CheckoutPackageItemView(Context context) {
        super(context);
        initView(context);
    }

    public CheckoutPackageItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutPackageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull final Context context) {
        // Kept so the date button's click listener can find the hosting activity for the event
        // bus.
        this.context = context;

        // Passing this view as parent with attachToRoot true puts the inflated layout inside this
        // LinearLayout, so the findViewById calls below search that subtree.
        LayoutInflater.from(context).inflate(R.layout.item_pdd_pacakge_item, this, true);

        mainItemLayout = findViewById(R.id.pdd_item_main_layout);
        subItemLayout = findViewById(R.id.sub_item_view);

        titleTagView = findViewById(R.id.title_tag_info);
        bizBadgeView = findViewById(R.id.biz_badge);

        // offercondition
        offerConditionView = findViewById(R.id.tv_pdd_item_offer_condition);
        // description
        descriptionView = findViewById(R.id.tv_pdd_item_description);
        // deliveryservice
        deliveryServiceView = findViewById(R.id.tv_pdd_item_deliveryservie);
        // preOrder
        preOrderView = findViewById(R.id.tv_pdd_item_pre_order);
        // additional
        additionalDeliveryView = findViewById(R.id.tv_pdd_item_additional);
        // dawnOnly
        dawnOnlyDeliveryView = findViewById(R.id.tv_pdd_item_dawnonly_delivery);
        // rocketInstall
        rocketInstallLayout = findViewById(R.id.pdd_rocket_install_layout);
        messageBoxView = findViewById(R.id.checkout_message_box);
        lineView = findViewById(R.id.pdd_item_line);
        deliveryIconView = findViewById(R.id.pdd_item_deliver_icon);
        deliveryServiceLayout = findViewById(R.id.tv_pdd_item_deliveryservice_layout);

        // The calendar, date text and button are looked up only inside the rocket install layout;
        // if that layout is missing they stay null.
        if (rocketInstallLayout != null) {
            calendarIconView = rocketInstallLayout.findViewById(R.id.pdd_calender_icon);
            showDateView = rocketInstallLayout.findViewById(R.id.rocket_install_show_date_tv);
            selectDateButton = rocketInstallLayout.findViewById(R.id.rocket_install_select_date_btn);
        }

        subImageView = findViewById(R.id.pdd_sub_image);
        subOfferConditionView = findViewById(R.id.tv_pdd_sub_item_offer_condition);
        subDescriptionView = findViewById(R.id.tv_pdd_sub_item_description);
        subToolTipsView = findViewById(R.id.pdd_sub_tool_tips_view);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the divider keeps its space and rows with and
     * without it keep the same height.
     */
    private void setLineVisibility(boolean visibile) {
        if (visibile) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null item returns at once and leaves the views as they were. The index only matters for
     * main rows, where it decides the divider.
     */
    public void bindItem(final VenderItem venderItem, final int index) {
        if (venderItem == null) return;

        // A non-null subArrow selects the sub row. The main layout goes GONE and the divider is
        // hidden whatever the index is.
        if (venderItem.subArrow != null) {
            mainItemLayout.setVisibility(GONE);
            subItemLayout.setVisibility(VISIBLE);

            setLineVisibility(false);

            CheckoutUIUtils.loadImage(subImageView, venderItem.subArrow.url, venderItem.subArrow.width, venderItem.subArrow.height, null);
            CheckoutUIUtils.setStyledText(subOfferConditionView, venderItem.offerCondition);
            CheckoutUIUtils.setStyledText(subDescriptionView, venderItem.description);

            // The sub tooltip is shown only when a tooltips message exists, and it is built from
            // that message's background colour, border radius, border colour and text.
            if (venderItem.tooltipsMessage != null) {
                subToolTipsView.setVisibility(VISIBLE);
                subToolTipsView.bindToolTips(venderItem.tooltipsMessage.getBackgroundColor(), venderItem.tooltipsMessage.getBorderRadius(), venderItem.tooltipsMessage.getBorderColor(), venderItem.tooltipsMessage.getMessage());
            } else {
                subToolTipsView.setVisibility(GONE);
            }
        } else {
            mainItemLayout.setVisibility(VISIBLE);
            subItemLayout.setVisibility(GONE);

            // Only the first position hides the divider. For example, index 0 hides it, while
            // index 1 or 5 shows it.
            if (index == 0) {
                setLineVisibility(false);
            } else {
                setLineVisibility(true);
            }

            TagUtil.bindTag(titleTagView, venderItem.titleTagInfo);
            CheckoutUIUtils.setStyledText(offerConditionView, venderItem.offerCondition);
            CheckoutUIUtils.setStyledText(descriptionView, venderItem.description);
            CheckoutUIUtils.setStyledText(preOrderView, venderItem.preorderInfo);
            CheckoutUIUtils.setStyledText(additionalDeliveryView, venderItem.additionalDeliveryInfo);
            CheckoutUIUtils.setStyledText(dawnOnlyDeliveryView, venderItem.dawnonlyDelivery);
            // The tooltip text is turned into spanned text first. The message box is shown only
            // when the result is neither null nor of length zero.
            final CharSequence messageBoxViewContent = SpannedUtil.buildSpannedText(venderItem.toolTipsMsg);
            if (TextUtils.isEmpty(messageBoxViewContent)) {
                messageBoxView.setVisibility(GONE);
            } else {
                messageBoxView.setText(messageBoxViewContent);
                messageBoxView.setVisibility(View.VISIBLE);
            }
            // The delivery service container is reset to GONE here. The icon and service-text
            // blocks below can each turn it back on, so it stays hidden only when there is no icon
            // and the service list is empty.
            deliveryServiceLayout.setVisibility(View.GONE);

            if (venderItem.deliveryIcon != null) {
                deliveryServiceLayout.setVisibility(View.VISIBLE);
                // The service text is hidden here when an icon exists. The service-list check
                // below shows it again if the list has entries, so the icon and the text can
                // appear together.
                deliveryServiceView.setVisibility(View.GONE);
                deliveryIconView.setVisibility(View.VISIBLE);
                CheckoutUIUtils.loadImage(deliveryIconView, venderItem.deliveryIcon.url, venderItem.deliveryIcon.width, venderItem.deliveryIcon.height, null);
            } else {
                deliveryIconView.setVisibility(GONE);
            }

            // The biz badge image is loaded at the width and height the tag supplies, and it is
            // hidden when the item has no biz tag.
            if (venderItem.bizTag != null) {
                bizBadgeView.setVisibility(VISIBLE);
                CheckoutUIUtils.loadImage(bizBadgeView, venderItem.bizTag.getUrl(), venderItem.bizTag.getWidth(), venderItem.bizTag.getHeight(), null);
            } else {
                bizBadgeView.setVisibility(GONE);
            }

            // The service text goes through the same styled-text helper as the other fields, and
            // it also forces the shared container visible.
            if (!CollectionUtil.isEmpty(venderItem.deliveryServie)) {
                deliveryServiceLayout.setVisibility(View.VISIBLE);
                deliveryServiceView.setVisibility(View.VISIBLE);
                CheckoutUIUtils.setStyledText(deliveryServiceView, venderItem.deliveryServie);
            } else {
                deliveryServiceView.setVisibility(GONE);
            }
        }

        // Read outside both branches, so main and sub rows alike can show the install date
        // selector.
        final DateSelector dateSelector = venderItem.getDateSelector();
        if (dateSelector != null) {
            rocketInstallLayout.setVisibility(View.VISIBLE);
            // Expects getIcon() to be non-null whenever a date selector is present, and expects
            // the rocket install children to have been found in initView.
            CheckoutUIUtils.loadImageWithOptions(calendarIconView, dateSelector.getIcon().url,
                    0, 0, true, null, null);
            CheckoutUIUtils.setStyledText(showDateView, dateSelector.getSelectedDateShow());

            selectDateButton.setClickable(true);
            // Each bind replaces the listener, so a click always posts the calendar popup URL of
            // the most recently bound item's date selector.
            selectDateButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // posts the calendar popup url to the activity's checkout event bus
                    LiveDataBus.getInstance()
                            .getEvent(CheckoutBizEvent.class, ActivityUtil.findActivity(context))
                            .tokenEvents()
                            .postValue(dateSelector.getCalendarPopupUrl());
                }
            });
        } else {
            // Hidden when there is no date selector, so a reused view does not keep the date
            // section from an earlier item.
            rocketInstallLayout.setVisibility(View.GONE);
        }
    }
}
