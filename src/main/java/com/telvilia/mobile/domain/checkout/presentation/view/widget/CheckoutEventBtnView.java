/*
 * Wraps an inflated purchase-button layout and is not itself a View; callers add getView() to
 * their hierarchy. bindData logs the button, then applies the title, icons, background, tooltip,
 * margins, height and click listeners, in that order. Clicks are turned into LiveDataBus posts
 * scoped to the activity from ActivityUtil.c(context). The order is KYC first, then link handling,
 * then logging. bindData can fire a click itself for a KYC auto-click once the listeners are set.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseBtn;
import com.telvilia.mobile.domain.checkout.dto.PurchaseButtonLog;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutEventLanding;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutLogEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.extension.TooltipUtil;
import com.telvilia.mobile.rds.parts.TooltipV2;

public class CheckoutEventBtnView {
    //    컨테이너
    private LinearLayout rootView;

    private RelativeLayout containerAll;

    //    버튼
    private TextView purchaseButton;

    private ImageView arrowIcon;

    private ImageView preIcon;

    private LinearLayout purchaseBtnContainer;

    private TooltipV2 tooltip;

    private Context context;

    /**
     * With a null context, no view is inflated, every view field stays null and getView returns
     * null.
     */
    public CheckoutEventBtnView(Context context) {
        this.context = context;
        if (context != null) {
            initViews(context);
        }
    }

    private void initViews(Context context) {

        if (this.context != null) {
            // Inflated with a null parent, so attachToRoot has no effect and the root gets its
            // layout params from whichever container adds it.
            rootView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.checkout_view_item_event_btn_content, null, true);
            containerAll = rootView.findViewById(R.id.purchase_btn_containerall);
            purchaseButton = rootView.findViewById(R.id.purchase_btn);
            arrowIcon = rootView.findViewById(R.id.arrow_icon);
            preIcon = rootView.findViewById(R.id.pre_icon);
            purchaseBtnContainer = rootView.findViewById(R.id.purchase_btn_container);
            tooltip = rootView.findViewById(R.id.tooltip);
        }
    }

    /**
     * The KYC branch returns early, so link handling and the logging post below run only when that
     * branch is not taken.
     */
    private void handleClick(CheckoutPurchaseBtn purchaseBtn, View view) {
        // Taken only when KYC is needed, no auto-click is pending and StringUtil.t accepts the
        // URL.
        if ((purchaseBtn.getKyc() != null) && Boolean.TRUE.equals(purchaseBtn.getKyc().getNeedPaymentKyc()) && Boolean.FALSE.equals(purchaseBtn.getKyc().getPerformClick()) && StringUtil.t(purchaseBtn.getKyc().getUrl())) {
            LiveDataBus.c().e(CheckoutBizEvent.class, ActivityUtil.c(context)).performKycPurchaseBtnClick().postValue(purchaseBtn.getKyc().getUrl());

            CheckoutUtils.k(purchaseBtn.getKyc().getLogging());

            return;
        }

        if (purchaseBtn.clickableInfo != null && !TextUtils.isEmpty(purchaseBtn.clickableInfo.link)) {
            // The "http" prefix also matches https links; both go to the template-click event with
            // the raw link.
            if (purchaseBtn.clickableInfo.link.startsWith("http")) {
                LiveDataBus.c().e(CheckoutBizEvent.class, ActivityUtil.c(context)).checkoutBtnTemplateClick().postValue(purchaseBtn.clickableInfo.link);
                CheckoutUtils.k(purchaseBtn.clickableInfo.logging);
            } else {
                Uri uri = Uri.parse(purchaseBtn.clickableInfo.link);
                String eventType = uri.getQueryParameter("eventType");

                if ("freshBagAddressOptIn".equals(eventType)) {
                    LiveDataBus.c().e(CheckoutEventLanding.class, ActivityUtil.c(context)).requestFreshOptIn().postValue(eventType);
                } else if ("createOrder".equals(eventType)) {
                    LiveDataBus.c().e(CheckoutEventLanding.class, ActivityUtil.c(context)).OrderAction().postValue("begin purchase");
                    // The container's background is swapped on click; the next bindData call
                    // replaces it through applyBackground.
                    purchaseBtnContainer.setBackgroundResource(R.drawable.purchase_disable_bg);
                } else if ("prepay".equalsIgnoreCase(eventType)) {
                    LiveDataBus.c().e(CheckoutEventLanding.class, ActivityUtil.c(context)).prepay().postValue(eventType);
                }
            }
        }
        // Runs for both link kinds, so an http link also posts this logging event in addition to
        // CheckoutUtils.k.
        if (purchaseBtn.clickableInfo != null && purchaseBtn.clickableInfo.logging != null) {
            LiveDataBus.c().e(CheckoutEventLanding.class, ActivityUtil.c(context)).sendLogging().postValue(purchaseBtn.clickableInfo.logging);
        }


    }

    /**
     * Runs on every bindData, so binding the same button again posts its log again.
     */
    private void logPurchaseButton(CheckoutPurchaseBtn purchaseBtn) {
        if (purchaseBtn.clickableInfo != null && purchaseBtn.clickableInfo.logging != null) {
            ((CheckoutLogEvent) LiveDataBus.c().e(CheckoutLogEvent.class, ActivityUtil.c(context))).savePurchaseButtonLog().postValue(new PurchaseButtonLog(purchaseBtn.clickableInfo.logging, purchaseBtn.clickableInfo.errorLogging));
        }
        CheckoutLogInteractor.d(purchaseBtn);
    }

    /**
     * Defaults are #346aff, radius 2 and no border; each is overridden only when CheckoutUtils.g
     * accepts the colour or the radius is 0 or more.
     */
    private void applyBackground(CheckoutPurchaseBtn purchaseBtn) {
        String backgroundPurchaseColor = "#346aff";
        float cornerRadius = 2;
        String stroke = "";

        if (CheckoutUtils.g(purchaseBtn.getBackgroundColor())) {
            backgroundPurchaseColor = purchaseBtn.getBackgroundColor();
        }

        if (purchaseBtn.getCornerRadius() >= 0) {
            cornerRadius = purchaseBtn.getCornerRadius();
        }

        if (CheckoutUtils.g(purchaseBtn.getBorderColor())) {
            stroke = purchaseBtn.getBorderColor();
        }

        Drawable backgroundSelector = CheckoutUIUtils.m(backgroundPurchaseColor, backgroundPurchaseColor, backgroundPurchaseColor, cornerRadius);

        if (CheckoutUtils.g(stroke)) {
            // With a border colour, it takes the place of the first of the three colour arguments.
            backgroundSelector = CheckoutUIUtils.m(stroke, backgroundPurchaseColor, backgroundPurchaseColor, cornerRadius);
        }

        // A null result leaves the container's previous background in place.
        if (backgroundSelector != null) {
            purchaseBtnContainer.setBackgroundDrawable(backgroundSelector);
        }
    }


    private void applyTitle(CheckoutPurchaseBtn purchaseBtn, LinearLayout.LayoutParams params) {
        // Both the button and its container get the text as a content description. The 10 bottom
        // margin is written into the caller's params, which bindData applies later.
        if (CollectionUtil.p(purchaseBtn.getTitle())) {
            CheckoutUIUtils.K(purchaseButton, purchaseBtn.getTitle());

            purchaseButton.setContentDescription(purchaseButton.getText());
            purchaseBtnContainer.setContentDescription(purchaseButton.getText());
            if (params != null) {
                params.bottomMargin = WidgetUtil.l(10);
            }
        } else {
            purchaseButton.setVisibility(View.GONE);
        }
    }


    private void bindClickListeners(CheckoutPurchaseBtn purchaseBtn, LinearLayout.LayoutParams params) {
        if (purchaseBtn.isEnable()) {
            purchaseButton.setClickable(true);
        } else {
            purchaseButton.setClickable(false);
        }

        purchaseButton.setClickable(true);
        purchaseButton.setVisibility(View.VISIBLE);

        // Old listeners on all three views are cleared; containerAll is left with none.
        ClickHookDispatcher.setOnClickListener(containerAll, null);
        ClickHookDispatcher.setOnClickListener(purchaseBtnContainer, null);
        ClickHookDispatcher.setOnClickListener(purchaseButton, null);

        // The lambda captures this purchaseBtn, so each bind replaces the previous button data in
        // both listeners.
        View.OnClickListener clickListener = v -> handleClick(purchaseBtn, v);

        ClickHookDispatcher.setOnClickListener(purchaseBtnContainer, clickListener);
        ClickHookDispatcher.setOnClickListener(purchaseButton, clickListener);

        // The margins gathered in bindData take effect only here.
        containerAll.setLayoutParams(params);
    }


    private void applyPreIconAndArrow(CheckoutPurchaseBtn purchaseBtn) {
        // Without a pre-image, the icon keeps whatever it showed before.
        if (purchaseBtn.getPreImage() != null) {
            CheckoutImageInfo info = purchaseBtn.getPreImage();
            CheckoutUIUtils.w(preIcon, info.url, info.width, info.height, null);
        }

        // Only the presence of the colour string matters here; the colour itself is not applied to
        // the icon.
        if (!TextUtils.isEmpty(purchaseBtn.getArrowIconColor())) {
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            arrowIcon.setVisibility(View.GONE);
        }
    }

    public View getView() {
        return rootView;
    }

    public void bindData(CheckoutPurchaseBtn purchaseBtn) {
        // A null button is ignored and the views keep their previous state.
        if (purchaseBtn != null) {
            logPurchaseButton(purchaseBtn);

            // The cast requires containerAll to sit in a LinearLayout. Resetting bottomMargin to 0
            // stops a title margin from an earlier bind from carrying over.
            LinearLayout.LayoutParams purchaseParams = (LinearLayout.LayoutParams)
                    containerAll.getLayoutParams();
            purchaseParams.bottomMargin = 0;

            applyTitle(purchaseBtn, purchaseParams);

            applyPreIconAndArrow(purchaseBtn);

            applyBackground(purchaseBtn);

            TooltipUtil.f(tooltip, purchaseBtn.getTooltip());

            // Template margins replace the title's 10 bottom margin and are converted with Dp.c.
            if (purchaseBtn.templateStyle != null && purchaseBtn.templateStyle.getMargin() != null) {
                MarginVO margin = purchaseBtn.templateStyle.getMargin();
                purchaseParams.topMargin = Dp.c(context, margin.getTop());
                purchaseParams.bottomMargin = Dp.c(context, margin.getBottom());
                purchaseParams.leftMargin = Dp.c(context, margin.getLeft());
                purchaseParams.rightMargin = Dp.c(context, margin.getRight());
            }
            // A height of 0 or less keeps the button's current height.
            if (purchaseBtn.getHeight() > 0) {
                ViewGroup.LayoutParams params = purchaseButton.getLayoutParams();
                params.height = Dp.c(context, purchaseBtn.getHeight());
                purchaseButton.setLayoutParams(params);
            }

            bindClickListeners(purchaseBtn, purchaseParams);

            // Needs the listeners bound above. The flag is cleared first so a later bind does not
            // click again. Because needPaymentKyc is FALSE, handleClick skips its KYC branch and
            // goes on to link handling.
            if ((purchaseBtn.getKyc() != null) && Boolean.FALSE.equals(purchaseBtn.getKyc().getNeedPaymentKyc()) && Boolean.TRUE.equals(purchaseBtn.getKyc().getPerformClick()) && StringUtil.t(purchaseBtn.getKyc().getUrl())) {
                purchaseBtn.getKyc().setPerformClick(false);
                purchaseButton.performClick();
            }
        }
    }
}
