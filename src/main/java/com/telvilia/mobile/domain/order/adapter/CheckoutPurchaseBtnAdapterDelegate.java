/*
 * Renders the checkout purchase button row in a RecyclerView built from a list of Data items.
 * isForViewType claims rows holding a CheckoutPurchaseBtn, createViewHolder inflates the button
 * layout, and onBindViewHolder fills in the title, optional icons, margin and a rounded background
 * drawable. Clicks become LiveDataBus events keyed by the activity: http links go to the link
 * event, and other links are parsed as a URI whose eventType query parameter picks a landing
 * event. The bound item and holder are kept in fields, and the click listener reads them.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutPurchaseBtn;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutEventLanding;
import com.telvilia.mobile.domain.order.event.CheckoutLogEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/**
 * The purchaseBtn and viewHolder fields are overwritten on every bind. The anonymous click
 * listener reads them when the click happens, not when the listener was set.
 */
public class CheckoutPurchaseBtnAdapterDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    @NonNull
    private Activity activity;
    /**
     * The item most recently bound, and the one the click listener acts on.
     */
    private CheckoutPurchaseBtn purchaseBtn;
    private PurchaseBtnTemplateViewHolder viewHolder;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Without an inflater no holder is built, and null is returned.
        if (inflater != null) {
            return new PurchaseBtnTemplateViewHolder(inflater.inflate(R.layout.checkout_view_item_purchase_btn, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        // Returns false for a null list. Otherwise it answers true only when the entry at position
        // is a CheckoutPurchaseBtn.
        return items != null && items.size() >= position && items.get(position) instanceof CheckoutPurchaseBtn;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Skips binding for a null list, for a position the size check rejects, or for a holder
        // built by another delegate.
        if (items == null || items.size() < position || !(holder instanceof PurchaseBtnTemplateViewHolder)) {
            return;
        }

        this.purchaseBtn = (CheckoutPurchaseBtn) items.get(position);
        if (purchaseBtn == null) {
            return;
        }

        // On every bind that has logging info, the logging and error-logging payloads are posted
        // to this activity's CheckoutLogEvent channel. The error payload is posted even when it is
        // null.
        if (purchaseBtn != null && purchaseBtn.clickableInfo != null && purchaseBtn.clickableInfo.logging != null) {
            LiveDataBus.getInstance().getEvent(CheckoutLogEvent.class, ActivityUtil.getActivityKey(activity)).getLoggingEvent().postValue(purchaseBtn.clickableInfo.logging);
            LiveDataBus.getInstance().getEvent(CheckoutLogEvent.class, ActivityUtil.getActivityKey(activity)).getErrorLoggingEvent().postValue(purchaseBtn.clickableInfo.errorLogging);
        }
        viewHolder = (PurchaseBtnTemplateViewHolder) holder;

        CheckoutImageInfo preImage = purchaseBtn.getPreImage();
        if (null != preImage) {
            CheckoutUIUtils.loadImage(viewHolder.preIcon, preImage.url, preImage.width, preImage.height, null);
        }
        // Data logs are also sent on each bind, not once per item.
        CheckoutLogInteractor.sendDataLogs(purchaseBtn);
        // The bottom margin is reset to 0 first, so a recycled holder does not keep the 10dp from
        // an earlier event-button item.
        LinearLayout.LayoutParams purchaseBtnAllLP = (LinearLayout.LayoutParams)viewHolder.purchaseBtnContainerAll.getLayoutParams();
        purchaseBtnAllLP.bottomMargin = 0;
        if (CollectionUtil.isNotEmpty(purchaseBtn.getTitle())) {
            CheckoutUIUtils.setTextList(viewHolder.purchaseBtn, purchaseBtn.getTitle());
            // The title pieces are joined and compared with the event-button title string
            // resource. Only an exact match adds a bottom margin of 10dp, converted to pixels,
            // under the whole container.
            if (viewHolder.purchaseBtnContainerAll.getContext().getString(R.string.checkout_event_button_title)
                    .equals(CheckoutUtils.joinTexts(purchaseBtn.getTitle(), false))) {
                purchaseBtnAllLP.bottomMargin = WidgetUtil.dpToPx(10);
            }
        } else {
            viewHolder.purchaseBtn.setVisibility(View.GONE);
        }
        // The params are set back on the view so that the margin change is applied.
        viewHolder.purchaseBtnContainerAll.setLayoutParams(purchaseBtnAllLP);

        // arrow icon
        if (!TextUtils.isEmpty(purchaseBtn.getArrowIconColor())) {
            viewHolder.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.arrowIcon.setVisibility(View.GONE);
        }

        // click event
        if (purchaseBtn.isEnable()) {
            // enable
            viewHolder.purchaseBtn.setClickable(true);
        } else {
            // unable
            viewHolder.purchaseBtn.setClickable(false);
        }

        // Whatever isEnable returned, these two lines leave the button clickable and visible,
        // including when the title branch above hid it.
        viewHolder.purchaseBtn.setClickable(true);
        viewHolder.purchaseBtn.setVisibility(View.VISIBLE);

        // The background falls back to the default hex string whenever the item's color fails
        // isHexColor, so backgroundStr is never left empty.
        String backgroundStr = "";
        String defaultColor = "#346aff";
        if (CheckoutUtils.isHexColor(purchaseBtn.getBackgroundColor())) {
            backgroundStr = purchaseBtn.getBackgroundColor();
        } else {
            backgroundStr = defaultColor;
        }

        // The corner radius defaults to 2, and only a positive item value replaces it. For
        // example, a radius of 0 gives 2.0f and a radius of 8 gives 8.0f.
        Float lineRadius = 2*1f;
        if (purchaseBtn.getCornerRadius() > 0) {
            lineRadius = purchaseBtn.getCornerRadius()*1f;
        }
        // The border color stays empty unless it is valid hex. An empty value fails the check
        // below, so the drawable built from the background color alone is kept.
        String borderLineStr = "";
        if (CheckoutUtils.isHexColor(purchaseBtn.getBorderColor())) {
            borderLineStr = purchaseBtn.getBorderColor();
        }

        // 클릭되기 이전 default 값
        Drawable defaultDrawable = CheckoutUtils.createPressedStateDrawable(backgroundStr, backgroundStr, backgroundStr, lineRadius);
        // With a valid border, the border color becomes the first argument and the background
        // color fills the other two.
        if (CheckoutUtils.isHexColor(borderLineStr)) {
            defaultDrawable = CheckoutUtils.createPressedStateDrawable(borderLineStr, backgroundStr, backgroundStr, lineRadius);
        }
        // The background is replaced only when a drawable was built, so a null result leaves the
        // previous background in place.
        if(null != defaultDrawable) {
            viewHolder.purchaseBtn.setBackgroundDrawable(defaultDrawable);
        }

        // click event 만 null 로 설정
        viewHolder.rootView.setOnClickListener(null);
        // The old listeners on the root and the container are cleared, and the button gets a fresh
        // one, so a recycled holder does not keep the handler from an earlier item.
        viewHolder.purchaseBtnContainer.setOnClickListener(null);
        viewHolder.purchaseBtn.setOnClickListener(null);
        viewHolder.purchaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is routed without a non-empty link. Links beginning with "http" go to
                // the link event, and any other link is read as a URI.
                if(null != purchaseBtn.clickableInfo && !TextUtils.isEmpty(purchaseBtn.clickableInfo.link)){
                    if(purchaseBtn.clickableInfo.link.startsWith("http")) {
                        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).getLinkEvent().postValue(purchaseBtn.clickableInfo.link);
                        CheckoutUtils.logEvent(purchaseBtn.clickableInfo.logging);
                    }else{
                        Uri uri = Uri.parse(purchaseBtn.clickableInfo.link);
                        String eventType = uri.getQueryParameter("eventType");
                        // Only two eventType values post events. freshBagAddressOptIn posts the
                        // type itself, and createOrder posts "begin purchase" and swaps in the
                        // disabled background. Any other value does nothing.
                        if("freshBagAddressOptIn".equals(eventType)){
                            LiveDataBus.getInstance().getEvent(CheckoutEventLanding.class, ActivityUtil.getActivityKey(activity)).getFreshBagAddressOptInEvent().postValue(eventType);
                        }else if("createOrder".equals(eventType)){
                            LiveDataBus.getInstance().getEvent(CheckoutEventLanding.class, ActivityUtil.getActivityKey(activity)).getCreateOrderEvent().postValue("begin purchase");

                            // The disabled background stays until the next bind applies the
                            // computed drawable again.
                            viewHolder.purchaseBtn.setBackgroundResource(R.drawable.purchase_disable_bg);
                        }
                    }
                }
                // For http links, logEvent has already run in the branch above, so this call runs
                // a second time.
                if(null != purchaseBtn.clickableInfo  && purchaseBtn.clickableInfo.logging != null) {
                    CheckoutUtils.logEvent(purchaseBtn.clickableInfo.logging);
                }
            }
        });
    }

    /**
     * Caches the views of the purchase button layout so that binding does not repeat the
     * findViewById lookups.
     */
    static class PurchaseBtnTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView purchaseBtn;
        public ImageView arrowIcon;
        public LinearLayout purchaseBtnContainer;
        public RelativeLayout purchaseBtnContainerAll;
        public ImageView preIcon;
        public View rootView;

        public PurchaseBtnTemplateViewHolder(@NonNull View itemView) {
            super(itemView);

            // A null view leaves every field null, and binding would then fail when it touches
            // them.
            if (itemView == null) {
                return;
            }
            purchaseBtn = itemView.findViewById(R.id.purchase_btn);
            arrowIcon = itemView.findViewById(R.id.arrow_icon);
            purchaseBtnContainer = itemView.findViewById(R.id.purchase_btn_container);
            purchaseBtnContainerAll = itemView.findViewById(R.id.purchase_btn_containerall);
            preIcon = itemView.findViewById(R.id.pre_icon);
            rootView = itemView;
        }
    }
}
