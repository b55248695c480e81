/*
 * Adapter for the card installment list, where each row shows an installment label and a
 * radio-style button, dark and active in an enabled list and grey otherwise. Tapping a clickable
 * row or its button marks the button selected and posts a PayBoxSwitch with the current paybox
 * type index and the row position on the activity-scoped checkout bus. It then notifies the
 * optional DialogButtonInteractor. None of the setters call notifyDataSetChanged, so the list
 * redraws only when the caller asks for it.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.DialogButtonInteractor;
import com.telvilia.mobile.domain.order.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.order.dto.PayboxCardInstallmentListItem;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;

import java.util.List;

public class PayboxCardInstallmentListViewAdapter extends BaseAdapter {
    private Context context;
    private List<PayboxCardInstallmentListItem> items;
    private boolean enabled;
    private DialogButtonInteractor interactor;
    /**
     * Read when a row is clicked, not when it is drawn, so a later setPayboxTypeIndex also applies
     * to rows already on screen; defaults to 0.
     */
    private int payboxTypeIndex;
    private final String selectedTextColor = "#111111";
    private final String unselectedTextColor = "#aaaaaa";

    public PayboxCardInstallmentListViewAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PayboxCardInstallmentListItem> items, boolean enabled){
        this.items = items;
        this.enabled = enabled;
    }

    public void setInteractor(DialogButtonInteractor interactor){
        this.interactor = interactor;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as zero rows, so an adapter without items shows nothing.
        if((this.items != null) && (this.items.size() > 0)) return this.items.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // The position is not range-checked here; getCount bounds the positions the list asks for.
        if((this.items != null) && (this.items.size() > 0)) return this.items.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and every property below is set in each branch so nothing from
        // a previous row carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.paybaox_cardinstallment_list_item, null);
        }

        final PayboxCardInstallmentListItem item = this.items.get(position);
        // A new holder is built on every call, so the child lookups run on each bind.
        final PayboxCardInstallmentListItemViewHolder viewHolder = new PayboxCardInstallmentListItemViewHolder(convertView);

        if(this.enabled) {
            viewHolder.cardInfoText.setTextColor(WidgetUtil.parseColor(selectedTextColor));
            viewHolder.selectButton.setBackgroundResource(R.drawable.checkout_radiobtn_blue_circle);
            viewHolder.divider.setVisibility(View.VISIBLE);
        }else {
            viewHolder.cardInfoText.setTextColor(WidgetUtil.parseColor(unselectedTextColor));
            viewHolder.divider.setVisibility(View.GONE);

            viewHolder.selectButton.setBackgroundResource(R.drawable.checkout_radio_btn_grey_circle);
        }

        // The no-installment row is recognised by comparing its label with the string resource. It
        // always gets dark text, and in a disabled list its button uses the grey off icon instead
        // of the grey circle.
        if(context.getString(R.string.checkout_paybox_card_no_installment).equals(item.cardInstallmentInfo) ){
            viewHolder.cardInfoText.setTextColor(WidgetUtil.parseColor(selectedTextColor));
            if(!this.enabled) {
                viewHolder.selectButton.setBackgroundResource(R.drawable.ic_radio_off_grey);
            }
        }

        viewHolder.cardInfoText.setText(item.cardInstallmentInfo);
        viewHolder.selectButton.setSelected(item.isSelect);
        viewHolder.selectButton.setTag(position);
        viewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // This only turns selection on; the adapter clears no other row's selection.
                if(!v.isSelected()) v.setSelected(true);
                notifySelectionChanged(payboxTypeIndex, position);
                // Called with null after the event has been posted.
                if(interactor != null)  interactor.onButtonClick(null);
            }
        });

        // Same action as the button, so tapping anywhere on a clickable row selects it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(!viewHolder.selectButton.isSelected())  viewHolder.selectButton.setSelected(true);
                notifySelectionChanged(payboxTypeIndex, position);
                if(interactor != null)  interactor.onButtonClick(null);
            }
        });

        // In a disabled list only the no-installment row stays clickable.
        if(this.enabled || context.getString(R.string.checkout_paybox_card_no_installment).equals(item.cardInstallmentInfo)) {
            // Example: in a disabled list with the no-installment row and two others, only the
            // no-installment row stays clickable, while the other two get grey text and ignore
            // taps.
            viewHolder.itemView.setClickable(true);
            viewHolder.selectButton.setClickable(true);
        }else {
            viewHolder.itemView.setClickable(false);
            viewHolder.selectButton.setClickable(false);
        }

        return convertView;
    }

    /**
     * A fresh PayBoxSwitch is built for every click; for example, type index 1 and row 2 post
     * payboxTypeIndex=1 and installmentIndex=2.
     */
    private void notifySelectionChanged(final int payboxTypeIndex, final int position) {
        final PayBoxSwitch payBoxSwitch = new PayBoxSwitch();
        payBoxSwitch.payboxTypeIndex = payboxTypeIndex;
        payBoxSwitch.installmentIndex = position;

        LiveDataBus.getInstance().withScope(CheckoutBizEvent.class, ActivityUtil.getActivity(context)).payBoxSwitchChanges().postValue(payBoxSwitch);
    }

    /**
     * Holds a row's child views; the divider is shown only in an enabled list.
     */
    static class PayboxCardInstallmentListItemViewHolder {
        public TextView cardInfoText;
        public Button selectButton;
        public View itemView;
        public View divider;
        public PayboxCardInstallmentListItemViewHolder(View view) {
            this.cardInfoText = view.findViewById(R.id.tv_cardinstallment_item);
            this.selectButton = view.findViewById(R.id.btn_select_cardinstallment_item);
            this.itemView = view;
            this.divider = view.findViewById(R.id.divider);
        }
    }

    public void setPayboxTypeIndex(final int payboxTypeIndex) {
        this.payboxTypeIndex = payboxTypeIndex;
    }
}
