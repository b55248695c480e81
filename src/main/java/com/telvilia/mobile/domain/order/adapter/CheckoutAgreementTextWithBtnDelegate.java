/*
 * Shows a CheckoutTextWithBtn row: a title plus an optional button whose tap opens a link in a
 * webview. isForItem claims positions holding that type; bindViewHolder sends the item's data
 * logs, fills both texts, and either wires the click or hides the button. The click posts the link
 * on the CheckoutWebviewEvent openWebview channel of the activity reached from the inflater's
 * context and then logs the attached event.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutTextWithBtn;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class CheckoutAgreementTextWithBtnDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    /**
     * Holds only the most recently bound holder; each bind overwrites it.
     */
    private CheckouttextbtnViewHolder viewHolder;

    public CheckoutAgreementTextWithBtnDelegate(Activity activity) {
        if (activity != null) {
            // With a null activity the inflater stays null and createViewHolder returns null.
            inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckouttextbtnViewHolder(inflater.inflate(R.layout.checkout_view_item_text_with_btn, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> data, int position) {
        // Type test only; a null element also fails instanceof, so it is never claimed.
        return data != null && data.size() >= position && (data.get(position) instanceof CheckoutTextWithBtn);
    }

    @Override
    protected void bindViewHolder(@NonNull List<Data> data, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Guards against a foreign holder type, since the cast below needs
        // CheckouttextbtnViewHolder.
        if (data == null || data.size() < position || !(holder instanceof CheckouttextbtnViewHolder)) {
            return;
        }
        // The cast relies on isForItem having routed this position here; a ClassCastException
        // would reach the manager's catch and be logged.
        final CheckoutTextWithBtn textWithBtn = (CheckoutTextWithBtn) data.get(position);
        if (textWithBtn == null) {
            return;
        }
        //로깅
        CheckoutLogInteractor.sendDataLogs(textWithBtn);

        viewHolder = (CheckouttextbtnViewHolder) holder;
        CheckoutUIUtils.setTextList(viewHolder.titleView, textWithBtn.getTitle()); // 제목

        if (textWithBtn.getConfirmBtn() != null) { // 버튼
            CheckoutUIUtils.setTextList(viewHolder.buttonView, textWithBtn.getConfirmBtn().getTitle());
            viewHolder.buttonView.setClickable(true);
            // The listener reads getConfirmBtn() again at tap time from the captured item.
            viewHolder.buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing unless click info exists with a non-empty link; the event is
                    // logged only when its logging field is set.
                    if (textWithBtn.getConfirmBtn().getClickableInfo() != null &&
                            !TextUtils.isEmpty(textWithBtn.getConfirmBtn().getClickableInfo().link)) {
                        // ActivityUtil resolves the activity from the inflater's context to scope
                        // the LiveDataBus channel.
                        LiveDataBus.getInstance().with(CheckoutWebviewEvent.class, ActivityUtil.getActivity(inflater.getContext())).openWebview().postValue(textWithBtn.getConfirmBtn().getClickableInfo().link);

                        if (textWithBtn.getConfirmBtn().getClickableInfo().logging != null) {
                            CheckoutUtils.logEvent(textWithBtn.getConfirmBtn().getClickableInfo().logging);
                        }
                    }
                }
            });
        } else {
            // Without button data the view is set to GONE, so it takes no space.
            viewHolder.buttonView.setVisibility(View.GONE);
        }
    }

    static class CheckouttextbtnViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView buttonView;

        public CheckouttextbtnViewHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView != null) {
                titleView = itemView.findViewById(R.id.coupang__title);
                buttonView = itemView.findViewById(R.id.coupang_value);
            }
        }
    }
}
