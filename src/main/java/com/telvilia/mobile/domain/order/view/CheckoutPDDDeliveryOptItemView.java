/*
 * Renders one delivery option row in checkout. The row has a radio-style button, a badge area that
 * shows either an icon or a designated-date label, and a wrapping row of title texts. bindData
 * picks the badge case, sets the selected state and attaches click handlers that route to
 * CheckoutDeliveryOptCallback. It rebuilds the titles last, because the title's top margin depends
 * on whether the designated-date layout ended up visible.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.DeliveryOptItem;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.view.callback.CheckoutDeliveryOptCallback;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class CheckoutPDDDeliveryOptItemView extends RelativeLayout{

    private FlexboxLayout titleContainer;
    private Button optionButton;
    private ImageView iconView;
    private LinearLayout designatedLayout;
    private TextView designatedText;
    private FrameLayout badgeLayout;
    private Context context;

    public CheckoutPDDDeliveryOptItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Each title piece wraps its own content so the FlexboxLayout can place and wrap pieces side
     * by side.
     */
    @NonNull
    private TextView createTitleView() {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_delivery_opt_radio_item, this, true);
        titleContainer = (FlexboxLayout) findViewById(R.id.pdd_title_container);
        optionButton = (Button) findViewById(R.id.item_delivery_opt_btn);
        iconView = (ImageView) findViewById(R.id.delivery_opt_item_icon);
        designatedLayout = (LinearLayout) findViewById(R.id.designated_delivery_layout);
        designatedText = (TextView) findViewById(R.id.designated_delivery_text);
        badgeLayout = (FrameLayout) findViewById(R.id.badge_layout);
    }

    /**
     * Gives the titles an 11dp top margin when no designated-date label sits above them, and 0
     * when it does. The result is only right if the label's visibility has already been decided.
     */
    private void updateTitleMargin() {
        if (designatedLayout.getVisibility() == View.GONE) {
            WidgetUtil.setTopMargin(titleContainer, Dp.dpToPx(context, 11));
        } else {
            WidgetUtil.setTopMargin(titleContainer, 0);
        }
    }

    /**
     * Clearing first means rebinding replaces the old title pieces instead of appending to them. A
     * null or empty list hides the container after the margin update.
     */
    private void setTitle(@Nullable List<TextAttributeVO> titles) {
        updateTitleMargin();

        titleContainer.removeAllViews();

        if (CollectionUtil.isEmpty(titles)) {
            titleContainer.setVisibility(View.GONE);
            return;
        }
        titleContainer.setVisibility(View.VISIBLE);
        for (final TextAttributeVO item : titles) {
            final TextView textView = createTitleView();
            CheckoutUIUtils.setSingleText(textView, item);
            titleContainer.addView(textView);
        }

    }

    /**
     * The icon case is checked first, so an item with both an icon and a designated delivery shows
     * only the icon. The designated label also needs a non-empty calendar title; with neither, the
     * whole badge area is hidden.
     */
    public void bindData(final DeliveryOptItem item, final CheckoutDeliveryOptCallback optCallback, final int index) {
        if (item.getDeliveryIcon() != null) {
            badgeLayout.setVisibility(VISIBLE);
            designatedLayout.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            CheckoutUIUtils.loadImage(iconView, item.getDeliveryIcon().url, 0, 0, null);
        } else if (item.getDesignatedDelivery() != null && !CollectionUtil.isEmpty(item.getDesignatedDelivery().getCalendarTitle())) {
            badgeLayout.setVisibility(VISIBLE);
            iconView.setVisibility(GONE);
            designatedLayout.setVisibility(VISIBLE);
            CheckoutUIUtils.setTextList(designatedText, item.getDesignatedDelivery().getCalendarTitle());
            designatedLayout.setClickable(true);
            // Tapping the date label asks the callback to open the calendar popup URL, then logs
            // the item's logging data when present. Nothing happens without a callback.
            designatedLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optCallback != null) {
                        optCallback.onDeliveryOptSelected(item.getDesignatedDelivery().getCalendarPopupUrl());
                        if (item.getLogging() != null) {
                            FluentLogger.getInstance().withData(item.getLogging()).log();
                        }
                    }
                }
            });
        } else {
            badgeLayout.setVisibility(GONE);
            designatedLayout.setVisibility(GONE);
            iconView.setVisibility(GONE);

        }
        optionButton.setSelected(item.isSelect());
        // Handlers are attached only when a callback exists and this option is not already
        // selected, so a selected row gets no new handlers from this bind.
        if (optCallback != null && !optionButton.isSelected()) {
            optionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An option whose designated date is not yet chosen opens the calendar first
                    // instead of being selected. Any other option is reported with its index.
                    if (item.getDesignatedDelivery() != null && !item.getDesignatedDelivery().isSelectedDate()) {
                        optCallback.onDeliveryOptSelected(item.getDesignatedDelivery().getCalendarPopupUrl());
                    } else {
                        optCallback.onDeliveryOptItemSelected(item, index);
                    }
                }
            });
            // The whole row repeats the button's logic so a tap anywhere on it acts like pressing
            // the button.
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getDesignatedDelivery() != null && !item.getDesignatedDelivery().isSelectedDate()) {
                        optCallback.onDeliveryOptSelected(item.getDesignatedDelivery().getCalendarPopupUrl());
                    } else {
                        optCallback.onDeliveryOptItemSelected(item, index);
                    }
                }
            });
        }

        // Runs after the badge branch so updateTitleMargin sees the final visibility of the
        // designated layout.
        setTitle(item.getTitle());
    }
}
