/*
 * Renders a facility summary row: a title, facility texts laid out two per horizontal line, and a
 * detail area showing either a "+N" count or a more button. bindViewHolder calls
 * ViewHolder.bindItem, which clears and refills facilityLayout. subLayout is shown only when at
 * least one facility line was added. Any exception during binding hides subLayout and is logged.
 * The row click reaches the listener only when the item has facility details.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelFacilityInfoListItem;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;
import java.util.Locale;

public class TravelListItemFacilityInfoView implements
        TravelListItemView<TravelFacilityInfoListItem, TravelListItemFacilityInfoView.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        View subLayout;
        TravelTextView titleText;
        LinearLayout facilityLayout;
        LinearLayout seeDetailButtonLayout;
        TextView moreCountText;
        TextView moreButtonText;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            subLayout = itemView.findViewById(R.id.sub_layout);
            titleText = itemView.findViewById(R.id.title_text);
            facilityLayout = itemView.findViewById(R.id.facility_layout);
            seeDetailButtonLayout = itemView.findViewById(R.id.see_detail_button_layout);
            moreCountText = itemView.findViewById(R.id.more_count_text);
            moreButtonText = itemView.findViewById(R.id.more_button_text);
        }

        /**
         * Adds one single-line, end-ellipsized TravelTextView holding a facility's text
         * attributes, using the shared layout params.
         */
        private void addFacilityText(LinearLayout facilityLayout, LinearLayout.LayoutParams layoutParams,
                                     List<TravelTextAttributeVO> facilityData) {
            TravelTextView travelTextView = new TravelTextView(facilityLayout.getContext());
            travelTextView.setMaxLines(1);
            travelTextView.setEllipsize(TextUtils.TruncateAt.END);
            travelTextView.setText(facilityData);
            facilityLayout.addView(travelTextView, layoutParams);
        }

        /**
         * Old children are removed first because holders are recycled. updateMoreButtons runs
         * before fillFacilities, and fillFacilities then sets seeDetailButtonLayout again. As a
         * result, its final visibility follows only whether the facilities list is non-empty.
         */
        private boolean bindFacilities(final TravelFacilityInfoListItem context) {
            facilityLayout.removeAllViews();
            updateMoreButtons(context);
            return fillFacilities(context);
        }

        private boolean fillFacilities(final TravelFacilityInfoListItem context) {
            if (CollectionUtil.isEmpty(context.getFacilityDetails())) {
                // The row layout is disabled when there are no facility details. Nothing here
                // enables it again.
                layout.setEnabled(false);
            }
            boolean hasFacility = false;
            boolean isEmptyFacilities = CollectionUtil.isEmpty(context.getFacilities());
            WidgetUtil.setVisibleOrGone(seeDetailButtonLayout, !isEmptyFacilities);
            if (isEmptyFacilities) {
                return false;
            }

            //2-col style
            final int facilitySize = context.getFacilities().size();
            // Steps two at a time, building one horizontal line per pair. For example, five
            // facilities give i = 0, 2, 4: three lines, and the last line holds a single text
            // because hasIndex(5) fails.
            for (int i = 0; i < facilitySize; i += 2) {
                LinearLayout facilityTextLayout = new LinearLayout(facilityLayout.getContext());
                LinearLayout.LayoutParams facilityLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                int topBottomMargin = (int) facilityLayout.getContext().getResources()
                        .getDimension(R.dimen.travel_detail_facility_item_top_bottom_margin);
                // Sets top, right and bottom margins from the dimension, with a zero left margin.
                facilityLayoutParams.setMargins(0, topBottomMargin, topBottomMargin, topBottomMargin);
                // The same params object, with weight 1, is used for both texts on a line, so two
                // texts split the line's width equally.
                facilityLayoutParams.weight = 1;

                addFacilityText(facilityTextLayout, facilityLayoutParams, context.getFacilities().get(i));
                if (CollectionUtil.hasIndex(context.getFacilities(), i + 1)) {
                    addFacilityText(facilityTextLayout, facilityLayoutParams, context.getFacilities().get(i + 1));
                }
                facilityLayout.addView(facilityTextLayout, facilityLayoutParams);
            }
            // This is true whenever facilities is non-empty, since each pair adds one line.
            hasFacility = facilityLayout.getChildCount() > 0;
            return hasFacility;
        }

        private void updateMoreButtons(final TravelFacilityInfoListItem context) {
            if (CollectionUtil.isEmpty(context.getFacilityDetails())) {
                WidgetUtil.setVisibleOrGone(seeDetailButtonLayout, false);
                return;
            }

            // A positive count shows "+N" (3 gives "+3") and hides the more button. Zero or less
            // shows the button instead. The count is formatted with the default locale.
            final int moreCount = context.getIconMoreCount();
            WidgetUtil.setVisibleOrGone(moreCountText, moreCount > 0);
            WidgetUtil.setVisibleOrGone(moreButtonText, moreCount <= 0);
            if (moreCount > 0) {
                moreCountText.setText(String.format(Locale.getDefault(), "+%d", moreCount));
            }
        }

        /**
         * When facilities were added, it sets the title, applies the item's margins and shows
         * subLayout; otherwise subLayout is hidden. The catch keeps a bind failure from
         * propagating to the RecyclerView.
         */
        public void bindItem(final TravelFacilityInfoListItem context) {
            try {
                if (bindFacilities(context)) {
                    titleText.setText(context.getTitle());
                    WidgetUtil.setMarginsFromVo(layout, context.getMargin());
                    subLayout.setVisibility(View.VISIBLE);
                } else {
                    subLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subLayout.setVisibility(View.GONE);
                new InternalLogImpl().log(getClass(), e);
            }
        }
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, final TravelFacilityInfoListItem item, final int position,
                               final OnTravelAdapterEventListener listener) {
        holder.bindItem(item);
        // The listener is replaced on every bind. A click is reported only when both a listener
        // and facility details exist, using the bind-time position.
        ClickHookDispatcher.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null && CollectionUtil.isNotEmpty(item.getFacilityDetails())) {
                    listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item, position, null);
                }
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(final ViewGroup parent, final TravelListItemType type) {
        // Inflates with attachToRoot false so the RecyclerView can attach the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.travel_list_item_type_facility_info_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does nothing; the logger is neither stored nor used.
     */
    @Override
    public void setLatencyLogger(final SimpleLatencyLogger latencyLogger) {

    }
}
