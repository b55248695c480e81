/*
 * Stacks one CheckoutSelectTypeItemView per notice of a CheckoutSelectType and acts as the shared
 * listener for all of them. When any checkbox changes, it builds a DELIVERYCHECKBOXCHANGE update
 * whose data maps each notice name to a checked flag. It posts that update on the checkout event
 * bus for the hosting activity. The notice list stored by setData is read again on every change,
 * so setData must run before any toggle can be reported.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutSelectType;
import com.telvilia.mobile.domain.order.dto.CheckoutSelectTypeItem;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.CheckoutSelectTypeModel;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;

import java.util.HashMap;

public class CheckoutSelectTypeView extends LinearLayout implements SelectTypeCheckChangeListener{
    /**
     * Kept because setData creates child views with it and the bus scope is resolved from it.
     */
    private Context context;
    private CheckoutSelectType data;

    public CheckoutSelectTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView(context);
    }

    public CheckoutSelectTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView(context);
    }

    private void initView(Context context){
        setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Left margin is 16dp and top margin is 10dp, with no right or bottom margin; the 16dp
        // bottom padding below adds space inside the border.
        layoutParams.setMargins(Utils.dpToPx(context, 16), WidgetUtil.dpToPx(10), 0, 0);
        setLayoutParams(layoutParams);
        setPadding(0,0,0, Utils.dpToPx(context, 16));
        setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);
    }

    /**
     * Child views are only added, never removed, and a null or empty notice list adds nothing.
     */
    public void setData(CheckoutSelectType data) {
        this.data = data;

        if(data != null && data.getNotices() != null && data.getNotices().size() > 0){
            for(int i = 0 ; i < data.getNotices().size() ; i++){
                CheckoutSelectTypeItemView itemView = new CheckoutSelectTypeItemView(context);
                itemView.bind(data.getNotices().get(i), this);
                addView(itemView);
            }
        }
    }

    @Override
    public void onSelectTypeChecked(final CheckoutSelectTypeModel checkoutSelectTypeModel) {
        final ChekcoutUpdateParamModel chekcoutUpdateParamModel = new ChekcoutUpdateParamModel();
        chekcoutUpdateParamModel.setType("DELIVERYCHECKBOXCHANGE");

        final HashMap<String, Object> checkboxStatus = new HashMap<>();
        // The changed entry comes from the event, and the other notices take their stored
        // isChecked. Example: notices A and B, with B stored unchecked, and the user checks A,
        // giving the map {A=true, B=false}. With a single notice the loop is skipped and the map
        // holds only that entry. Any notice that shares the changed name is skipped, so the
        // event's value is kept.
        checkboxStatus.put(checkoutSelectTypeModel.selectType, checkoutSelectTypeModel.isDefault);

        if(data.getNotices().size() > 1) {
            for (int i = 0; i < data.getNotices().size(); i++) {
                if (!data.getNotices().get(i).name.equals(checkoutSelectTypeModel.selectType))
                    checkboxStatus.put(data.getNotices().get(i).name, data.getNotices().get(i).isChecked);
            }
        }
        chekcoutUpdateParamModel.setData(checkboxStatus);


        // Posted on the update-params channel of the CheckoutBizEvent bus, which is scoped to the
        // activity resolved from the stored context.
        LiveDataBus.getInstance().withScope(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).updateParamEvents()
                .postValue(chekcoutUpdateParamModel);
    }
}
