/*
 * Stacks one CheckoutPDDDeliveryOptItemView per entry of a PDDDeliveryOpt vertically, separated by
 * spacer views, and serves as the callback for those rows. A row tap either opens a URL through
 * the activity-scoped CheckoutWebviewEvent or posts a ChekcoutUpdateParamModel on
 * CheckoutBizEvent. That model is built from the optData stored by setData, so setData must run
 * before item selections can be sent.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.DeliveryOptItem;
import com.telvilia.mobile.domain.order.dto.PDDDeliveryOpt;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.view.callback.CheckoutDeliveryOptCallback;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.HashMap;

public class CheckoutPDDDeliveryOptView extends LinearLayout implements CheckoutDeliveryOptCallback {

    private Context context;
    /**
     * Holds the data from the last setData so the callbacks can read its type, box index and
     * option list.
     */
    private PDDDeliveryOpt optData;

    public CheckoutPDDDeliveryOptView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public CheckoutPDDDeliveryOptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * The background resource shows through the spacer views added between and around the rows.
     */
    private void initView(Context context) {

        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setBackgroundResource(R.color.light_gray_eeeeee);
    }

    @Override
    public void onDeliveryOptSelected(String url) {
        if (!TextUtils.isEmpty(url)) {
            LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivity(context)).getUrlLiveData().postValue(url);
        }
    }

    @Override
    public void onDeliveryOptItemSelected(DeliveryOptItem item, int index) {
        // Returns silently when either the item or the stored data is missing, so no update is
        // posted before setData.
        if (item == null || optData == null) return;
        ChekcoutUpdateParamModel paramModel = new ChekcoutUpdateParamModel();
        paramModel.setType(optData.getType());

        HashMap<String, Object> data = new HashMap<>();
        // For a designated-delivery change the model carries the box index, the item's option type
        // and a flag that is false only for the first option. For example, index 0 gives
        // selectedOption false and index 2 gives true.
        if (optData.getType().equalsIgnoreCase("designatedDeliveryChange")) {
            data.put("pddItemBoxIndex", optData.getPddItemBoxIndex());
            data.put("optOption", item.getDawnOptType());
            if (index == 0) {
                data.put("selectedOption", false);
            } else {
                data.put("selectedOption", true);
            }
        } else {
            // Every other type sends only the tapped index, and the server side interprets it.
            data.put("selectIndex", index);
        }

        paramModel.setData(data);
        LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).getUpdateParamLiveData().postValue(paramModel);
        // Logging happens after the update is posted, and only when the item carries logging data.
        if (item.getLogging() != null) {
            FluentLogger.getInstance().withData(item.getLogging()).log();
        }
    }

    /**
     * Each call drops all current rows and rebuilds them. The select flags on the data's items are
     * rewritten so that only the entry at selectIndex is selected; if selectIndex matches no
     * entry, none is.
     */
    public void setData(PDDDeliveryOpt data) {
        optData = data;
        this.removeAllViews();
        if (data == null || data.getDeliveryOptData().size() <= 0) return;

        for (int i = 0; i < data.getDeliveryOptData().size(); i++) {

            // An 18dp top spacer is added once, before the first row.
            if (i == 0) {
                View firstView = new View(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dp.toPx((Integer.valueOf(18)), context));
                firstView.setLayoutParams(params);
                addView(firstView);
            }

            CheckoutPDDDeliveryOptItemView item = new CheckoutPDDDeliveryOptItemView(context);

            if (i == data.getSelectIndex()) {
                data.getDeliveryOptData().get(i).setSelect(true);
            } else {
                data.getDeliveryOptData().get(i).setSelect(false);
            }

            item.bindData(data.getDeliveryOptData().get(i), this, i);
            addView(item);

            // Rows except the last get a 14dp spacer below them, and the last gets 18dp. With
            // three options the order is 18, row0, 14, row1, 14, row2, 18. A single option gets 18
            // above and 18 below.
            if (i >= 0 && i < data.getDeliveryOptData().size() - 1) {
                View margin3 = new View(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dp.toPx((Integer.valueOf(14)), context));
                margin3.setLayoutParams(params);
                addView(margin3);
            } else if (i == data.getDeliveryOptData().size() - 1) {
                View lastView = new View(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dp.toPx((Integer.valueOf(18)), context));
                lastView.setLayoutParams(params);
                addView(lastView);
            }
        }
    }

}
