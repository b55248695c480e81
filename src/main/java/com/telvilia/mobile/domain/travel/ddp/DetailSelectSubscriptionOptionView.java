/*
 * Subscription option field that inflates its own row layout through view binding, attaches it to
 * itself, and shows a title with a placeholder hint. The background switches between two drawables
 * depending on whether the field is marked clickable, and it starts in the clickable style. The
 * request URL and placeholder are stored for callers to read back.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.travel.databinding.ItemSubscribeSelectedOptionViewBinding;

public class DetailSelectSubscriptionOptionView extends RelativeLayout {
    /**
     * Initialized so that getPlaceHolder returns a non-null value before setPlaceHolder is called.
     */
    private String placeHolder = "";
    private String requestUrl;
    private boolean clickableBg = true;

    private ItemSubscribeSelectedOptionViewBinding binding;

    public DetailSelectSubscriptionOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailSelectSubscriptionOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this view (true) makes the binding root a child here, so no separate
        // addView is needed.
        binding = ItemSubscribeSelectedOptionViewBinding.inflate(inflater,this,true);
        updateBackground();
    }
    private void updateBackground() {
        setBackgroundResource(clickableBg ? R.drawable.ddp_subscription_option_input_bg : R.drawable.pdp_subscription_option_input_bg);
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * Applies the new background at once, so the change shows without any further call.
     */
    public void setAsClickableBg(boolean clickable) {
        this.clickableBg = clickable;
        updateBackground();
    }

    public void setOptionTitle(String title){
        binding.subscriptionOptionTitle.setText(title);
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
        binding.subscriptionOptionTitle.setHint(placeHolder);
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

}
