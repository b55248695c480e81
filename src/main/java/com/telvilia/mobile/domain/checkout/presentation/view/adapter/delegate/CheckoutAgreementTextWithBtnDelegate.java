/*
 * Renders a CHECKOUT_TEXT_WITH_BTN item: a title plus an optional confirm button whose tap opens
 * the item's link as a checkout popup. Binding reads the CheckoutTextWithBtn at the position and
 * sends its data log. It then sets the title and button text, attaches the click handler or hides
 * the button, and applies any template margin to the info container. Last, it adjusts the layout
 * under the theme checked by runIfRluxTheme. Context, theme and layout inflater come from
 * BaseCheckoutDelegate.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.util.ApplicationThemeUtilKt;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutTextWithBtn;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutTextWithBtn.class, type = "CHECKOUT_TEXT_WITH_BTN")
public class CheckoutAgreementTextWithBtnDelegate extends BaseCheckoutDelegate {

    public CheckoutAgreementTextWithBtnDelegate(Context context) {
        super(context);
    }

    /**
     * Only under that theme, a visible title has its ConstraintLayout goneRightMargin cleared to
     * 0, so no extra right margin applies when its right-hand constraint target is gone. The
     * lambda returns null because the theme helper's block must return a value.
     */
    private void applyThemeLayout(CheckoutTextBtnViewHolder viewHolder) {
        ApplicationThemeUtilKt.runIfRluxTheme(getTheme(), () -> {
            if (viewHolder.title.getVisibility() == View.VISIBLE) {
                WidgetUtilKt.applyLayoutParams(viewHolder.title, ConstraintLayout.LayoutParams.class, CheckoutAgreementTextWithBtnDelegate::resetGoneRightMargin);
            }
            return null;
        });
    }

    private static void resetGoneRightMargin(ConstraintLayout.LayoutParams layoutParams) {
        layoutParams.goneRightMargin = 0;
    }

    @Override
    protected boolean isForPosition(List data, int pos) {
        return data.size() >= pos && data.get(pos) instanceof CheckoutTextWithBtn;
    }

    @Override
    protected void bindViewHolder(List data, int pos, RecyclerView.ViewHolder holder, List payloads) {
        if (data.size() < pos) {
            return;
        }
        // Holders of any other class are ignored, so a fallback or mismatched holder is left
        // untouched.
        if (holder instanceof CheckoutTextBtnViewHolder) {
            CheckoutTextWithBtn checkoutTextWithBtn = (CheckoutTextWithBtn) data.get(pos);
            // A null element ends the bind before any logging or view changes.
            if (checkoutTextWithBtn == null) {
                return;
            }
            CheckoutLogInteractor.sendDataLog(checkoutTextWithBtn);
            CheckoutTextBtnViewHolder viewHolder = (CheckoutTextBtnViewHolder) holder;
            CheckoutUIUtils.setTextAttributes(viewHolder.title, checkoutTextWithBtn.getTitle());
            // With a confirm button, its title becomes the value text and taps go through
            // ClickHookDispatcher to onConfirmClick. Without one, the value view is hidden.
            if(checkoutTextWithBtn.getConfirmBtn() != null){
                CheckoutUIUtils.setTextAttributes(viewHolder.value, checkoutTextWithBtn.getConfirmBtn().getTitle());
                viewHolder.value.setClickable(true);
                ClickHookDispatcher.setOnClickListener(viewHolder.value, v -> {
                                onConfirmClick(checkoutTextWithBtn, v);
                });
            }else{
                viewHolder.value.setVisibility(View.GONE);
            }
            // Margins are applied only when both the template style and its margin are present;
            // otherwise the container keeps whatever margins it already has.
            if (checkoutTextWithBtn.templateStyle != null && checkoutTextWithBtn.templateStyle.getMargin() != null) {
                WidgetUtil.setMarginsFromVo(viewHolder.infoContainer, checkoutTextWithBtn.templateStyle.getMargin());
            }
            applyThemeLayout(viewHolder);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new CheckoutTextBtnViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_text_with_btn, parent, false));
    }

    /**
     * Nothing happens unless clickable info exists with a non-empty link. Then the link is posted
     * to the checkoutPopup stream of the CheckoutWebviewEvent obtained for the current activity's
     * hash code, and the logging model is sent when present.
     */
    private void onConfirmClick(CheckoutTextWithBtn checkoutTextWithBtn, View v) {
        if (checkoutTextWithBtn.getConfirmBtn().getClickableInfo() != null && !TextUtils.isEmpty(checkoutTextWithBtn.getConfirmBtn().getClickableInfo().link)) {
            ((CheckoutWebviewEvent) LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(getContext())))
                    .checkoutPopup().postValue(checkoutTextWithBtn.getConfirmBtn().getClickableInfo().link);
            if (checkoutTextWithBtn.getConfirmBtn().getClickableInfo().logging != null) {
                CheckoutUtils.logEventModel(checkoutTextWithBtn.getConfirmBtn().getClickableInfo().logging);
            }
        }
    }

    /**
     * Holds the three views that the bind fills. As a StyleViewHolder it reports false from
     * resetBackground and returns itemView as its root view.
     */
    static class CheckoutTextBtnViewHolder extends RecyclerView.ViewHolder implements StyleViewHolder {

        public TextView value;
        public TextView title;
        public View infoContainer;

        public CheckoutTextBtnViewHolder(View itemView) {
            super(itemView);
            infoContainer = itemView.findViewById(R.id.coupang_info_container);
            title = itemView.findViewById(R.id.coupang__title);
            value = itemView.findViewById(R.id.coupang_value);
        }

        @Override
        public boolean resetBackground() {
            return false;
        }

        @Override
        public View getViewHolderRootView() {
            return itemView;
        }
    }
}
