/*
 * Renders one checkout package row in a RecyclerView for list entries that are
 * CheckoutHeaderWithIcon. createViewHolder inflates the package layout and wraps it in
 * CheckoutPDDViewHolder, which looks up each child view once. onBindViewHolder logs the entry,
 * chooses between a delivery-date header and a delivery-option header, toggles the fresh-bag
 * sections, and rebuilds one child view per vendor item. The activity and inflater come from the
 * constructor, and the last holder bound is kept in a field that every bind overwrites.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutHeaderWithIcon;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.DeliveryDateBox;
import com.telvilia.mobile.domain.order.dto.VenderItem;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.view.CheckoutFreshBagBiasView;
import com.telvilia.mobile.domain.order.view.CheckoutFreshBagBoxView;
import com.telvilia.mobile.domain.order.view.CheckoutFreshBagFollowingBundleMessageView;
import com.telvilia.mobile.domain.order.view.CheckoutPDDDeliveryOptView;
import com.telvilia.mobile.domain.order.view.CheckoutPackageItemView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class CheckoutPDDAdapterDelegate extends AdapterDelegate<List<Data>> {
    /**
     * Both stay null when the constructor receives a null activity; createViewHolder then returns
     * null, and item views built during binding get a null context.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Reassigned on every onBindViewHolder call, so it refers to whichever row was bound most
     * recently, not to any fixed row.
     */
    private CheckoutPDDViewHolder holder;

    public CheckoutPDDAdapterDelegate(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // The inflater is only set when a non-null activity was passed in, so this branch is what
        // a null activity skips.
        if (inflater != null) {
            View view = inflater.inflate(R.layout.item_pdd_package, parent, false);

            CheckoutPDDViewHolder holder = new CheckoutPDDViewHolder(view);

            return holder;
        } else {
            return null;
        }
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        // The instanceof check is what routes CheckoutHeaderWithIcon entries to this delegate, and
        // the unchecked cast in onBindViewHolder depends on it.
        return items != null && items.size() >= position && items.get(position) instanceof CheckoutHeaderWithIcon;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if (items == null || items.size() < position) {
            return;
        }
        if (!(holder instanceof CheckoutPDDViewHolder)) {
            return;
        }

        this.holder = (CheckoutPDDViewHolder) holder;

        final CheckoutHeaderWithIcon checkoutHeaderWithIcon = (CheckoutHeaderWithIcon) items.get(position);
        if (checkoutHeaderWithIcon == null) {
            return;
        }

        // Logging runs on every bind, so a row that is rebound after scrolling sends its logs
        // again.
        CheckoutLogInteractor.sendDataLogs(checkoutHeaderWithIcon);

        // The delivery-date box takes priority over the delivery option. When both are null,
        // neither branch changes the title or option visibility, so those views keep whatever
        // state the recycled holder last had.
        DeliveryDateBox deliveryDateBox = checkoutHeaderWithIcon.getExpectedDeliveryDateBox();
        if (deliveryDateBox != null) {
            this.holder.titleLayout.setVisibility(View.VISIBLE);
            this.holder.deliveryOptView.setVisibility(View.GONE);

            CheckoutUIUtils.setTextList(this.holder.titleText, checkoutHeaderWithIcon.getExpectedDeliveryDateBox().getTitle());
            if (checkoutHeaderWithIcon.getExpectedDeliveryDateBox().getDeliveryIcon() != null) {
                this.holder.icon.setVisibility(View.VISIBLE);
                // The image URL comes from the date box's delivery icon. The icon is shown only
                // when that object is non-null.
                CheckoutUIUtils.loadImage(this.holder.icon, checkoutHeaderWithIcon.getExpectedDeliveryDateBox().getDeliveryIcon().url, 0, 0, null);
            } else {
                this.holder.icon.setVisibility(View.GONE);
            }
        } else {
            if (checkoutHeaderWithIcon.getDeliveryOpt() != null) {
                this.holder.deliveryOptView.setVisibility(View.VISIBLE);
                this.holder.titleLayout.setVisibility(View.GONE);
                this.holder.deliveryOptView.setData(checkoutHeaderWithIcon.getDeliveryOpt());
            }
        }


        // The fresh-bag box is shown only when both the selected box and its list of selections
        // are present. Otherwise it is hidden.
        if (checkoutHeaderWithIcon.getSelectedBox() != null && checkoutHeaderWithIcon.getBoxSelections() != null) {
            this.holder.freshBagView.setVisibility(View.VISIBLE);
            this.holder.freshBagView.bindData(checkoutHeaderWithIcon.getSelectedBox(), checkoutHeaderWithIcon.getBoxSelections());
        } else {
            this.holder.freshBagView.setVisibility(View.GONE);
        }

        // This check must run after the box check because it can override it. A non-empty list of
        // fresh-bag selections hides the box view, even if the previous step just made it visible,
        // and shows the bias view instead.
        if (CollectionUtil.isNotEmpty(checkoutHeaderWithIcon.getFreshBagSelections())) {
            this.holder.freshBagView.setVisibility(View.GONE);
            this.holder.freshBagBiasView.setVisibility(View.VISIBLE);
            this.holder.freshBagBiasView.setData(checkoutHeaderWithIcon.getFreshBagSelections());
        } else {
            this.holder.freshBagBiasView.setVisibility(View.GONE);
        }

        if (checkoutHeaderWithIcon.getFreshBagFollowingBundleMessage() != null) {
            this.holder.freshBagFollowingBundleMessageView.setVisibility(View.VISIBLE);
            this.holder.freshBagFollowingBundleMessageView.setData(checkoutHeaderWithIcon.getFreshBagFollowingBundleMessage());
        } else {
            this.holder.freshBagFollowingBundleMessageView.setVisibility(View.GONE);
        }

        // Holders are recycled, so clearing first stops item views from the previously bound entry
        // from piling up under the new one. A null or empty vendor list leaves the layout empty.
        this.holder.itemsLayout.removeAllViews();
        if (checkoutHeaderWithIcon.getDeliveryVendorItemBox() != null && checkoutHeaderWithIcon.getDeliveryVendorItemBox().size() > 0) {
            for (int i = 0; i < checkoutHeaderWithIcon.getDeliveryVendorItemBox().size(); i++) {
                CheckoutPackageItemView itemView = new CheckoutPackageItemView(activity);
                // Each element is cast to VenderItem and passed with its index. For example, a
                // three-element list produces three item views bound with indices 0, 1 and 2, in
                // list order.
                itemView.bindItem((VenderItem) checkoutHeaderWithIcon.getDeliveryVendorItemBox().get(i), i);
                this.holder.itemsLayout.addView(itemView);
            }
        }
    }

    /**
     * Caches the child views of item_pdd_package so binding does not repeat the findViewById
     * lookups. The fields are filled once and then mutated by every bind.
     */
    static class CheckoutPDDViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView icon;
        public CheckoutPDDDeliveryOptView deliveryOptView;
        public LinearLayout itemsLayout;
        public CheckoutFreshBagFollowingBundleMessageView freshBagFollowingBundleMessageView;
        public CheckoutFreshBagBoxView freshBagView;
        @NonNull
        public CheckoutFreshBagBiasView freshBagBiasView;
        @NonNull
        public ConstraintLayout titleLayout;

        public CheckoutPDDViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLayout = (ConstraintLayout) itemView.findViewById(R.id.layout_pdd_package_title);
            titleText = (TextView) itemView.findViewById(R.id.tv_pdd_package_title);
            icon = (ImageView) itemView.findViewById(R.id.im_pdd_package_icon);
            deliveryOptView = (CheckoutPDDDeliveryOptView) itemView.findViewById(R.id.pdd_delivery_opt_view);
            itemsLayout = (LinearLayout) itemView.findViewById(R.id.layout_pdd_items);
            freshBagView = (CheckoutFreshBagBoxView) itemView.findViewById(R.id.pdd_fresh_bag_view);
            freshBagBiasView = (CheckoutFreshBagBiasView) itemView.findViewById(R.id.pdd_fresh_bag_bias_view);
            freshBagFollowingBundleMessageView = (CheckoutFreshBagFollowingBundleMessageView) itemView.findViewById(R.id.pdd_fresh_bag_following_bundle_message_view);
        }
    }
}
