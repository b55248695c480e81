/*
 * Renders an agreement row with a title, an image drawn as a checkbox, an optional warning and an
 * optional confirm button. The checked state lives on the CheckoutCheckbox item. Tapping the
 * container flips that flag in place and posts an AgreementCheckoutStatus, carrying the position,
 * the new state, a clicked flag and the agreement name, on the business event bus keyed by the
 * activity. The click does not redraw the image itself, so the new look appears only on a later
 * rebind. When the confirm button has a link, a tap posts that link on the webview event bus and
 * logs the click.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.AgreementCheckoutStatus;
import com.telvilia.mobile.domain.order.dto.CheckoutCheckbox;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class CheckoutCheckboxDelegate extends AdapterDelegate<List<Data>> {

    /**
     * Null when the constructor gets a null activity, and createViewHolder then returns null.
     */
    private LayoutInflater layoutInflater;
    private CheckoutcheckboxViewHolder viewHolder;
    /**
     * Needed in binding for drawable lookup and for the event bus key.
     */
    private Activity activity;
    private static SparseBooleanArray checkedStates = new SparseBooleanArray();

    public CheckoutCheckboxDelegate(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            this.layoutInflater = activity.getLayoutInflater();
        }
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return layoutInflater == null ? null : new CheckoutcheckboxViewHolder(layoutInflater.inflate(R.layout.checkout_view_item_checkbox_with_btn, parent, false));
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        return items != null && items.size() > position && items.get(position) instanceof CheckoutCheckbox;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        // Guards the cast below against holders from other delegates and against bad positions.
        if (items == null || items.size() <= position || !(holder instanceof CheckoutcheckboxViewHolder)) {
            return;
        }
        final CheckoutCheckbox checkbox = (CheckoutCheckbox) items.get(position);
        if (checkbox == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLogs(checkbox);

        viewHolder = (CheckoutcheckboxViewHolder) holder;

        // Picks the checked or disabled image from the item's flag on every bind, so recycled rows
        // show the right state.
        if (checkbox.isChecked()) {
            viewHolder.checkboxView.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_checkoutbox_checked));
        }
        else {
            viewHolder.checkboxView.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_checkoutbox_disable));
        }

        // A new listener replaces the previous one on each bind. It captures this bind's checkbox
        // and position, so a tap acts on its own item.
        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementCheckoutStatus agreementCheckoutStatus = new AgreementCheckoutStatus();
                agreementCheckoutStatus.position = position;
                // Example: an item with checked true becomes false, and a status with isChecked
                // false, isClicked true and the same position is posted.
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                    agreementCheckoutStatus.isChecked = false;
                } else {
                    checkbox.setChecked(true);
                    agreementCheckoutStatus.isChecked = true;
                }
                agreementCheckoutStatus.isClicked = true;
                agreementCheckoutStatus.agreementName = checkbox.getAgreementName();
                // Posted under the key for this activity; the row updates only when the list
                // rebinds.
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).getAgreementStatusEvent().postValue(agreementCheckoutStatus);
            }
        });

        CheckoutUIUtils.setTextList(viewHolder.titleView, checkbox.getTitle());

        // The warning appears only for an unchecked item that has been clicked. An item that was
        // never clicked keeps the warning hidden even while unchecked.
        if (!checkbox.isChecked() && checkbox.isClicked()) {
            CheckoutUIUtils.setTextList(viewHolder.warningView, checkbox.getWarningMsg());
        } else {
            viewHolder.warningView.setVisibility(View.GONE);
        }

        // With no link, the button text is still shown, but no click listener is set on this bind.
        if (checkbox.getConfirmBtn() != null) {
            CheckoutUIUtils.setTextList(viewHolder.confirmView, checkbox.getConfirmBtn().getTitle());

            if (checkbox.getConfirmBtn().getClickableInfo() != null && !TextUtils.isEmpty(checkbox.getConfirmBtn().getClickableInfo().link)) {
                viewHolder.confirmView.setClickable(true);
                viewHolder.confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the link again at click time from the captured item.
                        LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityKey(activity)).getConfirmLinkEvent()
                                .postValue(checkbox.getConfirmBtn().getClickableInfo().link);
                        CheckoutUtils.logEvent(checkbox.getConfirmBtn().getClickableInfo().logging);
                    }
                });
            }
        } else {
            // Hides the button completely when the item has no confirm button.
            viewHolder.confirmView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the child views once per row; a null view leaves them all null.
     */
    static class CheckoutcheckboxViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView warningView;
        public TextView confirmView;
        public ImageView checkboxView;
        public LinearLayout containerView;

        public CheckoutcheckboxViewHolder(@NonNull View view) {
            super(view);
            if (view != null) {
                titleView = view.findViewById(R.id.title_checkout_select_type);
                warningView = view.findViewById(R.id.title_checkout_warning);
                checkboxView = view.findViewById(R.id.checkbox_checkout_select_type);
                confirmView = view.findViewById(R.id.coupang_value);
                containerView = view.findViewById(R.id.checkbox_checkout_select_container);
            }
        }
    }
}
