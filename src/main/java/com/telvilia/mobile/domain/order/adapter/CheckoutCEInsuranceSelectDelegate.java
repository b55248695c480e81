/*
 * Renders an insurance consent row in the checkout list for elements that are
 * CheckoutCEInsuranceSelectInfo. onBindViewHolder stores the holder and item in fields, then
 * bindItem draws the title, agreement text, checkbox state, border colour, warning and tooltip
 * from that item. A tap on the agreement layout runs handleCheckClick, which reads the checkbox
 * state. A checked box posts an update with checked set to false on the business event bus; an
 * unchecked box posts the agreement link, with an isChecked query appended, on the webview event
 * bus. Both buses are keyed by the activity. The viewHolder and selectInfo fields hold the most
 * recently bound row, and the click handler reads those fields.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutCEInsuranceSelectInfo;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.CheckoutToolTipsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckoutCEInsuranceSelectDelegate
        extends AdapterDelegate<List<Data>> {

    /**
     * Stays null when the constructor receives a null activity, and createViewHolder then returns
     * null instead of inflating.
     */
    private LayoutInflater layoutInflater;
    /**
     * Replaced on every bind, together with selectInfo; handleCheckClick reads both fields at
     * click time.
     */
    private CheckoutCEInsuranceSelectViewHolder viewHolder;
    private CheckoutCEInsuranceSelectInfo selectInfo;
    /**
     * Used for the validation icon and to build the event bus key for posted events.
     */
    private Activity activity;

    public CheckoutCEInsuranceSelectDelegate(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            this.layoutInflater = activity.getLayoutInflater();
        }
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflates with attachToRoot false, so the RecyclerView adds the row itself.
        return layoutInflater == null
                ? null
                : new CheckoutCEInsuranceSelectViewHolder(
                layoutInflater.inflate(R.layout.checkout_view_item_ce_insurance_item, parent, false));
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items,
                                    int position) {
        // Checks the size before get, so an out-of-range position gives false instead of throwing.
        return items != null
                && items.size() > position
                && items.get(position) instanceof CheckoutCEInsuranceSelectInfo;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull List<Data> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads) {
        // Skips binding for a bad position or for a holder created by another delegate, because
        // the cast below would fail.
        if (items == null || items.size() <= position || !(holder instanceof CheckoutCEInsuranceSelectViewHolder)) {
            return;
        }

        viewHolder = (CheckoutCEInsuranceSelectViewHolder) holder;
        selectInfo = (CheckoutCEInsuranceSelectInfo) items.get(position);

        bindItem();
    }

    /**
     * Looks up every child view once per inflated row, so rebinding does no view searching.
     */
    static class CheckoutCEInsuranceSelectViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView warningMsgView;
        public TextView aggrementDescView;
        public CheckBox checkBox;
        public CheckoutToolTipsView toolTipsView;
        public RelativeLayout aggrementLayout;

        public CheckoutCEInsuranceSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleView = itemView.findViewById(R.id.ce_insurance_title);
            this.warningMsgView = itemView.findViewById(R.id.ce_insurance_warning_msg);
            this.aggrementDescView = itemView.findViewById(R.id.ce_insurance_aggrement_desc);
            this.checkBox = itemView.findViewById(R.id.ce_insurance_checkbox);
            this.toolTipsView = itemView.findViewById(R.id.ce_insurance_tool_tips_view);
            this.aggrementLayout = itemView.findViewById(R.id.select_aggrement_layout);
        }
    }

    /**
     * Does nothing if no item has been bound. Without a content check, the checkbox, border and
     * warning steps are skipped, but the tooltip, title and click handling still run.
     */
    private void bindItem() {
        if (selectInfo != null) {
            // Sends the item's logs on every bind, including rebinds of the same item.
            CheckoutLogInteractor.sendDataLogs(selectInfo);

            if (selectInfo.getContentCheck() != null) {

                CheckoutUIUtils.setTextList(viewHolder.aggrementDescView, selectInfo.getContentCheck().getContent());

                // The checkbox only mirrors the item's flag; it is never toggled by the user
                // directly.
                viewHolder.checkBox.setChecked(selectInfo.getContentCheck().isChecked());

                if (!selectInfo.getContentCheck().isChecked()) {
                    Drawable drawable;
                    // The warning border is drawn only when a border colour is given. With an
                    // empty colour, the background is left as it was.
                    if (!TextUtils.isEmpty(selectInfo.getWarningBorderColor())) {
                        drawable = CheckoutUtils.createRoundedGradientDrawable(selectInfo.getWarningBorderColor(), "#ffffff", "#f3f3f3", 1f);
                        viewHolder.itemView.setBackgroundDrawable(drawable);
                    }

                    CheckoutUIUtils.setTextList(viewHolder.titleView, selectInfo.getTitleWarningMsg());
                    CheckoutUtils.applyValidationIcon(viewHolder.warningMsgView, selectInfo.getWarningMsg(), activity);
                    CheckoutUtils.stripValidationPrefix(viewHolder.warningMsgView, selectInfo.getWarningMsg());

                } else {
                    // A checked row always gets the fixed grey rounded border, and the warning
                    // line is hidden.
                    Drawable drawable = CheckoutUtils.createRoundedGradientDrawable("#cccccc", "#ffffff", "#f3f3f3", 1f);
                    viewHolder.itemView.setBackgroundDrawable(drawable);

                    viewHolder.warningMsgView.setVisibility(View.GONE);
                }
            }

            // The tooltip is explicitly shown or hidden on every bind, so a recycled row does not
            // keep a stale tooltip.
            if (selectInfo.getTooltipsMessage() != null) {
                viewHolder.toolTipsView.setVisibility(View.VISIBLE);
                viewHolder.toolTipsView.setTooltip(selectInfo.getTooltipsMessage().getBackgroundColor(),
                        selectInfo.getTooltipsMessage().getBorderRadius(), selectInfo.getTooltipsMessage().getBorderColor(), selectInfo.getTooltipsMessage().getMessage());
            } else {
                viewHolder.toolTipsView.setVisibility(View.GONE);
            }

            CheckoutUIUtils.setTextList(viewHolder.titleView, selectInfo.getTitle());

            // The whole agreement layout is the tap target. The checkbox is made non-clickable
            // below, so its state changes only when the item is rebound.
            viewHolder.aggrementLayout.setClickable(true);
            viewHolder.aggrementLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View view) {
                    handleCheckClick();
                }
            });

            // Set the checkbox non-clickable
            viewHolder.checkBox.setClickable(false);
        }
    }

    /**
     * Branches on the checkbox as drawn at the last bind. When checked, it asks checkout to clear
     * the insurance choice, which needs clickable info. When unchecked, it opens the agreement
     * link, which needs a non-empty link.
     */
    private void handleCheckClick() {
        if (viewHolder.checkBox.isChecked()) {
            if (selectInfo.getContentCheck().getClickableInfo() != null) {
                // Logs before posting, so the event is recorded even if nothing observes the bus.
                CheckoutUtils.logEvent(selectInfo.getContentCheck().getClickableInfo().logging);

                ChekcoutUpdateParamModel chekcoutUpdateParamModel = new ChekcoutUpdateParamModel();
                // The update is identified by type "ceInsurance" with the payload {"checked":
                // false}; this is the only payload this delegate sends.
                chekcoutUpdateParamModel.setType("ceInsurance");
                HashMap<String, Object> map = new HashMap<>();
                map.put("checked", false);
                chekcoutUpdateParamModel.setData(map);
                // postValue delivers on the main thread, under the key for this activity.
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).getCheckoutUpdateEvent().postValue(chekcoutUpdateParamModel);
            }
        } else {
            if (selectInfo.getContentCheck().getClickableInfo() != null
                    && !TextUtils.isEmpty(selectInfo.getContentCheck().getClickableInfo().link)) {
                // This branch runs only when the box is unchecked, so the query is always
                // "isChecked=false".
                String isChecked = "isChecked=" + String.valueOf(viewHolder.checkBox.isChecked());
                ArrayList<String> queryList = new ArrayList<>();
                queryList.add(isChecked);
                // query parameter - 동의 했는지 정보
                final String updatedLink = CheckoutUtils.appendQueryParams(selectInfo.getContentCheck().getClickableInfo().link, queryList);

                // Logging uses the same clickable info as the link and happens before the link is
                // posted.
                CheckoutUtils.logEvent(selectInfo.getContentCheck().getClickableInfo().logging);

                LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityKey(activity)).getCeInsuranceLinkEvent()
                        .postValue(updatedLink);
            }
        }
    }
}
