/*
 * Renders the checkout price breakdown row for positions holding PriceInfo. The row covers product
 * price, discount, promotion, shipping fee, coupay apply and input, currency type, total,
 * remaining coupay and cash back. Each text view is filled through CheckoutUIUtils.setTextList
 * from the matching PriceInfo getter. The two buttons and the coupay input are bound through
 * CheckoutUtils only when their data exists, and are hidden otherwise. Each bind stores the item
 * and holder in fields, replacing those of the previous bind.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.PriceInfo;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class PriceInfoTemplateAdapterDelegate extends AdapterDelegate<List<Data>> {

    private LayoutInflater inflater;
    /**
     * Item from the most recent bind, overwritten on every call to bindViewHolder.
     */
    private PriceInfo priceInfo;
    private Activity activity;

    /**
     * A null activity leaves both inflater and activity null, which makes createViewHolder return
     * null.
     */
    public PriceInfoTemplateAdapterDelegate(Activity activity) {
        if(activity != null) {
            this.inflater = activity.getLayoutInflater();
            this.activity = activity;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            // Inflates item_price_info_page without attaching to parent; RecyclerView attaches the
            // row.
            return new PriceInfoTemplateViewHolder(inflater.inflate(R.layout.item_price_info_page, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        // Claims only PriceInfo instances; a null element does not match.
        return items != null && items.size() >= position && items.get(position) instanceof PriceInfo;
    }

    @Override
    protected void bindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if (items != null && items.size() >= position && holder instanceof PriceInfoTemplateViewHolder) {
            // Cast relies on isForItem having claimed the position. A null element returns before
            // anything is logged or bound.
            priceInfo = (PriceInfo) items.get(position);
            if (priceInfo == null) {
                return;
            }
            // Logs on every bind, including rebinds of the same item.
            CheckoutLogInteractor.sendDataLogs(priceInfo);
            viewHolder = (PriceInfoTemplateViewHolder) holder;
            // Shipping fee getters feed the fare views and promotion getters feed the coupang
            // views, as mapped in the holder.
            CheckoutUIUtils.setTextList(viewHolder.priceInfoTitle, priceInfo.getPriceInfoTitle());
            CheckoutUIUtils.setTextList(viewHolder.productPriceTitle, priceInfo.getProductPriceTitle());
            CheckoutUIUtils.setTextList(viewHolder.productPriceValue, priceInfo.getProductPriceValue());
            CheckoutUIUtils.setTextList(viewHolder.discountTitle, priceInfo.getDiscountTitle());
            CheckoutUIUtils.setTextList(viewHolder.discountValue, priceInfo.getDiscountValue());
            CheckoutUIUtils.setTextList(viewHolder.promotionTitle, priceInfo.getPromotionTitle());
            CheckoutUIUtils.setTextList(viewHolder.promotionValue, priceInfo.getPromotionValue());
            CheckoutUIUtils.setTextList(viewHolder.shippingFeeTitle, priceInfo.getShippingfeeTitle());
            CheckoutUIUtils.setTextList(viewHolder.shippingFeeValue, priceInfo.getShippingfeeValue());
            CheckoutUIUtils.setTextList(viewHolder.coupayApply, priceInfo.getApplyCoupay());
            CheckoutUIUtils.setTextList(viewHolder.preCoupayInput, priceInfo.getPreCoupayInput());
            CheckoutUIUtils.setTextList(viewHolder.coupayCurrencyType, priceInfo.getCoupayCurrencyType());
            CheckoutUIUtils.setTextList(viewHolder.totalPriceTitle, priceInfo.getTotalPriceTitle());
            CheckoutUIUtils.setTextList(viewHolder.totalPriceValue, priceInfo.getTotalPriceValue());
            CheckoutUIUtils.setTextList(viewHolder.coupayRemainValue, priceInfo.getCoupayRemainValue());
            CheckoutUIUtils.setTextList(viewHolder.totalPriceTitle, priceInfo.getTotalPriceTitle());
            CheckoutUIUtils.setTextList(viewHolder.totalPriceValue, priceInfo.getTotalPriceValue());

            // Cash back text is set only when both the cash back info and its reward exist.
            if (priceInfo.getCashBackInfo() != null && priceInfo.getCashBackInfo().getCashReward() != null) {
                CheckoutUIUtils.setTextList(viewHolder.cashBackValue, priceInfo.getCashBackInfo().getCashReward());
            }
            // Shows the button with its title when both the button data and title exist; otherwise
            // the button is hidden.
            if(priceInfo.getAllUseButton() != null && priceInfo.getAllUseButton().getTitle() != null) {
                CheckoutUtils.bindButtonText(priceInfo.getAllUseButton().getTitle(), viewHolder.allUseButton, false);
             } else {
                viewHolder.allUseButton.setVisibility(View.GONE);
            }

            if(priceInfo.getPromotionButton() != null && priceInfo.getPromotionButton().getTitle() != null) {
                CheckoutUtils.bindButtonText(priceInfo.getPromotionButton().getTitle(), viewHolder.promotionButton, false);
            } else {
                viewHolder.promotionButton.setVisibility(View.GONE);
            }

            // Without coupay input info the EditText is hidden.
            if (priceInfo.getCoupayInputInfo() != null) {
                CheckoutUtils.bindEditTextWithColor(priceInfo.getCoupayInputInfo(), viewHolder.coupayInput, false);
            } else {
                viewHolder.coupayInput.setVisibility(View.GONE);
            }

            // A new listener is set on every bind. Gaining focus replaces the input's text with a
            // single space, dropping whatever was displayed.
            viewHolder.coupayInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewHolder.coupayInput.setText(" ");
                    }
                }
            });

            // Stricter than the text check above: the reward must also have non-empty toString
            // text. A reward whose text is empty therefore hides the icon even though setTextList
            // still ran for the value.
            if (priceInfo.getCashBackInfo() != null && priceInfo.getCashBackInfo().getCashReward() != null
                    && !TextUtils.isEmpty(priceInfo.getCashBackInfo().getCashReward().toString())) {
                viewHolder.cashIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cashIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Most recently bound holder; the focus listener reads this field at focus time.
     */
    private PriceInfoTemplateViewHolder viewHolder;

    /**
     * Looks up all row views once per inflation. Field names differ from the layout ids: promotion
     * views map to coupang ids, shipping fee to fare ids, preCoupayInput to type_value, and
     * coupayCurrencyType to currenttype_value.
     */
    static class PriceInfoTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView priceInfoTitle;
        public TextView productPriceTitle;
        public TextView productPriceValue;
        public TextView discountTitle;
        public TextView discountValue;
        public TextView coupayApply;
        public TextView shippingFeeTitle;
        public TextView shippingFeeValue;
        public TextView coupayCurrencyType;
        public TextView promotionTitle;
        public TextView preCoupayInput;
        public TextView totalPriceTitle;
        public TextView totalPriceValue;
        public TextView promotionValue;
        public Button promotionButton;
        public Button allUseButton;
        public EditText coupayInput;
        public ImageView cashIcon;
        public TextView cashBackValue;
        public TextView coupayRemainValue;

        public PriceInfoTemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            // When itemView is null every field stays null.
            if (itemView != null) {
                priceInfoTitle = (TextView) itemView.findViewById(R.id.priceinfo_templete_title);
                productPriceTitle = (TextView) itemView.findViewById(R.id.price_title);
                productPriceValue = (TextView) itemView.findViewById(R.id.price_value);
                discountTitle = (TextView) itemView.findViewById(R.id.discount_title);
                discountValue = (TextView) itemView.findViewById(R.id.discount_value);
                promotionTitle = (TextView) itemView.findViewById(R.id.coupang__title);
                promotionButton = itemView.findViewById(R.id.coupang_use__btn);
                promotionValue = (TextView) itemView.findViewById(R.id.coupang_value);
                shippingFeeTitle = (TextView) itemView.findViewById(R.id.fare_title);
                shippingFeeValue = (TextView) itemView.findViewById(R.id.fare_value);
                coupayApply = (TextView) itemView.findViewById(R.id.coupanpay_title);
                allUseButton = itemView.findViewById(R.id.alluse_btn);
                preCoupayInput = (TextView) itemView.findViewById(R.id.type_value);
                coupayInput = itemView.findViewById(R.id.coupay_input);
                coupayCurrencyType = (TextView) itemView.findViewById(R.id.currenttype_value);
                totalPriceTitle = (TextView) itemView.findViewById(R.id.totalprice_title);
                totalPriceValue = (TextView) itemView.findViewById(R.id.totalprice_value);
                cashIcon = itemView.findViewById(R.id.cashicon);
                cashBackValue = itemView.findViewById(R.id.cashback_value);
                coupayRemainValue = itemView.findViewById(R.id.coupayremain_price);
            }
        }
    }

}
