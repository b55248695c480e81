/*
 * Renders one rental car row of a list as a ListItemDelegate for the rental-car default sub view
 * type. createView reuses a convert view tagged with a ViewHolder of the same sub view type or
 * inflates a new row. bindItem then fills the title, specs, benefit, total and daily price, price
 * note, vendor name and image from a TravelRentalCarListEntity before the holder is stored as the
 * tag. Several fields are hidden when the car is not available, and any text whose attribute list
 * is empty is hidden by setSpannedText.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.TravelRentalCarListEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.widget.rentalcar.TravelRentalCarBridgeSpecCallerType;
import com.telvilia.mobile.domain.travel.widget.rentalcar.TravelRentalCarBridgeSpecView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class TravelRentalCarDefaultListItemDelegate extends ListItemDelegate {

    public TravelRentalCarDefaultListItemDelegate() {
        super(SubViewType.RENTAL_CAR_DEFAULT);
    }

    /**
     * Tagging after binding keeps the holder attached to the returned view on both paths, so
     * isReusable can recognise it later.
     */
    @Override
    public View createView(Context context, String moduleId, int position, final ViewGroup parent, View convertView,
                           List<ListItemEntity> items, boolean isLastRow) {
        ViewHolder viewHolder;

        if (isReusable(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflateItemView(context, parent);
            viewHolder = createViewHolder(convertView);
        }

        bindItem(position, items, viewHolder);
        convertView.setTag(viewHolder);

        return convertView;
    }

    /**
     * viewType is private in ViewHolder but readable here because ViewHolder is nested in this
     * class. A holder for another sub view type forces a new inflate.
     */
    private boolean isReusable(View convertView) {
        if (convertView == null) {
            return false;
        }

        final Object tag = convertView.getTag();
        return tag instanceof ViewHolder && ((ViewHolder) tag).viewType == subViewType;
    }

    private View inflateItemView(Context context, final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_rental_car_default_list, parent, false);
    }

    private ViewHolder createViewHolder(View view) {
        return new ViewHolder(subViewType, view);
    }

    private void bindItem(int position, List<ListItemEntity> items, ViewHolder itemViewHolder) {
        // Only TravelRentalCarListEntity is bound. Any other entity leaves a reused row showing
        // its previous content, and an out-of-range position throws from List.get.
        final ListItemEntity item = items.get(position);

        if (item instanceof TravelRentalCarListEntity) {
            final TravelRentalCarListEntity rentalCarItem = (TravelRentalCarListEntity) item;

            itemViewHolder.title.setText(rentalCarItem.getName());

            bindSpec(rentalCarItem, itemViewHolder);
            bindBenefit(rentalCarItem, itemViewHolder);
            bindPrice(rentalCarItem, itemViewHolder);
            bindDayPrice(rentalCarItem, itemViewHolder);
            bindPriceDescription(rentalCarItem, itemViewHolder);
            bindVendorName(rentalCarItem, itemViewHolder);
            bindImage(rentalCarItem.getImageUrl(), itemViewHolder);
        }
    }

    // 차량의 스펙
    private void bindSpec(TravelRentalCarListEntity entity, ViewHolder itemViewHolder) {
        // An empty spec list returns without touching specList, so a reused row keeps the specs of
        // the item it showed before.
        if (CollectionUtil.isEmpty(entity.getSpecExpression())) {
            return;
        }
        itemViewHolder.specList.setSpecs(TravelRentalCarBridgeSpecCallerType.LIST, entity.getSpecExpression());
    }

    // 차량의 혜택 정보
    private void bindBenefit(TravelRentalCarListEntity entity, ViewHolder itemViewHolder) {
        // An unavailable car only hides the view and does not clear its text. A later bind of an
        // available car restores it through setSpannedText.
        if (!entity.isAvailable()) {
            itemViewHolder.benefitDescription.setVisibility(View.GONE);
            return;
        }
        setSpannedText(itemViewHolder.benefitDescription, entity.getBenefitTextExpression());
    }

    // 차량의 가격
    private void bindPrice(TravelRentalCarListEntity entity, ViewHolder itemViewHolder) {
        // The price is bound for available and unavailable cars alike, and is hidden only when its
        // expression list is empty.
        setSpannedText(itemViewHolder.price, entity.getPriceTextExpression());
    }

    // 차량의 일당 가격
    private void bindDayPrice(TravelRentalCarListEntity entity, ViewHolder itemViewHolder) {
        // Like the benefit, the daily price is hidden without clearing when the car is
        // unavailable.
        if (!entity.isAvailable()) {
            itemViewHolder.dayPrice.setVisibility(View.GONE);
            return;
        }
        setSpannedText(itemViewHolder.dayPrice, entity.getDayPriceTextExpression());
    }

    // 차 가격 부가설명
    private void bindPriceDescription(TravelRentalCarListEntity entity, ViewHolder itemViewHolder) {
        if (!entity.isAvailable()) {
            itemViewHolder.priceDescription.setVisibility(View.GONE);
            return;
        }
        setSpannedText(itemViewHolder.priceDescription, entity.getInfoTextExpression());
    }

    private void bindVendorName(TravelRentalCarListEntity entity, ViewHolder itemViewHolder) {
        setSpannedText(itemViewHolder.vendorName, entity.getVendorNameExpression());
    }

    /**
     * When CollectionUtil.isNotEmpty is false, the text is cleared and the view is collapsed with
     * GONE. Otherwise the list becomes styled text and the view is made visible again.
     */
    private void setSpannedText(TextView textView, List<TextAttributeVO> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            textView.setText(SpannedUtil.toSpanned(list));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    private void bindImage(String imageUrl, ViewHolder itemViewHolder) {
        // An empty URL sets the invalid-image drawable directly. Otherwise the builder loads the
        // URL with the loader's defaults and the same drawable as placeholder.
        if (StringUtil.isEmpty(imageUrl)) {
            itemViewHolder.itemImage.setImageResource(R.drawable.rentalcar_invalid_image);
        } else {
            ImageLoader.builder().load(imageUrl).applyDefaults().placeholder(R.drawable.rentalcar_invalid_image).into(itemViewHolder.itemImage);
        }
    }

    /**
     * Holds the row's views and the sub view type it was built for. ButterKnife.bind fills the
     * public view fields through the binding class during construction.
     */
    public static class ViewHolder {
        private SubViewType viewType;

        @BindView(R.id.item_image)
        public ImageView itemImage;
        @BindView(R.id.text_title)
        public TextView title;
        @BindView(R.id.spec_list)
        public TravelRentalCarBridgeSpecView specList;
        @BindView(R.id.text_benefit)
        public TextView benefitDescription;
        @BindView(R.id.text_price)
        public TextView price;
        @BindView(R.id.text_day_price)
        public TextView dayPrice;
        @BindView(R.id.text_price_description)
        public TextView priceDescription;
        @BindView(R.id.vendor_name)
        public TextView vendorName;

        public ViewHolder(SubViewType viewType, View view) {
            this.viewType = viewType;
            ButterKnife.bind(this, view);
        }
    }

}
