/*
 * Adapter for the pay box's card installment choices: it binds each item's text and radio button,
 * greys out rows when the list is not selectable, and reports a tap as a PayBoxSwitch event.
 * Callers set items with setItems, plus the pay-box type index and an optional
 * DialogButtonInteractor, which are read at tap time. A tap on a row or its button marks the
 * button selected, posts both indexes on the activity's CheckoutBizEvent bus, sends the item's
 * click logs and then calls the interactor.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref;
import com.telvilia.mobile.domain.checkout.dto.DialogButtonInteractor;
import com.telvilia.mobile.domain.checkout.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.checkout.dto.PayboxCardInstallmentListItem;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import java.util.List;

public class PayboxCardInstallmentListViewAdapter extends BaseAdapter {
    private boolean selectable;
    private List items;
    private DialogButtonInteractor dialogButtonInteractor;
    private int payboxTypeIndex;
    private Context context;
    /**
     * Hex strings passed to WidgetUtil.parseColor for enabled and disabled titles.
     */
    private final String enabledTextColor = "#111111";
    private final String disabledTextColor = "#aaaaaa";

    public PayboxCardInstallmentListViewAdapter(final Context context) {
        super();

        this.context = context;
    }

    public void setItems(final List items,
                         final boolean selectable) {
        this.items = items;
        this.selectable = selectable;
    }

    public void setInteractor(DialogButtonInteractor dialogButtonInteractor) {
        this.dialogButtonInteractor = dialogButtonInteractor;
    }

    public void setPayboxTypeIndex(int payboxTypeIndex) {
        this.payboxTypeIndex = payboxTypeIndex;
    }

    @Override
    public int getCount() {
        // Null and empty items both give zero rows, so getView is never asked for a row before
        // setItems supplies data.
        if (items == null || items.size() <= 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (items == null || items.size() <= 0) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position,
                        View convertView,
                        final ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Rows are inflated with a null parent, so the row root's layout params are not
            // resolved against the list.
            convertView = inflater.inflate(R.layout.paybaox_cardinstallment_list_item, null);
        }

        final PayboxCardInstallmentListItem item = (PayboxCardInstallmentListItem) items.get(position);
        // A new holder is built on each bind and looks the row's views up again; nothing is kept
        // in the view's tag.
        final PayboxCardInstallmentListItemViewHolder holder = new PayboxCardInstallmentListItemViewHolder(convertView);

        {
            // Both branches set color, background and divider, because convertView may be a
            // recycled row styled for the other case.
            if (selectable) {
                holder.title.setTextColor(WidgetUtil.parseColor(enabledTextColor));
                holder.selectButton.setBackgroundResource(R.drawable.checkout_radiobtn_blue_circle);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(WidgetUtil.parseColor(disabledTextColor));
                holder.divider.setVisibility(View.GONE);
                holder.selectButton.setBackgroundResource(R.drawable.checkout_radio_btn_grey_circle);
            }

            // "no installment" rows stay readable and selectable even when installments are disabled
            if (context.getString(R.string.checkout_paybox_card_no_installment).equals(item.getCardInstallmentInfo())) {
                // Example: with selectable false, a row whose text equals
                // checkout_paybox_card_no_installment keeps the enabled title color and gets
                // ic_radio_off_grey, while every other row stays grey with the grey circle.
                holder.title.setTextColor(WidgetUtil.parseColor(enabledTextColor));

                if (!selectable) {
                    holder.selectButton.setBackgroundResource(R.drawable.ic_radio_off_grey);
                }
            }
        }

        {
            holder.title.setText(item.getCardInstallmentInfo());
            holder.selectButton.setSelected(item.isSelect());
            holder.selectButton.setTag(position);
            ClickHookDispatcher.setOnClickListener(holder.selectButton, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap never clears the selection on other rows; each row's selected state
                    // comes from item.isSelect when it binds.
                    if (!view.isSelected()) {
                        view.setSelected(true);
                    }

                    // payboxTypeIndex is read from the adapter when tapped, so a later
                    // setPayboxTypeIndex also affects rows already bound.
                    notifySelection(payboxTypeIndex, position);
                    ComponentLogFacade.sendClickLogs(item.getLogging());

                    if (dialogButtonInteractor != null) {
                        // The interactor is called with a null view.
                        dialogButtonInteractor.onClick(null);
                    }
                }
            });

            ClickHookDispatcher.setOnClickListener(holder.itemView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the row acts like a tap on its button, setting the
                    // button's selected state through the holder.
                    if (!holder.selectButton.isSelected()) {
                        holder.selectButton.setSelected(true);
                    }

                    notifySelection(payboxTypeIndex, position);
                    ComponentLogFacade.sendClickLogs(item.getLogging());

                    if (dialogButtonInteractor != null) {
                        dialogButtonInteractor.onClick(null);
                    }
                }
            });

            // Clickability follows the styling: a row is unclickable only when the list is not
            // selectable and the row is not the no-installment entry; the else branch turns clicks
            // back on for recycled rows.
            if (!selectable && !context.getString(R.string.checkout_paybox_card_no_installment).equals(item.getCardInstallmentInfo())) {
                holder.itemView.setClickable(false);
                holder.selectButton.setClickable(false);
            } else {
                holder.itemView.setClickable(true);
                holder.selectButton.setClickable(true);
            }
        }

        return convertView;
    }

    /**
     * Packs the pay-box type and the tapped row position into a PayBoxSwitch and posts it to the
     * selectCardInstallment stream of the CheckoutBizEvent for the activity found from context.
     */
    private void notifySelection(int payboxTypeIndex, int cardInstallmentIndex) {
        PayBoxSwitch payBoxSwitch = new PayBoxSwitch();
        payBoxSwitch.payboxTypeIndex = payboxTypeIndex;
        payBoxSwitch.installmentIndex = cardInstallmentIndex;

        ((CheckoutBizEvent)LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivity(context))).selectCardInstallment().postValue(payBoxSwitch);
        // Any selection sets the installment tooltip exposure count to 3.
        CheckoutSharedPref.setInstallmentTooltipExposedCount(3);
    }

    /**
     * Views of one row found by id; itemView is the row root that takes row taps.
     */
    static class PayboxCardInstallmentListItemViewHolder {
        public View itemView;
        public TextView title;
        public Button selectButton;
        public View divider;


        public PayboxCardInstallmentListItemViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_cardinstallment_item);
            selectButton = (Button) view.findViewById(R.id.btn_select_cardinstallment_item);
            itemView = view;
            divider = view.findViewById(R.id.divider);

        }
    }
}
