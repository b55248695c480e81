/*
 * A ListView adapter for purchase options shown as text rows, with search filtering. The Filter
 * asks PurchaseTextOptionListFilterHelper, which is built from the constructor's list, for
 * matches, then publishes them by replacing options. Each filter therefore starts from the full
 * list rather than from the last result. getView reuses a ViewHolder stored in the row's tag and
 * hides sold-out rows when hideSoldOut is set. It then applies the layout for the option type and
 * fills in names, prices and stock text.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.HtmlUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PurchaseTextOptionListAdapter extends BaseAdapter implements Filterable {

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so the
     * options list is replaced only on the UI thread.
     */
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List result = filterHelper.filter(constraint);
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            options = (List) results.values;
            notifyDataSetChanged();
        }
    };

    private Context context;
    private PurchaseTextOptionListFilterHelper filterHelper;

    private boolean hideSoldOut;
    private List options;
    private PurchaseOptionType optionType;

    public PurchaseTextOptionListAdapter(Context context, List options, PurchaseOptionType optionType) {
        this.context = context;
        // The adapter works on its own copy, while the helper keeps the constructor's list as the
        // base for every filter.
        this.options = new ArrayList(options);
        this.optionType = optionType;
        filterHelper = new PurchaseTextOptionListFilterHelper(options);
    }

    /**
     * The impossible-to-subscribe check comes first and leaves the price visible, because
     * bindOption writes its notice into priceView; any other option with no stock has its price
     * hidden.
     */
    private void bindPriceOption(ViewHolder holder, int position) {
        if (((PurchaseOptionVO) options.get(position)).isImpossibleSubscribeOfSubscribeOptions()) {
            holder.titleView.setEnabled(false);
        } else if (((PurchaseOptionVO) options.get(position)).getRemainCount() > 0) {
            holder.titleView.setEnabled(true);
            holder.priceView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setEnabled(false);
            holder.priceView.setVisibility(View.GONE);
        }
    }

    private void bindRemainState(ViewHolder holder, int position) {
        if (((PurchaseOptionVO) options.get(position)).getRemainCount() > 0) {
            holder.titleView.setEnabled(true);
        } else {
            holder.titleView.setEnabled(false);
        }
    }

    /**
     * For example, 9000 against 10000 counts as a discount, while 0 against 10000 and 10000
     * against 10000 do not.
     */
    private boolean isDiscounted(int discountedPrice, int salesPrice) {
        return discountedPrice > 0 && salesPrice > discountedPrice;
    }

    /**
     * TITLE hides the info block and only sets the enabled state, PRICE shows it with price rules,
     * and PERIOD only hides it.
     */
    private void bindOptionType(ViewHolder holder, int position) {
        if (PurchaseOptionType.TITLE.equals(optionType)) {
            holder.infoLayout.setVisibility(View.GONE);
            bindRemainState(holder, position);
        } else if (PurchaseOptionType.PRICE.equals(optionType)) {
            holder.infoLayout.setVisibility(View.VISIBLE);
            bindPriceOption(holder, position);
        } else if (PurchaseOptionType.PERIOD.equals(optionType)) {
            holder.infoLayout.setVisibility(View.GONE);
        }
    }

    private void setAttributeText(TextView countView, List attributes) {
        // A null or empty attribute list hides the count view.
        if (attributes == null || !CollectionUtil.isNotEmpty(attributes)) {
            countView.setVisibility(View.GONE);
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (Iterator it = attributes.iterator(); it.hasNext();) {
            TextAttributeVO attr = (TextAttributeVO) it.next();
            // Each attribute's text, followed by a space, is wrapped in HTML with its color and
            // bold flag; the built string is parsed back with Html.fromHtml into styled text.
            builder.append(HtmlUtil.colorText(attr.getText() + " ", attr.getColor(), attr.isBold()));
        }
        countView.setText(Html.fromHtml(builder.toString()), TextView.BufferType.SPANNABLE);
        countView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        if (options == null) {
            return 0;
        }
        return options.size();
    }

    @Override
    public PurchaseOptionVO getItem(int position) {
        return (PurchaseOptionVO) options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        PurchaseOptionVO option = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_text_option_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row is hidden rather than removed, so it still counts in getCount. bindOption sets
        // remainCount to 0 for options that cannot be subscribed, so after one bind such an option
        // also counts as sold out here.
        if (hideSoldOut && option.getRemainCount() <= 0) {
            holder.elementLayout.setVisibility(View.GONE);
        } else {
            holder.elementLayout.setVisibility(View.VISIBLE);
        }
        // bindOptionType sets the enabled and visibility state first, then bindOption writes the
        // texts into the same holder.
        bindOptionType(holder, position);
        bindOption(holder, option);
        return convertView;
    }

    public void bindOption(ViewHolder holder, PurchaseOptionVO option) {
        if (option == null) {
            return;
        }
        // A PERIOD row shows only the name, and the price views are left untouched.
        if (PurchaseOptionType.PERIOD.equals(optionType)) {
            holder.titleView.setText(option.getName());
            return;
        }
        // Priority: a subscribable option shows its subscribe price, then a real discount shows
        // the struck-through sales price beside the discounted price, and any other option shows
        // the plain sales price.
        if (option.isSubscribable()) {
            holder.discountedPriceView.setVisibility(View.GONE);
            holder.priceView.setText(NumberUtil.formatDecimal(option.getSubscribeSalesPrice(), context.getString(R.string.format_price_won)));
        } else if (isDiscounted(option.getDiscountedSalesPrice(), option.getSalesPrice())) {
            holder.discountedPriceView.setVisibility(View.VISIBLE);
            holder.discountedPriceView.setText(NumberUtil.formatDecimal(option.getSalesPrice(), context.getString(R.string.format_price_won)));
            // ORs in 16, Android's Paint.STRIKE_THRU_FLAG, keeping the existing flags on the view.
            holder.discountedPriceView.setPaintFlags(holder.discountedPriceView.getPaintFlags() | 16);
            holder.priceView.setText(NumberUtil.formatDecimal(option.getDiscountedSalesPrice(), context.getString(R.string.format_price_won)));
        } else {
            holder.discountedPriceView.setVisibility(View.GONE);
            holder.priceView.setText(NumberUtil.formatDecimal(option.getSalesPrice(), context.getString(R.string.format_price_won)));
        }
        if (PurchaseOptionType.PRICE.equals(optionType)) {
            holder.titleView.setText(option.getName());
            // The price color is reset on every bind, because the impossible-subscribe branch
            // below changes it and rows are recycled.
            holder.priceView.setTextColor(-13421773);
            if (option.isImpossibleSubscribeOfSubscribeOptions()) {
                holder.countView.setVisibility(View.GONE);
                holder.priceView.setText(context.getResources().getString(com.telvilia.mobile.commonui.R.string.option_impossible_subscribe_text));
                holder.priceView.setTextColor(context.getResources().getColor(R.color.option_impossible_subscribe_text));
                holder.priceView.setVisibility(View.VISIBLE);
                // Changes the option object itself, so later stock checks in this adapter treat it
                // as sold out.
                option.setRemainCount(0);
            } else if (option.isSubscribable()) {
                if (option.getRemainCount() <= 0) {
                    holder.countView.setText(context.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.option_soldout_text));
                } else {
                    holder.countView.setVisibility(View.GONE);
                }
            } else {
                setAttributeText(holder.countView, option.getStockStatusDescription());
            }
        } else if (option.getRemainCount() <= 0) {
            holder.titleView.setText(option.getName() + " / " + context.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.option_soldout_text));
        } else {
            holder.titleView.setText(option.getName());
        }
    }

    /**
     * Rebinds all rows, so the visibility check in getView runs again.
     */
    public void setHideSoldOut(boolean hideSoldOut) {
        this.hideSoldOut = hideSoldOut;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views so getView looks them up only when a row is inflated.
     */
    public static class ViewHolder {
        public TextView countView;
        public TextView discountedPriceView;
        public View elementLayout;
        public RelativeLayout infoLayout;
        public TextView priceView;
        public TextView titleView;

        public ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.option_title);
            countView = (TextView) view.findViewById(R.id.option_count);
            discountedPriceView = (TextView) view.findViewById(R.id.option_discounted_price);
            priceView = (TextView) view.findViewById(R.id.option_price);
            infoLayout = (RelativeLayout) view.findViewById(R.id.option_info_layout);
            elementLayout = view.findViewById(R.id.option_element_layout);
        }
    }
}
