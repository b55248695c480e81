/*
 * Renders one overseas hotel row of a booking list as a ListItemDelegate for the travel-booking
 * default sub view type. createView either reuses a convert view whose tag is a ViewHolder of the
 * same sub view type or inflates a new row. bindItem then fills the title, location, review, extra
 * info, grade, price and image from a TravelOverseasHotelEntity, and the holder is stored as the
 * view's tag. Most text goes through setSpannedText, which hides a view whose attribute list is
 * empty, so visibility changes with each bound item.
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
import com.telvilia.mobile.common.dto.product.TravelOverseasHotelEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.common.util.TravelOverseasHotelCommonUtil;
import com.telvilia.mobile.domain.travel.widget.TravelGradeRatingStar;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class TravelBookingDefaultListItemDelegate extends ListItemDelegate {

    public TravelBookingDefaultListItemDelegate() {
        super(SubViewType.TRAVEL_BOOKING_DEFAULT);
    }

    /**
     * The tag is set after binding on both paths, so the returned view always carries the holder
     * that isReusable checks when the view comes back as convertView.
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
     * A view tagged with another holder class, or with a ViewHolder built for a different sub view
     * type, is not reused, and a fresh row is inflated.
     */
    private boolean isReusable(View convertView) {
        if (convertView == null) {
            return false;
        }

        final Object tag = convertView.getTag();
        return tag instanceof ViewHolder && ((ViewHolder) tag).viewType == subViewType;
    }

    private View inflateItemView(Context context, final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_travel_booking_default_list, parent, false);
    }

    private ViewHolder createViewHolder(View view) {
        return new ViewHolder(subViewType, view);
    }

    private void bindItem(int position, List<ListItemEntity> items, ViewHolder itemViewHolder) {
        // Any entity other than TravelOverseasHotelEntity binds nothing, so a reused row keeps the
        // previous item's content. An out-of-range position throws from List.get.
        final ListItemEntity item = items.get(position);

        if (item instanceof TravelOverseasHotelEntity) {
            final TravelOverseasHotelEntity hotelItem = (TravelOverseasHotelEntity) item;
            itemViewHolder.title.setText(TravelOverseasHotelCommonUtil.getHotelName(hotelItem.getKoreanName(), hotelItem.getEnglishName()));
            itemViewHolder.location.setText(hotelItem.getLocationDescription());

            setSpannedText(itemViewHolder.reviewRank, hotelItem.getReviewTextExpression());
            setSpannedText(itemViewHolder.extraInfo, hotelItem.getInfoTextExpression());
            bindHotelRank(hotelItem, itemViewHolder);

            bindPrice(hotelItem, itemViewHolder);

            bindImage(hotelItem.getImageUrl(), itemViewHolder);
        }
    }

    private void bindHotelRank(TravelOverseasHotelEntity entity, ViewHolder itemViewHolder) {
        final Double grade = entity.getGrade();

        // The negated comparison also rejects NaN. For example, a grade of 0.5 hides both the rank
        // text and the stars, while 3.5 shows the stars with rating 3.5.
        if (grade == null || !(grade.floatValue() >= 1.0)) {
            itemViewHolder.hotelRank.setVisibility(View.GONE);
            itemViewHolder.hotelRankImage.setVisibility(View.GONE);
            return;
        }

        // The rank text still depends on its own expression list, so it can be hidden while the
        // stars are shown.
        setSpannedText(itemViewHolder.hotelRank, entity.getGradeExpression());
        itemViewHolder.hotelRankImage.setVisibility(View.VISIBLE);
        itemViewHolder.hotelRankImage.setRating(grade.floatValue());
    }

    /**
     * Branches are tried in order: available with price text shows the description and price;
     * available with only loading text shows the loading text; not available with price text shows
     * the price; otherwise the default text, else both views are emptied. For example, an
     * available entity with an empty price list and a non-empty loading list takes the second
     * branch. Clearing with setText leaves visibility as the previous bind set it.
     */
    private void bindPrice(TravelOverseasHotelEntity entity, ViewHolder itemViewHolder) {
        if (entity.isAvailable() && CollectionUtil.isNotEmpty(entity.getPriceTextExpression())) {
            setSpannedText(itemViewHolder.priceDescription, entity.getDescriptionTextExpression());
            setSpannedText(itemViewHolder.price, entity.getPriceTextExpression());
        } else if (entity.isAvailable() && CollectionUtil.isNotEmpty(entity.getLoadingTextExpression())) {
            itemViewHolder.priceDescription.setText("");
            setSpannedText(itemViewHolder.price, entity.getLoadingTextExpression());
        } else if (entity.isNotAvailable() && CollectionUtil.isNotEmpty(entity.getPriceTextExpression())) {
            itemViewHolder.priceDescription.setText("");
            setSpannedText(itemViewHolder.price, entity.getPriceTextExpression());
        } else if (CollectionUtil.isNotEmpty(entity.getDefaultTextExpression())) {
            itemViewHolder.priceDescription.setText("");
            setSpannedText(itemViewHolder.price, entity.getDefaultTextExpression());
        } else {
            itemViewHolder.priceDescription.setText("");
            itemViewHolder.price.setText("");
        }
    }

    /**
     * When CollectionUtil.isNotEmpty is false, the text is cleared and the view is collapsed with
     * GONE. Otherwise the list becomes styled text and the view is made visible again, which
     * undoes an earlier hide on a reused row.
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
        // An empty URL sets the no-image drawable directly and starts no load. Otherwise the URL
        // and the same drawable id are passed to ImageLoader.
        if (StringUtil.isEmpty(imageUrl)) {
            itemViewHolder.itemImage.setImageResource(R.drawable.booking_no_image);
        } else {
            ImageLoader.getInstance().load(imageUrl, itemViewHolder.itemImage, R.drawable.booking_no_image, true);
        }
    }

    /**
     * Holds the row's views and the sub view type it was built for. The view fields are assigned
     * by the binding class when ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolder {
        public SubViewType viewType;

        @BindView(R.id.item_image)
        public ImageView itemImage;
        @BindView(R.id.text_title)
        public TextView title;
        @BindView(R.id.text_location)
        public TextView location;
        @BindView(R.id.text_review_rank)
        public TextView reviewRank;
        @BindView(R.id.text_extra_info)
        public TextView extraInfo;
        @BindView(R.id.text_price_description)
        public TextView priceDescription;
        @BindView(R.id.text_price)
        public TextView price;
        @BindView(R.id.text_hotel_rank)
        public TextView hotelRank;
        @BindView(R.id.image_star_hotel_rank)
        public TravelGradeRatingStar hotelRankImage;

        public ViewHolder(SubViewType viewType, View view) {
            this.viewType = viewType;
            ButterKnife.bind(this, view);
        }

    }

}
