/*
 * Custom overlay view that inflates a travel header layout into itself and fills it from a
 * list-header source. It forwards taps on the header's calendar-date area and its adult/child area
 * to a single registered listener. Both constructors run setUpViews, so the binding and the click
 * wiring exist before any caller can reach bindData. The listener may be set at any time, and taps
 * that arrive before it is set are dropped.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.databinding.TravelTopOverlayViewLayoutBinding;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;

public class AccommodationTopOverlayView extends RelativeLayout {

    /**
     * Callback pair for the two tappable header areas; one implementation receives both.
     */
    public interface ButtonClickListener {
        void onCalendarButtonClick();

        void onAdultChildButtonClick();
    }

    /**
     * Null until setButtonClickListener is called; the notify methods check for null, so clicks
     * are ignored in that state.
     */
    private ButtonClickListener buttonClickListener;

    private TravelTopOverlayViewLayoutBinding binding;

    public AccommodationTopOverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    public AccommodationTopOverlayView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews();
    }

    private void setUpViews() {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout
        // rather than a detached tree.
        binding = TravelTopOverlayViewLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ClickHookDispatcher.setOnClickListener(binding.itemHeaderView.getCalendarDateLayout(), this::onCalendarClicked);
        ClickHookDispatcher.setOnClickListener(binding.itemHeaderView.getAdultChildLayout(), this::onAdultChildClicked);
    }

    private void onCalendarClicked(final View v) {
        notifyCalendarButtonClick();
    }

    private void notifyCalendarButtonClick() {
        if (buttonClickListener != null) {
            buttonClickListener.onCalendarButtonClick();
        }
    }

    private void onAdultChildClicked(final View v) {
        notifyAdultChildButtonClick();
    }

    private void notifyAdultChildButtonClick() {
        if (buttonClickListener != null) {
            buttonClickListener.onAdultChildButtonClick();
        }
    }

    /**
     * Returns this so the call can be chained after construction; passing null unregisters the
     * listener.
     */
    public AccommodationTopOverlayView setButtonClickListener(final ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    /**
     * The divider and the header are made visible on every bind, so both show once data arrives,
     * whatever state the layout gave them.
     */
    public void bindData(final TravelDetailItemListHeaderSource source, final boolean isGoodsChangedByChain) {
        binding.divider.setVisibility(VISIBLE);
        binding.itemHeaderView.setVisibility(VISIBLE);
        binding.itemHeaderView.setHeaderData(source, isGoodsChangedByChain);
    }

}
