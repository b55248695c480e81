/*
 * Renders a selectable product option row with a price, discount badges and descriptions, and
 * handles a sold-out option separately. bindViewHolder binds the price and the descriptions,
 * applies margins, and then installs a click listener that forwards CLICK to the adapter listener.
 * The sold-out test (option node present and isSoldOut true) is repeated in the click handler,
 * bindPrice and bindDescriptions, so all three change together. For a sold-out option the price is
 * replaced by a sold-out label, the descriptions are recolored and clicks are ignored.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOspSelectProductListItem;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceViewV2;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.google.android.flexbox.FlexboxLayout;

public class TravelListItemOspSelectProductView implements TravelListItemView<TravelOspSelectProductListItem, TravelListItemOspSelectProductView.ViewHolder> {

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelOspSelectProductListItem item, int position, OnTravelAdapterEventListener eventListener) {
        bindPrice(viewHolder, item);
        bindDescriptions(viewHolder, item);
        WidgetUtil.setMarginsFromVo(viewHolder.layout, item.getMargin());

        ClickHookDispatcher.setOnClickListener(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The check runs when the row is tapped, not when it is bound, so the option
                // node's sold-out state at tap time decides whether the click is dropped.
                if (item.getOptionNode() != null && item.getOptionNode().isSoldOut()) return;

                eventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, viewHolder.itemView, item, position, null);
            }
        });
    }

    private void bindPrice(ViewHolder viewHolder, TravelOspSelectProductListItem item) {
        // Starts from the representative price. For a sold-out option it is replaced by a new
        // PriceVO whose descriptions hold only one attribute, built from the sold-out string.
        PriceVO priceVO =  item.getRepresentativePrice();
        if (item.getOptionNode() != null && item.getOptionNode().isSoldOut()) {
            priceVO = new PriceVO();
            // createAttribute receives the localized sold-out text with fixed styling arguments,
            // and singletonListOrEmpty wraps the result as the description list.
            priceVO.setDescriptions(ListUtil.singletonListOrEmpty(TravelSpannedUtil.createAttribute(viewHolder.itemView.getContext().getString(R.string.travel_sold_out),"#111111", true, 17)));
        }
        // The converted display data is bound with true as the second argument in both the normal
        // case and the sold-out case.
        viewHolder.priceView.bindPrice(DisplayPriceData.Converter.fromPriceVo(priceVO), true);

        // The discount flex box is bound only when the price, its discount info and its flex box
        // data are all non-null. If any link in that chain is missing, the flex layout is hidden
        // instead. The replacement PriceVO for a sold-out option goes through the same check.
        if (priceVO != null && priceVO.getDiscountFlexBoxInfo() != null && priceVO.getDiscountFlexBoxInfo().getDiscountFlexBoxData() != null) {
            FlexBoxVO discountFlexBoxData = priceVO.getDiscountFlexBoxInfo().getDiscountFlexBoxData();
            DynamicFlexBoxExtensionKt.bindDataModel(viewHolder.discountFlexLayout, discountFlexBoxData);
        } else {
            viewHolder.discountFlexLayout.setVisibility(View.GONE);
        }
    }

    private void bindDescriptions(ViewHolder viewHolder, TravelOspSelectProductListItem item) {
        if(item.getOptionNode() != null && item.getOptionNode().isSoldOut()) {
            // For a sold-out option, the description lists are passed through
            // applyColorToNestedLists with a fixed color string before setRows receives them.
            TravelSpannedUtil.applyColorToNestedLists(item.getDescriptions(), "#888888");
        }
        viewHolder.descriptionsView.setRows(item.getDescriptions());
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_ost_select_product_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {

    }

    /**
     * Caches the margin target, the price view, the description rows view and the discount flex
     * layout, looked up by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TravelCommonPriceViewV2 priceView;
        TravelMultiListOfTextAttributeListView descriptionsView;
        FlexboxLayout discountFlexLayout;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            priceView = (TravelCommonPriceViewV2) view.findViewById(R.id.price_view_v2);
            descriptionsView = (TravelMultiListOfTextAttributeListView) view.findViewById(R.id.descriptions_view);
            discountFlexLayout = (FlexboxLayout) view.findViewById(R.id.discount_flex_layout);
        }
    }

}
