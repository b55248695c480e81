/*
 * Bottom bar of an accommodation detail page with price texts, a room-count dropdown and
 * reservation buttons. bind hides the whole bar when there are no room-count values. It switches
 * to a handle-bar mode when the source has a handle bar, and otherwise fills the prices and the
 * room selector, both of which depend on whether a room is selected. User actions go out through
 * the nested OnClickListener, which is stored in a field and read at event time. setLoading swaps
 * the total price texts for a progress indicator and can be called apart from bind.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelItemDetailAccommodationBottomBinding;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationBottomOverlaySource;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.util.List;

public class TravelItemDetailAccommodationBottomOverlayLayout extends LinearLayout {
    private LayoutTravelItemDetailAccommodationBottomBinding binding;
    /**
     * Must be set through setOnClickListener before either reservation button is tapped, because
     * their handlers call it without a null check. The dropdown handlers do check for null.
     */
    private OnClickListener listener;
    /**
     * Created on the first bind that reaches the room selector with a room selected, and reused
     * afterwards.
     */
    private TravelNumberOfStockDropdownAdapter roomAdapter;

    /**
     * Inside this class the name OnClickListener refers to this interface, not
     * View.OnClickListener.
     */
    public interface OnClickListener {
        /**
         * Receives the dropdown position the user picked.
         */
        void onRoomSelected(int selectedPosition);
        void onRoomSelectClicked();
        void onReserveClicked();
        void onNewReserveClicked();
    }

    public TravelItemDetailAccommodationBottomOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TravelItemDetailAccommodationBottomOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutTravelItemDetailAccommodationBottomBinding.inflate(inflater, this, true);
        // The button clicks are wired once here rather than in bind, and they go through
        // ClickHookDispatcher.
        ClickHookDispatcher.setOnClickListener(binding.buttonReservation, this::onReserveButtonClick);
        ClickHookDispatcher.setOnClickListener(binding.buttonReservationNew, this::onNewReserveButtonClick);
    }

    private void onReserveButtonClick(View view) {
        listener.onReserveClicked();
    }
    private void onNewReserveButtonClick(View view) {
        listener.onNewReserveClicked();
    }

    private void bindHandleBar(boolean isDefaultSelectedVendorItem) {
        // Handle-bar mode: with nothing selected the whole bar is hidden. With a selection, only
        // the new reservation button remains, while the price area and the dropdown are hidden.
        if (!isDefaultSelectedVendorItem) {
            WidgetUtil.setVisibleOrGone(this, false);
        } else {
            WidgetUtil.setVisibleOrGone(this, true);
            binding.layoutPrice.setVisibility(GONE);
            binding.layoutButtonDropdown.setVisibility(GONE);
            binding.buttonReservationNew.setVisibility(VISIBLE);
        }
    }

    private List getDiscountTexts(final TravelItemDetailAccommodationBottomOverlaySource data) {
        // The member-price case passes the source's discount texts through unchanged.
        if (data.getWowMemberPriceVO() != null) {
            return data.getDiscountPrice();
        } else if (hasTotalPrice(data)) {
            final List discountPrice = ListUtil.newArrayList();
            // With totals present, a discount line is built only when the discounted total exists
            // and differs from the sales total. For example, 12000 against 15000 gives "12,000"
            // plus the currency string in #333333 at size 12. Equal totals give an empty list,
            // which later hides the discount view.
            if (data.getTotalDiscountedPrice() != null && !data.getTotalDiscountedPrice().equals(data.getTotalSalesPrice())) {
                discountPrice.add(TravelSpannedUtil.createAttribute(NumberUtil.formatDecimal(data.getTotalDiscountedPrice().longValue(), "#,###"), "#333333", false, 12));
                discountPrice.add(TravelSpannedUtil.createAttribute(getContext().getString(R.string.travel_currency_text), "#333333", false, 12));
            }
            return discountPrice;
        } else {
            return data.getDiscountPrice();
        }
    }

    private List getSalePriceTexts(final TravelItemDetailAccommodationBottomOverlaySource data) {
        // Member price with a discounted total shows that discounted total as the sale price, in
        // bold #AE0000 at size 16, followed by the currency string.
        if (data.getWowMemberPriceVO() != null && data.getTotalDiscountedPrice() != null) {
            final List salePrice = ListUtil.newArrayList();
            salePrice.add(TravelSpannedUtil.createAttribute(NumberUtil.formatDecimal(data.getTotalDiscountedPrice().longValue(), "#,###"), "#AE0000", true, 16));
            salePrice.add(TravelSpannedUtil.createAttribute(getContext().getString(R.string.travel_currency_text), "#AE0000", false, 16));
            return salePrice;
        } else if (hasTotalPrice(data)) {
            final List salePrice = ListUtil.newArrayList();
            if (data.getTotalSalesPrice() != null) {
                salePrice.add(TravelSpannedUtil.createAttribute(NumberUtil.formatDecimal(data.getTotalSalesPrice().longValue(), "#,###"), "#AE0000", true, 16));
                salePrice.add(TravelSpannedUtil.createAttribute(getContext().getString(R.string.travel_currency_text), "#AE0000", false, 16));
            }
            return salePrice;
        } else {
            // With no totals, the source's ready-made sale texts are used.
            return data.getSalePrice();
        }
    }

    private void bindPrices(final TravelItemDetailAccommodationBottomOverlaySource data, final boolean isRoomSelected) {
        if (!isRoomSelected) {
            binding.layoutPrice.setVisibility(GONE);
        } else {
            final List discountPriceTexts = getDiscountTexts(data);
            final List salePriceTexts = getSalePriceTexts(data);

            if (CollectionUtil.isEmpty(discountPriceTexts)) {
                binding.textDiscountPrice.setVisibility(GONE);
            } else {
                // The discount texts are merged into a spannable and passed as the argument of the
                // travel_minus_discount_price_colon format string.
                binding.textDiscountPrice.setText(getContext().getString(R.string.travel_minus_discount_price_colon, TravelSpannedUtil.buildSpannableFromList(getContext(), discountPriceTexts)));
                binding.textDiscountPrice.setVisibility(VISIBLE);
            }

            // 첫 판매가 텍스트가 0 이상의 숫자가 아니면 가격 영역을 숨김
            if (!CollectionUtil.isEmpty(salePriceTexts) && NumberUtil.parseIntOrDefault(NumberUtil.digitsOnly(((TravelTextAttributeVO) salePriceTexts.get(0)).getText()), -1) >= 0) {
                WidgetUtil.setTextOrHide(binding.textTotalPrice, TravelSpannedUtil.buildSpannableFromList(getContext(), salePriceTexts));
            } else {
                WidgetUtil.setVisibleOrGone(binding.textDiscountPrice, false);
                WidgetUtil.setVisibleOrGone(binding.textTotalPrice, false);
                WidgetUtil.setVisibleOrGone(binding.textTotalPriceText, false);
            }
        }
    }

    private void bindRoomSelector(final TravelItemDetailAccommodationBottomOverlaySource data, boolean isRoomSelected, final int selectedPosition) {
        // Without a selected room, the dropdown and the reserve button give way to the sold-out
        // button.
        if (!isRoomSelected) {
            binding.dropdownNumberOfRoom.setVisibility(GONE);
            binding.buttonReservation.setVisibility(GONE);
            binding.buttonSoldOut.setVisibility(VISIBLE);
        } else {
            binding.buttonReservation.setVisibility(VISIBLE);
            binding.buttonSoldOut.setVisibility(GONE);
            binding.dropdownNumberOfRoom.setVisibility(VISIBLE);

            final List items = ListUtil.newArrayList();
            // Each room-count value contributes its display text. bind only reaches this point
            // after CollectionUtil.isEmpty reported the list non-empty.
            for (FilterValueVO value : data.getNumberOfRoomValue()) {
                items.add(value.getText());
            }

            // The adapter and both listeners are set up only once. On later binds the items built
            // above are not handed to the adapter, so its entries stay those of the first bind.
            if (roomAdapter == null) {
                roomAdapter = new TravelNumberOfStockDropdownAdapter(getContext(), items);
                binding.dropdownNumberOfRoom.setAdapter(roomAdapter);
                ClickHookDispatcher.setOnClickListener(binding.dropdownNumberOfRoom, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRoomSelectClicked();
                        }
                    }
                });

                binding.dropdownNumberOfRoom.setOnItemSelectedListener(new DropdownButton.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(DropdownButton view, int position, long id, Object item) {
                        if (listener != null) {
                            listener.onRoomSelected(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(DropdownButton view) {
                    }
                });
            }

            // Runs on every selected bind so the dropdown shows the caller's position.
            binding.dropdownNumberOfRoom.setSelectedIndex(selectedPosition);
        }
    }

    private boolean hasTotalPrice(TravelItemDetailAccommodationBottomOverlaySource data) {
        // Either total alone is enough to switch the price texts from the source's ready-made
        // lists to locally formatted totals.
        return data.getTotalSalesPrice() != null || data.getTotalDiscountedPrice() != null;
    }

    public void bind(final TravelItemDetailAccommodationBottomOverlaySource data, final boolean isRoomSelected, final int roomSelectedPosition) {
        if (data == null) {
            return;
        }

        // An empty list of room-count values hides the bar and skips all other binding.
        if (CollectionUtil.isEmpty(data.getNumberOfRoomValue())) {
            WidgetUtil.setVisibleOrGone(this, false);
        } else {
            WidgetUtil.setVisibleOrGone(this, true);

            if (data.getHandleBar() != null) {
                // The handle-bar branch takes isRoomSelected as its only input and skips the price
                // and selector binding.
                bindHandleBar(isRoomSelected);
            } else {
                bindPrices(data, isRoomSelected);
                bindRoomSelector(data, isRoomSelected, roomSelectedPosition);
            }
        }
    }

    public void setLoading(boolean isLoading) {
        // INVISIBLE keeps the space of the price texts, so the bar keeps its height while loading.
        // Clearing loading makes both texts VISIBLE again even if bindPrices had hidden them, so
        // the order of this call relative to bind matters.
        if (isLoading) {
            binding.loadingProgress.setVisibility(VISIBLE);
            binding.textTotalPrice.setVisibility(INVISIBLE);
            binding.textTotalPriceText.setVisibility(INVISIBLE);
        } else {
            binding.loadingProgress.setVisibility(GONE);
            binding.textTotalPrice.setVisibility(VISIBLE);
            binding.textTotalPriceText.setVisibility(VISIBLE);
        }
    }

    /**
     * Overloads View.setOnClickListener with this class's interface. It only stores the listener
     * and does not make the layout itself clickable.
     */
    public void setOnClickListener(final OnClickListener listener) {
        this.listener = listener;
    }
}
