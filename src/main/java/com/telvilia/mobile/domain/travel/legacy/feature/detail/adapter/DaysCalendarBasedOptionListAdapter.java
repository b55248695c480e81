/*
 * A list adapter for calendar-based purchase options that renders each PurchaseOptionVO as a row
 * with its name, prices, remaining count and a checkbox. The checkbox is ticked when some selected
 * option carries the same vendor item ids. When the option list is empty, the adapter shows one
 * status row whose content depends on the EmptyReason (loading, no result, or failed with retry);
 * in INIT the list stays empty. Both lists are held by reference, so callers change them and then
 * call notifyDataSetChanged, which also informs the update listener. A recycled view is reused
 * only when its tag matches the row type needed.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.OnSelectedOptionListUpdateListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.util.List;

public final class DaysCalendarBasedOptionListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, not copied; getCount, getView and isEnabled read it afresh on every call.
     */
    private final List<PurchaseOptionVO> options;
    /**
     * May be null or empty, in which case no row is checked.
     */
    private final List<SelectedPurchaseOption> selectedOptions;
    private LayoutInflater inflater;
    /**
     * Starts as INIT; any other value makes an empty option list produce one status row.
     */
    private EmptyReason emptyReason;
    private OnRequestRetryListener retryListener;
    private OnSelectedOptionListUpdateListener updateListener;
    /**
     * Stored as each row view's tag, so recycling can tell the two layouts apart.
     */
    private enum ViewType { EMPTY, OPTION }

    public enum EmptyReason { INIT, LOADING, NO_RESULT, RESPONSE_FAILED }

    public interface OnRequestRetryListener {
        void onRetry();
    }

    public DaysCalendarBasedOptionListAdapter(Context context, List<PurchaseOptionVO> options,
                                              List<SelectedPurchaseOption> selectedOptions) {
        this.context = context;
        this.options = options;
        this.selectedOptions = selectedOptions;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.emptyReason = EmptyReason.INIT;
    }

    /**
     * Does not refresh the list itself; notifyDataSetChanged must follow for the status row to
     * change.
     */
    public void setEmptyReason(EmptyReason emptyReason) {
        this.emptyReason = emptyReason;
    }

    public void setRetryListener(OnRequestRetryListener listener) {
        this.retryListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (updateListener!=null) {
            updateListener.onSelectedOptionListUpdated();
        }
    }

    public void setUpdateListener(OnSelectedOptionListUpdateListener listener) {
        this.updateListener = listener;
    }

    private boolean hasEmptyReason() {
        return emptyReason != EmptyReason.INIT;
    }

    private int getEmptyStateCount() {
        if (hasEmptyReason()) {
            return 1;
        } else {
            return 0;
        }
    }

    private int getOptionCount() {
        return CollectionUtil.size(options);
    }

    /**
     * Matches by equal vendor item id lists rather than object identity, so an equal copy counts
     * as selected; the first match returns. Each selected entry's option list is iterated directly
     * and must not be null.
     */
    private boolean isSelectedOption(PurchaseOptionVO targetOption) {
        if (CollectionUtil.isEmpty(selectedOptions)) {
            return false;
        }
        for (SelectedPurchaseOption selectedPurchaseOption : selectedOptions) {
            for (PurchaseOptionVO purchaseOptionVO : selectedPurchaseOption.getSelectOptionList()) {
                if (CollectionUtil.isEqual(purchaseOptionVO.getVendorItemIds(), targetOption.getVendorItemIds())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSoldOut(PurchaseOptionVO option) {
        // A remain count of zero or below counts as sold out.
        return option.getRemainCount() <= 0;
    }

    @Override
    public int getCount() {
        // 노출할 옵션수가 없으면 빈화면 뷰 1개 표시
        int optionCount = getOptionCount();
        // Example: 3 options give 3 rows; 0 options give 1 row in LOADING, NO_RESULT or
        // RESPONSE_FAILED, and 0 rows in INIT.
        return optionCount == 0 ? getEmptyStateCount() : optionCount;
    }

    @Override
    public PurchaseOptionVO getItem(int position) {
        // Out-of-range positions, including position 0 of the status row, return null.
        return CollectionUtil.isInvalidIndex(options, position) ? null : options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The status row gets id 0.
        return CollectionUtil.isInvalidIndex(options, position) ? 0 : options.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only position 0 of an empty list in a non-INIT state gets the status row; any other
        // position is bound as an option row.
        return getOptionCount() == 0 && hasEmptyReason() && position == 0 ? getEmptyView(convertView, parent) : getOptionView(position, convertView, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        // The status row lands here and can never be clicked, and sold-out rows are disabled by
        // the same remain-count rule as isSoldOut.
        if (CollectionUtil.isInvalidIndex(options, position)) {
            return false;
        }

        return options.get(position).getRemainCount() > 0;
    }


    private View getOptionView(int position, View convertView, ViewGroup parent) {
        if (!matchesViewType(ViewType.OPTION, convertView)) {
            // A new row is inflated only when the recycled view is missing or was a status row;
            // the tag marks it for later reuse.
            convertView = inflater.inflate(R.layout.item_days_calendar_first_based_option_view, parent, false);
            convertView.setTag(ViewType.OPTION);
        }
        return bindOptionView(position, convertView);
    }

    private View bindOptionView(int position, View convertView) {
        final TextView title = convertView.findViewById(R.id.text_title);
        final TextView discountedPrice = convertView.findViewById(R.id.text_discounted_price);
        final TextView price = convertView.findViewById(R.id.text_price);
        final TextView remainCount = convertView.findViewById(R.id.text_remain_count);
        final TextView priceDescription = convertView.findViewById(R.id.text_price_description);
        final ImageView checkbox = convertView.findViewById(R.id.image_checkbox);

        // There is no range check here, because getView reaches this only for positions below the
        // option count.
        final PurchaseOptionVO option = options.get(position);
        bindOptionInfo(option, title, discountedPrice, price, remainCount, priceDescription, checkbox);
        // The checkbox state is set on every bind, since a recycled row would otherwise keep the
        // previous row's state.
        checkbox.setSelected(isSelectedOption(option));

        return convertView;
    }

    private boolean matchesViewType(ViewType targetViewType, View convertView) {
        // A null view, or one without a ViewType tag, never counts as a match.
        if (targetViewType==null || convertView == null || convertView.getTag()==null || !(convertView.getTag() instanceof ViewType)) {
            return false;
        }
        final ViewType currentViewType =  (ViewType)convertView.getTag();
        return targetViewType.equals(currentViewType);
    }


    public View getEmptyView(View convertView, ViewGroup parent) {
        // 1.빈화면뷰를 초기화한다
        if (!matchesViewType(ViewType.EMPTY, convertView)) {
            convertView = inflater.inflate(R.layout.item_days_calendar_based_empty_view, parent, false);
            convertView.setTag(ViewType.EMPTY);
        }
        // 2.뷰값을 설정한다
        bindEmptyView(convertView, emptyReason);
        return convertView;
    }

    private void bindEmptyView(View convertView, EmptyReason emptyReason) {
        // The tag check skips any view that is not the status layout.
        if (ViewType.EMPTY.equals(convertView.getTag())) {
            final ProgressBar progressBar = (CoupangProgressBar) convertView.findViewById(R.id.loading_progress);
            final TextView title = convertView.findViewById(R.id.empty_reason_title);
            final TextView description = convertView.findViewById(R.id.empty_reason_description);
            final ImageButton retryButton = convertView.findViewById(R.id.refresh_button);


            // A fresh listener replaces the old one on each bind; it reads retryListener at click
            // time, so a listener set later still takes effect.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener!=null) {
                        retryListener.onRetry();
                    }
                }
            });
            // Every case sets the visibility of all four children, because a recycled status row
            // may still carry another state's settings.
            switch (emptyReason) {
                case LOADING:
                    progressBar.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                    description.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    break;

                case NO_RESULT:
                    progressBar.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    description.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.GONE);
                    title.setText(context.getString(R.string.travel_days_option_no_result));
                    description.setText(context.getString(R.string.travel_days_option_no_calendar_result_description));
                    break;

                case RESPONSE_FAILED:
                    progressBar.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    description.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.VISIBLE);
                    title.setText(context.getString(R.string.travel_days_option_response_failed));
                    description.setText(context.getString(R.string.travel_days_option_response_failed_description));
                    break;
                case INIT:
                // INIT and any unexpected value hide all four children, leaving a blank row.
                default:
                    progressBar.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    description.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void bindOptionInfo(PurchaseOptionVO option, TextView title, TextView discountedPrice, TextView price,
                                TextView remainCount, TextView priceDescription, ImageView checkbox) {
        title.setText(option.getName());

        if (isSoldOut(option)) {
            // Sold-out rows clear the texts and disable the title, price and checkbox, so a
            // recycled row shows no stale values.
            remainCount.setText("");
            priceDescription.setText("");
            discountedPrice.setVisibility(View.GONE);
            price.setText(com.telvilia.mobile.domain.travel.common.R.string.option_soldout_text);
            title.setEnabled(false);
            price.setEnabled(false);
            checkbox.setEnabled(false);
        } else {
            // Fills the integer remain count into a format string resource.
            remainCount.setText(String.format(context.getString(com.telvilia.mobile.commonui.R.string.calendar_based_option_remain_count), option.getRemainCount()));
            priceDescription.setText("");
            bindPrice(option, discountedPrice, price);
            // Re-enabling is needed because a recycled row may come from a sold-out option.
            title.setEnabled(true);
            price.setEnabled(true);
            checkbox.setEnabled(true);
        }
    }

    /**
     * With a valid discount, the view named discountedPrice shows the struck-through sales price
     * and price shows the discounted price; otherwise price shows the sales price alone.
     */
    private void bindPrice(PurchaseOptionVO option, TextView discountedPrice, TextView price) {
        // 할인 가격이 유효하면 할인가격과 정상가격을 노출한다.
        if (option.hasValidDiscountPrice()) {
            discountedPrice.setVisibility(View.VISIBLE);
            // The pattern groups thousands with commas, so 12000 becomes 12,000 followed by the
            // pattern's suffix character.
            discountedPrice.setText(NumberUtil.format(option.getSalesPrice(), "#,###\uc6d0"));
            discountedPrice.setPaintFlags(discountedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText(NumberUtil.format(option.getDiscountedSalesPrice(), "#,###\uc6d0"));
        } else {
            // 할인가격이 사용 불가능하면 가격만 표시한다
            discountedPrice.setVisibility(View.GONE);
            price.setText(NumberUtil.format(option.getSalesPrice(), "#,###\uc6d0"));
        }
    }
}
