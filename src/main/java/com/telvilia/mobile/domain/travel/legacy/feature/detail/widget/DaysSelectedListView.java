/*
 * Shows the selected purchase options as a vertical stack with one row per option, each with
 * title, subtitle, price, count, and delete, decrease and increase buttons. The caller supplies
 * the option list, the listener and the per-person limit through the setters, then calls refresh,
 * which rebuilds every row from the list. Row buttons change the options and the list in place,
 * update that row's own count and price texts, and notify the listener. The list object is shared
 * with the caller, so removals are visible there.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.common.util.DaysSelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.OnSelectedOptionListUpdateListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.util.List;

public class DaysSelectedListView extends LinearLayout {
    private LayoutInflater inflater;
    /**
     * Not copied: the setter stores the caller's reference, and the delete button removes from it
     * directly.
     */
    List<SelectedPurchaseOption> selectedOptions;
    OnSelectedOptionListUpdateListener optionListener;
    /**
     * Zero until setMaxPerPersonCount is called; it is only passed to the helper that decides
     * whether a count may grow.
     */
    private int maxPerPersonCount;

    public DaysSelectedListView(Context context) {
        super(context);
        initView(context);
    }

    public DaysSelectedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DaysSelectedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds one row whose click handlers capture this option, its view and its text views, so
     * later count and price updates touch only this row.
     */
    private View createOptionView(final SelectedPurchaseOption option) {
        final View optionView = inflater.inflate(R.layout.item_calendar_based_selected_type_view, null, false);
        final int margin = WidgetUtil.dpToPx(12);
        // Every row gets 12dp of top and side padding, but bottom padding only on the last option,
        // so the space between rows comes from the next row's top padding.
        optionView.setPadding(margin, margin, margin, isLastOption(option) ? margin : 0);
        final TextView titleText = (TextView)optionView.findViewById(R.id.text_option_title);
        final TextView subTitleText = (TextView)optionView.findViewById(R.id.text_option_subtitle);
        final TextView discountedPriceText = (TextView)optionView.findViewById(R.id.text_option_discounted_price);
        final TextView priceText = (TextView)optionView.findViewById(R.id.text_option_price);
        final TextView countText = (TextView)optionView.findViewById(R.id.text_option_count);
        final int count = option.getCount();

        titleText.setText(option.getTotalOptionName());
        WidgetUtil.setTextWithVisibility(subTitleText, option.getTotalOptionSubName());

        countText.setText(String.valueOf(count));

        bindPrices(option, discountedPriceText, priceText);

        final ImageButton deleteButton = (ImageButton)optionView.findViewById(R.id.button_delete);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View clickedView) {
                // Removal waits for the exit animation, and the button is disabled while it runs
                // so a second tap cannot start another removal of the same option.
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_selected_option_item_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        clickedView.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Removes by equals from the shared list, then drops just this row without
                        // rebuilding the others, and tells the listener that the list changed.
                        selectedOptions.remove(option);
                        clickedView.setEnabled(true);

                        removeView(optionView);

                        if (optionListener != null) {
                            optionListener.onSelectedOptionListUpdated();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                optionView.startAnimation(animation);
            }
        });

        ImageButton decreaseButton = (ImageButton)optionView.findViewById(R.id.button_decrease);
        decreaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The count never goes below 1 here; taking an option out is left to the delete
                // button.
                if (option.getCount() > 1) {
                    option.decrease();

                    countText.setText(String.valueOf(option.getCount()));

                    if (optionListener != null) {
                        optionListener.onSelectedOptionListUpdated();
                    }

                    bindPrices(option, discountedPriceText, priceText);
                }
            }
        });

        ImageButton increaseButton = (ImageButton)optionView.findViewById(R.id.button_increase);
        increaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The row texts are refreshed and the listener is notified only when the helper
                // returns true, and the helper sees the whole selected list along with the limit.
                if (DaysSelectedPurchaseOptionHelper.increaseCount(getContext(), selectedOptions, option, maxPerPersonCount, false)) {
                    countText.setText(String.valueOf(option.getCount()));

                    if (optionListener != null) {
                        optionListener.onSelectedOptionListUpdated();
                    }

                    bindPrices(option, discountedPriceText, priceText);
                }
            }
        });

        return optionView;
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private boolean isLastOption(SelectedPurchaseOption option) {
        // indexOf gives the first equal element's index, or -1 if the option is not in the list;
        // CollectionUtil then judges whether that index is the list's last.
        return CollectionUtil.isLastIndex(selectedOptions, selectedOptions.indexOf(option));
    }

    private boolean isSoldOut(SelectedPurchaseOption option) {
        // Sold out means the helper reports zero available across the option's select option list.
        return DaysSelectedPurchaseOptionHelper.getAvailableCount(option.getSelectOptionList()) == 0;
    }

    /**
     * Example: a price of 12000 and a discounted price of 9000 shows 12,000원 struck through in
     * discountedPriceText and 9,000원 in priceText; equal prices, or a higher discounted price,
     * hide discountedPriceText and show only the price.
     */
    private void bindPrices(SelectedPurchaseOption option, TextView discountedPriceText, TextView priceText) {
        if (isSoldOut(option)) {
            discountedPriceText.setVisibility(View.GONE);
            priceText.setText(com.telvilia.mobile.domain.travel.common.R.string.option_soldout_text);
        } else {
            int discountedPrice = option.getSelectedDiscountedPrice();
            int price = option.getSelectedPrice();

            if (price > discountedPrice) {
                discountedPriceText.setPaintFlags(discountedPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                discountedPriceText.setText(NumberUtil.formatNumber(price, "#,###원"));
                priceText.setText(NumberUtil.formatNumber(discountedPrice, "#,###원"));
            } else {
                discountedPriceText.setVisibility(View.GONE);
                priceText.setText(NumberUtil.formatNumber(price, "#,###원"));
            }
        }
    }

    private void playSlideInAnimation() {
        if (getChildCount() <= 0) {
            return;
        }

        View lastView = getChildAt(getChildCount() - 1);
        if (lastView == null) {
            return;
        }

        // Only the last child slides in, which is the row for the last option in the list; with no
        // rows, nothing happens.
        Animation animation = AnimationUtils.loadAnimation(getContext(), com.telvilia.mobile.commonui.R.anim.common_view_slide_in_from_top);
        lastView.startAnimation(animation);
    }

    public void refresh(boolean playSlideInAnimation) {
        // Every existing row is dropped first, so an empty list leaves the view blank.
        removeAllViews();
        if (CollectionUtil.isEmpty(selectedOptions)) {
            return;
        }

        for (SelectedPurchaseOption option : selectedOptions) {
            addView(createOptionView(option));
        }

        if (playSlideInAnimation) {
            playSlideInAnimation();
        }
    }

    public void setMaxPerPersonCount(int maxPerPersonCount) {
        this.maxPerPersonCount = maxPerPersonCount;
    }

    public void setOnSelectedOptionListUpdateListener(OnSelectedOptionListUpdateListener optionListener) {
        this.optionListener = optionListener;
    }

    /**
     * Does not redraw; call refresh afterwards to show the new list.
     */
    public void setSelectedPurchaseOptionList(List<SelectedPurchaseOption> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }
}
