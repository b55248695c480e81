/*
 * Builds a purchase or event button that is a holder object, not a View. The constructor inflates
 * a layout and caches its children, getView hands the root to the caller to add, and bind fills
 * everything from a CheckoutPurchaseBtn. bind posts logging on the activity's LiveDataBus, sets
 * the text, icons, background and margin, and installs one shared click listener. On a click, a
 * link starting with "http" is posted as a token event; any other link has its eventType query
 * parameter read to choose a landing event. With a null context nothing is inflated and getView
 * returns null.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutPurchaseBtn;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutEventLanding;
import com.telvilia.mobile.domain.order.event.CheckoutLogEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class CheckoutEventBtnView {
    private Context context;
    private LinearLayout rootLayout;
    private RelativeLayout containerAll;
    private TextView purchaseButton;
    private ImageView arrowIcon;
    private ImageView preIcon;
    private LinearLayout purchaseContainer;

    public CheckoutEventBtnView(Context context) {
        if (context != null) {
            this.context = context;
            initViews(context);
        }
    }

    private void initViews(Context context) {
        if (this.context == null) {
            return;
        }

        // The layout is inflated with no parent, so attachToRoot has no effect and the root gets
        // its layout params only when the caller adds it to a container.
        rootLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.checkout_view_item_event_btn_content, null, true);
        containerAll = (RelativeLayout) rootLayout.findViewById(R.id.purchase_btn_containerall);
        purchaseButton = (TextView) rootLayout.findViewById(R.id.purchase_btn);
        arrowIcon = (ImageView) rootLayout.findViewById(R.id.arrow_icon);
        preIcon = (ImageView) rootLayout.findViewById(R.id.pre_icon);
        purchaseContainer = (LinearLayout) rootLayout.findViewById(R.id.purchase_btn_container);
    }

    public View getView() {
        return rootLayout;
    }

    public void bind(final CheckoutPurchaseBtn purchaseBtn) {
        if (purchaseBtn == null) {
            return;
        }

        // The normal logging and the error logging are posted to two separate log channels, and
        // this happens only when the normal logging is present.
        if (purchaseBtn != null && purchaseBtn.clickableInfo != null && purchaseBtn.clickableInfo.logging != null) {
            LiveDataBus.getInstance().getEvent(CheckoutLogEvent.class, ActivityUtil.getActivity(context)).
                    logEvents().postValue(purchaseBtn.clickableInfo.logging);
            LiveDataBus.getInstance().getEvent(CheckoutLogEvent.class, ActivityUtil.getActivity(context)).
                    logEventsAlt().postValue(purchaseBtn.clickableInfo.errorLogging);
        }

        // Data logs are sent on every bind, whether or not clickable logging exists.
        CheckoutLogInteractor.sendDataLogs(purchaseBtn);

        LinearLayout.LayoutParams containerLayoutParam = (LinearLayout.LayoutParams) containerAll.getLayoutParams();
        // The margin is reset to 0 on each bind, so a rebind does not keep an earlier 10dp margin.
        containerLayoutParam.bottomMargin = 0;
        if (CollectionUtil.isNotEmpty(purchaseBtn.getTitle())) {
            CheckoutUIUtils.setTextList(purchaseButton, purchaseBtn.getTitle());
            purchaseButton.setContentDescription(purchaseButton.getText());
            purchaseContainer.setContentDescription(purchaseButton.getText());

            //CHECKSTYLE:OFF
            if (context.getResources().getString(R.string.checkout_event_button_title).equals(CheckoutUtils.joinTexts(purchaseBtn.getTitle(), false))) {
                // The extra 10dp bottom margin applies only when the joined title text equals the
                // checkout_event_button_title string resource exactly.
                containerLayoutParam.bottomMargin = WidgetUtil.dpToPx(10);
            }
            //CHECKSTYLE:ON
        } else {
            purchaseButton.setVisibility(View.GONE);
        }

        CheckoutImageInfo image = purchaseBtn.getPreImage();
        if (image != null) {
            CheckoutUIUtils.loadImage(preIcon, image.url, image.width, image.height, null);
        }

        // The arrow icon is shown when any arrow color string is present; the color itself is not
        // applied here.
        if (!TextUtils.isEmpty(purchaseBtn.getArrowIconColor())) {
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            arrowIcon.setVisibility(View.GONE);
        }

        if (purchaseBtn.isEnable()) {
            purchaseButton.setClickable(true);
        } else {
            purchaseButton.setClickable(false);
        }

        //CHECKSTYLE:OFF
        float radius = 2;
        Drawable background = null;
        // These defaults apply when the data has no valid hex background color or positive radius:
        // #346aff, a radius of 2, and no border.
        String backgroundColor = "#346aff";
        String borderColor = "";

        purchaseButton.setClickable(true);
        purchaseButton.setVisibility(TextView.VISIBLE);

        if (CheckoutUtils.isHexColor(purchaseBtn.getBackgroundColor())) {
            backgroundColor = purchaseBtn.getBackgroundColor();
        }

        if (purchaseBtn.getCornerRadius() > 0) {
            radius = purchaseBtn.getCornerRadius();
        }

        if (CheckoutUtils.isHexColor(purchaseBtn.getBackgroundColor())) {
            backgroundColor = purchaseBtn.getBackgroundColor();
        }
        if (CheckoutUtils.isHexColor(purchaseBtn.getBorderColor())) {
            borderColor = purchaseBtn.getBorderColor();
        }

        // A drawable using the background color in all three color arguments is built first. When
        // a valid border color exists, it is rebuilt with the border color as the first argument.
        background = CheckoutUtils.createRoundedGradientDrawable(backgroundColor, backgroundColor, backgroundColor, radius);
        //CHECKSTYLE:ON

        if (CheckoutUtils.isHexColor(borderColor)) {
            background = CheckoutUtils.createRoundedGradientDrawable(borderColor, backgroundColor, backgroundColor, radius);
        }
        if (background != null) {
            purchaseContainer.setBackgroundDrawable(background);
        }

        // All three old listeners are cleared before the new one is set, so an earlier bind's
        // purchaseBtn is no longer reached. containerAll is left with no listener.
        containerAll.setOnClickListener(null);
        purchaseContainer.setOnClickListener(null);
        purchaseButton.setOnClickListener(null);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (purchaseBtn.clickableInfo != null && !TextUtils.isEmpty(purchaseBtn.clickableInfo.link)) {
                    // Only links starting with "http" go to the token channel. Any other link is
                    // parsed as a URI, so a link ending in "?eventType=createOrder" yields
                    // "createOrder".
                    if (purchaseBtn.clickableInfo.link.startsWith("http")) {
                        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).
                                tokenEvents().postValue(purchaseBtn.clickableInfo.link);
                        CheckoutUtils.logEvent(purchaseBtn.clickableInfo.logging);
                    } else {
                        String od = Uri.parse(purchaseBtn.clickableInfo.link).getQueryParameter("eventType");
                        // Only freshBagAddressOptIn and createOrder post landing events; any other
                        // eventType does nothing in this branch.
                        if ("freshBagAddressOptIn".equals(od)) {
                            LiveDataBus.getInstance().getEvent(CheckoutEventLanding.class, ActivityUtil.getActivity(context)).
                                    landingEventsTwo().postValue(od);
                        } else if ("createOrder".equals(od)) {
                            LiveDataBus.getInstance().getEvent(CheckoutEventLanding.class, ActivityUtil.getActivity(context)).
                                    landingEventsOne().postValue("begin purchase");
                            // After createOrder the container shows the disabled background until
                            // a later bind sets a drawable again.
                            purchaseContainer.setBackgroundResource(R.drawable.purchase_disable_bg);
                        }
                    }
                }

                // This runs for every click, with or without a link, whenever logging is present.
                if (purchaseBtn != null && purchaseBtn.clickableInfo != null && purchaseBtn.clickableInfo.logging != null) {
                    CheckoutUtils.logEvent(purchaseBtn.clickableInfo.logging);
                }
            }
        };
        purchaseContainer.setOnClickListener(clickListener);
        purchaseButton.setOnClickListener(clickListener);
        // The params edited above are written back so the margin change takes effect.
        containerAll.setLayoutParams(containerLayoutParam);
    }
}
