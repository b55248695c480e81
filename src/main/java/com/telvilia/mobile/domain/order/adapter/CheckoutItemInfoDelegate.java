/*
 * Renders a CheckoutItemInfo entry as a product row with a section title, title, product image,
 * delivery icon and an optional gift cashout block. bindViewHolder stores the item in a field and
 * fills the basic views. It then calls hasGiftCashoutOption on that stored item and either fills
 * the block through bindGiftCashoutOption or hides it. Taps in the block are posted to LiveDataBus
 * channels keyed by this activity: the checkbox posts its checked state on CheckoutBizEvent, and
 * the icon posts a link on CheckoutWebviewEvent. The activity is held so those channels can be
 * looked up when a tap happens.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutItemInfo;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.GiftCashoutOption;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.CheckBox;

import java.util.List;

public class CheckoutItemInfoDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    /**
     * Set by bindViewHolder before hasGiftCashoutOption reads it. It holds the last item bound, so
     * that check reflects the current row only right after the assignment.
     */
    private CheckoutItemInfo itemInfo;
    private CheckoutItemInfoDelegateViewHolder itemInfoHolder;
    /**
     * Must be non-null: the constructor calls getLayoutInflater on it without a check, and the
     * click handlers use it to find this screen's bus channels.
     */
    @NonNull
    private final Activity activity;

    public CheckoutItemInfoDelegate(@NonNull Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    /**
     * Hides the separator, the block and the warning message, so a reused row that showed a
     * cashout block for an earlier item does not keep it.
     */
    private void hideGiftCashoutViews(CheckoutItemInfoDelegateViewHolder holder) {
        holder.changeLayoutLine.setVisibility(View.GONE);
        holder.changeLayout.setVisibility(View.GONE);
        holder.warningMsgView.setVisibility(View.GONE);
    }

    /**
     * Reads the itemInfo field rather than a parameter, so it has to run after the assignment in
     * bindViewHolder.
     */
    private boolean hasGiftCashoutOption() {
        return itemInfo != null && itemInfo.getGiftCashoutOption() != null;
    }

    /**
     * Returns early, leaving the views as they were, when the holder, the item or the option is
     * null. bindViewHolder avoids that case by calling hideGiftCashoutViews instead.
     */
    private void bindGiftCashoutOption(CheckoutItemInfoDelegateViewHolder holder, final CheckoutItemInfo info) {
        if (holder == null || info == null || info.getGiftCashoutOption() == null) {
            return;
        }

        holder.changeLayoutLine.setVisibility(View.VISIBLE);
        holder.changeLayout.setVisibility(View.VISIBLE);

        // The checkbox is set up only when the option carries one. Otherwise its state and
        // listener stay as last set.
        if (info.getGiftCashoutOption().getClickableCheckBox() != null) {
            GiftCashoutOption.ClickableCheckBox clickableCheckBox =
                    info.getGiftCashoutOption().getClickableCheckBox();

            // Enable is a nullable Boolean here. Null counts as disabled, so only an explicit true
            // enables the box.
            holder.changeCheckBox.setEnabled(
                    clickableCheckBox.getEnable() != null && clickableCheckBox.getEnable());
            holder.changeCheckBox.setChecked(clickableCheckBox.getChecked(), false);
            // The listener captures info from this bind and replaces any earlier listener on the
            // view, so a tap reports against the item bound when it was set.
            holder.changeCheckBox.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the clicked view is a CompoundButton, its current checked state
                            // is posted to this activity's gift cashout check event. Any other
                            // view type does nothing.
                            if (v instanceof CompoundButton) {
                                CompoundButton checkbox = (CompoundButton) v;
                                LiveDataBus.getInstance()
                                        .get(
                                                CheckoutBizEvent.class,
                                                ActivityUtil.getActivityKey(activity))
                                        .getGiftCashoutCheckEvent()
                                        .postValue(checkbox.isChecked());
                                // The logging payload is read from info again at tap time, so it
                                // reflects the option object as it is then.
                                CheckoutUtils.sendLogging(
                                        info.getGiftCashoutOption()
                                                .getClickableCheckBox()
                                                .getLogging());
                            }
                        }
                    });
        }
        // Title, description and warning text are set whether or not a checkbox exists.
        CheckoutUIUtils.setText(holder.changeTitleView, info.getGiftCashoutOption().getTitle());
        CheckoutUIUtils.setText(holder.changeDescView, info.getGiftCashoutOption().getDescription());
        CheckoutUIUtils.setText(holder.warningMsgView, info.getGiftCashoutOption().getWarningMsg());
        // The icon is loaded from its nested image info. A tap handler is added only when the
        // icon's clickable info has a non-empty link.
        if (info.getGiftCashoutOption().getIcon() != null) {
            CheckoutUIUtils.loadImage(
                    holder.changeIconView,
                    info.getGiftCashoutOption().getIcon().getImage().url,
                    info.getGiftCashoutOption().getIcon().getImage().width,
                    info.getGiftCashoutOption().getIcon().getImage().height,
                    null);
            if (info.getGiftCashoutOption().getIcon().getClickableInfo() != null
                    && StringUtil.isNotEmpty(
                    info.getGiftCashoutOption().getIcon().getClickableInfo().link)) {
                holder.changeIconView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts the link to this activity's CheckoutWebviewEvent URL
                                // channel, and whatever observes that channel decides what to do
                                // with it.
                                LiveDataBus.getInstance()
                                        .get(
                                                CheckoutWebviewEvent.class,
                                                ActivityUtil.getActivityKey(
                                                        activity))
                                        .getUrlEvent()
                                        .postValue(
                                                info.getGiftCashoutOption()
                                                        .getIcon()
                                                        .getClickableInfo()
                                                        .link);
                            }
                        });
            }
        }
        // The thumbnail load is skipped when there is no thumbnail, and the view then keeps any
        // earlier image.
        if (info.getGiftCashoutOption().getThumbnail() != null) {
            CheckoutUIUtils.loadImage(
                    holder.changeThumbView,
                    info.getGiftCashoutOption().getThumbnail().url,
                    info.getGiftCashoutOption().getThumbnail().width,
                    info.getGiftCashoutOption().getThumbnail().height,
                    null);
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutItemInfoDelegateViewHolder(
                    inflater.inflate(R.layout.item_checkout_item_info, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        return items != null
                && items.size() >= position
                && (items.get(position) instanceof CheckoutItemInfo);
    }

    @Override
    protected void bindViewHolder(
            @NonNull List<Data> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads) {
        if (items == null
                || items.size() < position
                || !(holder instanceof CheckoutItemInfoDelegateViewHolder)) {
            return;
        }
        // Kept as the last holder bound; the gift cashout helpers receive it as a parameter.
        itemInfoHolder = (CheckoutItemInfoDelegateViewHolder) holder;
        itemInfo = (CheckoutItemInfo) items.get(position);

        if (itemInfo == null) {
            return;
        }
        CheckoutLogInteractor.log(itemInfo);

        CheckoutUIUtils.setText(itemInfoHolder.sectionTitleView, itemInfo.getSectionTitle());
        CheckoutUIUtils.setText(itemInfoHolder.titleView, itemInfo.getTitle());

        // The product image is loaded only with a non-empty URL, with list_loadingimage_hc as the
        // placeholder.
        if (itemInfo.getImage() != null && !TextUtils.isEmpty(itemInfo.getImage().url)) {
            ImageLoader.getInstance()
                    .load(itemInfo.getImage().url)
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                    .into(itemInfoHolder.imageView, null);
        }

        if (itemInfo.getDeliveryIcon() != null
                && !TextUtils.isEmpty(itemInfo.getDeliveryIcon().url)) {
            // Width and height are passed as 0, unlike the other image loads, which pass sizes
            // from the data.
            CheckoutUIUtils.loadImage(
                    itemInfoHolder.deliveryIconView,
                    itemInfo.getDeliveryIcon().url,
                    0,
                    0,
                    null);
        }

        // One branch runs on every bind, so the separator's and block's visibility follow the
        // current item.
        if (hasGiftCashoutOption()) {
            bindGiftCashoutOption(itemInfoHolder, itemInfo);
        } else {
            hideGiftCashoutViews(itemInfoHolder);
        }
    }

    /**
     * Looks up all twelve views once per inflated row, so binding does no lookups.
     */
    static class CheckoutItemInfoDelegateViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView sectionTitleView;
        public TextView titleView;
        public ImageView deliveryIconView;
        public View changeLayoutLine;
        public ConstraintLayout changeLayout;
        public CheckBox changeCheckBox;
        public TextView changeTitleView;
        public TextView changeDescView;
        public ImageView changeIconView;
        public ImageView changeThumbView;
        public TextView warningMsgView;

        public CheckoutItemInfoDelegateViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.checkout_item_image);
            sectionTitleView = view.findViewById(R.id.checkout_item_section_title);
            titleView = view.findViewById(R.id.checkout_item_title);
            deliveryIconView = view.findViewById(R.id.checkout_item_deliveryicon);
            changeLayoutLine = view.findViewById(R.id.item_change_layout_line);
            changeLayout = view.findViewById(R.id.item_change_layout);
            changeCheckBox = view.findViewById(R.id.item_change_checkbox);
            changeTitleView = view.findViewById(R.id.item_change_title);
            changeDescView = view.findViewById(R.id.item_change_desc);
            changeIconView = view.findViewById(R.id.item_change_icon);
            changeThumbView = view.findViewById(R.id.item_change_thumb);
            warningMsgView = view.findViewById(R.id.checkout_item_warning_msg);
        }
    }
}
