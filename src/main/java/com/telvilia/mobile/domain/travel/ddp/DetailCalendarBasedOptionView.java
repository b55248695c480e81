/*
 * Option panel for calendar-based products that keeps the list of options the user picked and
 * shows them in a list with a running total price and count. bindOptionData must run first to
 * store the detail data, listener and per-person limit. Selections arrive through
 * onOptionSelected, and a clear arrives through onOptionViewClosed. Each change animates the
 * bounds, refreshes the adapter and, through the adapter's update callback, recomputes the total,
 * resizes the list and notifies the visibility listener. getSelectItemListStr and
 * getTotalSelectCount expose the current selection to the host.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.model.dto.JsonPurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.common.util.DaysSelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.common.util.SelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.databinding.ActivityCoupangDetailCalendarBasedOptionViewBinding;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.OnSelectedOptionListUpdateListener;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.fragment.OnDetailOptionSelectListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DetailCalendarBasedOptionView extends DetailOptionView implements OnDetailOptionSelectListener {
    private List selectedOptions;
    private PurchaseOptionListVO purchaseOptionList;
    private int maxPerPerson;
    private ActivityCoupangDetailCalendarBasedOptionViewBinding binding;
    private SelectedPurchaseOptionListAdapter adapter;

    public DetailCalendarBasedOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    /**
     * Returns null when the context does not resolve to a FragmentActivity.
     */
    private FragmentManager getSupportFragmentManager() {
        Context context = this.getContext();
        Activity activity = ActivityUtil.findActivity(context);
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    /**
     * Starts a delayed bounds transition on this view, so the next layout change (list height)
     * animates instead of jumping.
     */
    private void adjustListHeight() {
        WidgetUtil.beginDelayedBoundsTransition(this);
    }

    private void initView(Context context) {
        this.binding = ActivityCoupangDetailCalendarBasedOptionViewBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        this.selectedOptions = new ArrayList<>();
        // Each time the adapter reports an update, the price totals are refreshed, the list is
        // resized with 180 dp passed to the resize call, and the host is told the selection
        // changed.
        this.adapter = new SelectedPurchaseOptionListAdapter(context, this.selectedOptions, new OnSelectedOptionListUpdateListener() {
            public void onUpdate() {
                adjustListHeight();
                updateCalendar();
                binding.optionList.setListViewHeightBasedOnChildren(WidgetUtil.pxToDp(180));
                notifyVisibilityListener();
            }
        });
        this.binding.optionList.setAdapter(this.adapter);
    }

    private void notifyVisibilityListener() {
        if (this.visibilityChangeListener != null) {
            this.visibilityChangeListener.onChangeSelectOptionItemListener();
        }

    }

    /**
     * The first argument is true only when at least one option is selected, which lets the price
     * view distinguish an empty selection from a zero total.
     */
    private void updateCalendar() {
        this.binding.travelTotalPriceView.update(CollectionUtil.isNotEmpty(this.selectedOptions), DaysSelectedPurchaseOptionHelper.getTotalPrice(this.selectedOptions), DaysSelectedPurchaseOptionHelper.getTotalCount(this.selectedOptions));
    }

    /**
     * Clears and refills the existing list instead of assigning a new one, because the adapter was
     * constructed with this list object. Null or empty input leaves the selection empty.
     */
    private void applySelectedOptions(List options) {
        this.adjustListHeight();
        this.selectedOptions.clear();
        if (CollectionUtil.isNotEmpty(options)) {
            this.selectedOptions.addAll(options);
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public String getSelectItemListStr() {
        if (CollectionUtil.isEmpty(this.selectedOptions)) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = this.selectedOptions.iterator();

            while(iterator.hasNext()) {
                SelectedPurchaseOption option = (SelectedPurchaseOption)iterator.next();
                builder.append(option.getQueryString());
                builder.append(",");
            }

            // Drop the trailing comma
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
    }

    @Override
    public int getTotalSelectCount() {
        return SelectedPurchaseOptionHelper.getTotalCount(this.selectedOptions);
    }

    @Override
    public void onOptionViewClosed() {
        this.adjustListHeight();
        this.selectedOptions.clear();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void bindOptionData(Object optionData, CoupangDetailVO coupangDetailVo, OnOptionListVisibilityChangeListener visibilityChangeListener) {
        PurchaseOptionListVO option = null;
        if (optionData instanceof JsonPurchaseOptionListVO) {
            option = ((JsonPurchaseOptionListVO)optionData).getRdata();
        } else if (optionData instanceof PurchaseOptionListVO) {
            option = (PurchaseOptionListVO)optionData;
        }

        if (option != null) {
            this.detailVo = coupangDetailVo;
            this.visibilityChangeListener = visibilityChangeListener;
            this.purchaseOptionList = option;
            this.maxPerPerson = coupangDetailVo.getMaxperperson();
            this.adapter.setSelectedCount(this.maxPerPerson);
        }

    }

    @Override
    public void onOptionListOpenChanged(boolean isShow) {
        this.binding.travelTotalPriceView.reset();
        super.animateOptionList(false, isShow);
        super.setOptionLayoutVisible(false);
    }

    @Override
    public void openOptionList(boolean isShow) {
        this.updateCalendar();
        super.openOptionList(isShow);
    }

    @Override
    public void onOptionSelected(List selectedOptions) {
        this.applySelectedOptions(selectedOptions);
    }

    @Override
    public void setEasyOptionPosition(int position) {
    }
}
