/*
 * Shows a product's purchase options as a chain of dependent selectors and keeps the list of
 * chosen options with counts, prices and delivery info. Each selector in selectOptionLayout loads
 * its option list from a URL and caches it in optionMap. Picking an item either loads the next
 * level or, at the last level, turns the picked path into a SelectedPurchaseOption in
 * selectedOptions. The rows in selectedOptionLayout are rebuilt from that list, animated from a
 * snapshot of the old rows. Delivery info is fetched per option id and quantity and cached.
 * bindOptionData must run first, because it creates the selectors and sets detailVo.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.JsonPurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.databinding.ActivityCoupangDetailSepareteOptionViewBinding;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonOptionDeliveryInfoVO;
import com.telvilia.mobile.domain.travel.ddp.dto.OptionDeliveryInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DetailSeparateOptionView extends DetailOptionView implements DetailTextOptionListView.OnTextOptionClickListener, DetailOptionCalendarDialog.OnCalendarDialogListener {
    private ActivityCoupangDetailSepareteOptionViewBinding binding;
    /**
     * Selector whose option list is currently open. It is set by a selector click or by
     * restoreSelectedOption, and must be set before selectOptionItem, applyOptionListVO,
     * setTextOptionList or setCalendarOptionList run.
     */
    private DetailSelectOptionTextView currentOptionView;
    /**
     * First-level option list from bindOptionData; restoreSelectedOption reads the easy-option
     * choice from it.
     */
    private PurchaseOptionListVO rootOptionList;
    /**
     * Index into rootOptionList.getOptions() that restoreSelectedOption selects; an index past the
     * end is ignored.
     */
    private int easyOptionPosition;
    /**
     * Taken from the detail's bootstrap info; when true, opening the option list also shows the
     * hide-sold-out checkbox.
     */
    private boolean hideSoldOut = false;
    /**
     * Stops a second calendar dialog from opening; only onCalendarDialogDismiss clears it.
     */
    private boolean calendarDialogShowing = false;
    private final NetworkUtilProvider networkUtilProvider;

    /**
     * Id and old top of each row, taken just before a rebuild; the posted runnable in
     * animateOptionViewPositions reads it after the new layout pass.
     */
    List                                   optionViewInfos      = new ArrayList();
    /**
     * SelectedPurchaseOption entries with the most recently added or re-added one at index 0;
     * after a rebuild, row i of selectedOptionLayout shows element i.
     */
    private List                           selectedOptions      = new ArrayList();
    /**
     * Options picked at each level of the current chain; submitSelectedOption reads its last entry
     * as the leaf, and it is cleared after a complete chain is submitted.
     */
    private List<PurchaseOptionVO>         selectedTextOptions  = new ArrayList();
    /**
     * Delivery info keyed by "optionId:count". A key mapped to null is a cached answer that hides
     * the row's delivery layout, so tests use containsKey rather than get.
     */
    private Map<String, OptionDeliveryInfoVO> deliveryInfoCache    = new HashMap();
    /**
     * True from a request's onStart until onFinish or onError; while true, selector clicks and new
     * option-list requests are ignored.
     */
    private boolean                        requesting           = false;
    /**
     * Current state of the purchase-limit slide; animateLayoutSlide does nothing when asked for
     * this same state.
     */
    private boolean                        optionLayoutExpanded = false;

    /**
     * The binding is inflated before the network provider is looked up; initViews makes no network
     * calls.
     */
    public DetailSeparateOptionView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
        networkUtilProvider = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getNetworkUtilProvider();
    }

    /**
     * Walks every row, not just the one that changed, and only touches rows whose option id and
     * count are already cached. Rows still waiting for a response keep their current state. The
     * flag is true only when called after a network response, so only new data gets a bounds
     * transition.
     */
    private void updateDeliveryInfoViews(boolean isDeliveryInfoChanged) {
        if (isDeliveryInfoChanged) {
            WidgetUtil.beginDelayedBoundsTransition(this);
        }
        if (binding.selectedOptionLayout != null) {
            for (int i = 0; i < binding.selectedOptionLayout.getChildCount(); i++) {
                final View option = binding.selectedOptionLayout.getChildAt(i);
                // Each row's tag is the SelectedPurchaseOption set in rebuildSelectedOptionViews;
                // that tag is how a row maps back to its option and count.
                final SelectedPurchaseOption spo = (SelectedPurchaseOption) option.getTag();
                String key = buildDeliveryKey(String.valueOf(spo.getId()), spo.getCount());

                if (deliveryInfoCache.containsKey(key)) {
                    OptionDeliveryInfoVO deliveryInfoVO = deliveryInfoCache.get(key);
                    // A cached null means the response had no data, so the layout is hidden
                    // instead of being fetched again.
                    if (deliveryInfoVO == null) {
                        option.findViewById(R.id.option_delivery_info_layout).setVisibility(View.GONE);
                    } else {
                        if (deliveryInfoVO.getDeliveryDate() == null && deliveryInfoVO.getTwoHoursDelivery() == null) {
                            option.findViewById(R.id.option_delivery_info_layout).setVisibility(View.GONE);
                        } else {
                            // Either field may be present alone; only present fields are made
                            // visible, and the period text gives way to the date layout.
                            if (deliveryInfoVO.getDeliveryDate() != null) {
                                TextView deliveryDateTextView = (TextView) option.findViewById(R.id.text_option_delivery_date);
                                deliveryDateTextView.setVisibility(View.VISIBLE);
                                bindOptionText(deliveryDateTextView, deliveryInfoVO.getDeliveryDate());
                            }
                            if (deliveryInfoVO.getTwoHoursDelivery() != null) {
                                TextView twoHoursDeliveryTextView = (TextView) option.findViewById(R.id.text_option_delivery_two_hour);
                                twoHoursDeliveryTextView.setVisibility(View.VISIBLE);
                                bindOptionText(twoHoursDeliveryTextView, deliveryInfoVO.getTwoHoursDelivery());
                            }
                            option.findViewById(R.id.option_delivery_info_layout).setVisibility(View.VISIBLE);
                            option.findViewById(R.id.delivery_date_layout).setVisibility(View.VISIBLE);
                            option.findViewById(R.id.text_option_period).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes isMoving=true so rows slide from their old positions instead of using a bounds
     * transition.
     */
    private void refreshSelectedOptions() {
        this.rebuildSelectedOptionViews(true);
    }

    /**
     * Rebuilds every row from selectedOptions. If a row's option was removed,
     * removeDeselectedOptionView animates it out and schedules another rebuild, so this pass
     * returns early. For example, rows [A] and list [B, A]: the count grew, the new rows are B
     * then A, A moves from its old top and B slides in from the left.
     */
    private void rebuildSelectedOptionViews(boolean isMoving) {
        if (!isMoving) {
            WidgetUtil.beginDelayedBoundsTransition(this);
        }
        // The snapshot is refilled on every pass, so the animation compares only against the rows
        // that existed just before.
        this.optionViewInfos.clear();
        boolean isOptionCountIncreased = false;

        if (this.binding.selectedOptionLayout.getChildCount() > 0) {
            for (int i = 0; i < this.binding.selectedOptionLayout.getChildCount(); ++i) {
                View option = this.binding.selectedOptionLayout.getChildAt(i);
                SelectedPurchaseOption spo = (SelectedPurchaseOption) option.getTag();
                OptionViewInfo info = new OptionViewInfo(spo.getId(), option.getTop(), option.getWidth(), option.getHeight());
                this.optionViewInfos.add(info);
            }
            // Returns true only when a row is being animated out; the delayed rebuild then
            // finishes the job with isMoving false.
            if (this.removeDeselectedOptionView()) {
                return;
            }
        }

        // Compared before the rows are removed; more options than rows means an option was added,
        // so an unmatched row slides in.
        if (this.selectedOptions.size() > this.binding.selectedOptionLayout.getChildCount()) {
            isOptionCountIncreased = true;
        }
        this.binding.selectedOptionLayout.removeAllViews();

        for (int i = 0; i < this.selectedOptions.size(); ++i) {
            RelativeLayout layout = (RelativeLayout) View.inflate(this.getContext(), R.layout.item_separate_selected_option, (ViewGroup) null);
            // Handlers capture the list index, which stays correct because any change to
            // selectedOptions rebuilds all rows.
            final int index = i;
            SelectedPurchaseOption spo = (SelectedPurchaseOption) this.selectedOptions.get(index);
            TextView textView = (TextView) layout.findViewById(R.id.text_option_title);
            textView.setText(spo.getTotalOptionName());
            // Appends the stock status of the last picked level, which is the leaf option the row
            // stands for.
            if (spo.getSelectOptionList() != null && spo.getSelectOptionList().get(spo.getSelectOptionList().size() - 1) != null && ((PurchaseOptionVO) spo.getSelectOptionList().get(spo.getSelectOptionList().size() - 1)).getStockStatusDescription() != null) {
                textView.append("/ ");
                textView.append(SpannedUtil.buildSpannableList(this.getContext(), ((PurchaseOptionVO) spo.getSelectOptionList().get(spo.getSelectOptionList().size() - 1)).getStockStatusDescription()));
            }

            this.bindPriceViews(layout, spo);
            ((TextView) layout.findViewById(R.id.text_option_count)).setText(String.valueOf(spo.getCount()));
            ClickHookDispatcher.setOnClickListener(layout.findViewById(R.id.ibt_option_decrease), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailSeparateOptionView.this.decreaseOptionCount(index);
                    DetailSeparateOptionView.this.refreshSummary();
                }
            });
            ClickHookDispatcher.setOnClickListener(layout.findViewById(R.id.ibt_option_increase), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailSeparateOptionView.this.increaseOptionCount(index);
                    DetailSeparateOptionView.this.refreshSummary();
                }
            });
            ClickHookDispatcher.setOnClickListener(layout.findViewById(R.id.ibt_option_delete), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailSeparateOptionView.this.removeSelectedOption(index);
                }
            });
            // Rows after the first get a top margin of WidgetUtil.pxToDp(10); -1 and -2 are
            // MATCH_PARENT and WRAP_CONTENT.
            if (i != 0) {
                MarginLayoutParams param = new MarginLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                param.setMargins(0, WidgetUtil.pxToDp(10), 0, 0);
                layout.setLayoutParams(new LinearLayout.LayoutParams(param));
            }
            this.binding.selectedOptionLayout.addView(layout);
            // The tag must be set before any later pass reads rows back through getTag.
            layout.setTag(this.selectedOptions.get(i));
            // Cached delivery info updates the rows at once; otherwise a request goes out and its
            // callback refreshes the rows.
            this.loadDeliveryInfo(String.valueOf(spo.getId()), spo.getCount());
        }
        if (isMoving) {
            this.animateOptionViewPositions(isOptionCountIncreased);
        }
        this.refreshSummary();
        // With nothing selected, the selectors go back to their first level.
        if (CollectionUtil.isEmpty(this.selectedOptions)) {
            this.resetSelectOptionViews(0);
        }
    }

    /**
     * True when the selector at index i holds a list of depth i+1 and each list's parentId equals
     * the id picked in the selector before it. For three selectors the depths must be 1, 2, 3, and
     * selector 2's list must belong to selector 1's pick.
     */
    private boolean isSelectionComplete() {
        int count = this.binding.selectOptionLayout.getChildCount();

        for (int i = 0; i < count; ++i) {
            DetailSelectOptionTextView view = this.getSelectOptionView(i);
            if (view.getSelectedPurchaseOptionList().getDepth() != i + 1) {
                return false;
            }
            if (i != 0) {
                DetailSelectOptionTextView beforeView = this.getSelectOptionView(i - 1);
                if (beforeView.getSelectedPurchaseOption() == null || view.getSelectedPurchaseOptionList() == null || beforeView.getSelectedPurchaseOption().getId() != view.getSelectedPurchaseOptionList().getParentId()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Posted so the new rows have been laid out and getTop returns their new positions. A row
     * whose id sat at another index moves from its old top down or up to its new one. A row with
     * no match slides in from the left by its width, but only when the option count grew.
     */
    private void animateOptionViewPositions(final boolean isAniListView) {
        this.post(new Runnable() {
                      @Override
                      public void run() {
                          for (int i = 0; i < DetailSeparateOptionView.this.binding.selectedOptionLayout.getChildCount(); ++i) {
                              View option = DetailSeparateOptionView.this.binding.selectedOptionLayout.getChildAt(i);
                              SelectedPurchaseOption spo = (SelectedPurchaseOption) option.getTag();
                              boolean shouldAnimateRecyclerView = false;

                              for (int j = 0; j < DetailSeparateOptionView.this.optionViewInfos.size(); ++j) {
                                  DetailSeparateOptionView.OptionViewInfo info = (DetailSeparateOptionView.OptionViewInfo) DetailSeparateOptionView.this.optionViewInfos.get(j);
                                  // A match at the same index is skipped because the row has not
                                  // moved.
                                  if (spo.getId() == info.id && i != j) {
                                      DetailSeparateOptionView.this.startTranslateAnimation(option, 0, 0, info.top - option.getTop(), 0);
                                      shouldAnimateRecyclerView = true;
                                      break;
                                  }
                              }

                              if (isAniListView && !shouldAnimateRecyclerView) {
                                  DetailSeparateOptionView.this.startTranslateAnimation(option, -option.getWidth(), 0, 0, 0);
                              }
                          }
                      }
                  }
        );
    }

    /**
     * Takes the picked path of one chain, with the leaf last. The per-person limit is checked
     * first. If the leaf is already selected, its count goes up by one and it moves to the front.
     * Otherwise a new entry is built, named from the selectors' texts, and added at the front only
     * if its first increase succeeds. Failures show a toast, and the rows are rebuilt in either
     * case.
     */
    private void submitSelectedOption(List<PurchaseOptionVO> selectedOptionTextList) {
        if (selectedOptionTextList != null) {
            int selectCount = selectedOptionTextList.size();
            PurchaseOptionVO option = (PurchaseOptionVO) selectedOptionTextList.get(selectCount - 1);
            if (!this.canSelectMore()) {
                this.showToast(String.format(this.getResources().getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), new Object[]{this.detailVo.getMaxperperson()}));
                return;
            }

            // Stays true only when the leaf is not yet selected and the new entry passes the
            // buyable-quantity check; in every other case no entry is added.
            boolean newIsRemoved = true;

            Iterator spo = this.selectedOptions.iterator();
            do {
                if (!spo.hasNext()) {
                    break;
                }
                SelectedPurchaseOption newSpo = (SelectedPurchaseOption) spo.next();
                if (newSpo.getId() == option.getId()) {
                    if (!newSpo.isBuyableQuantityAfterIncreaseCount()) {
                        this.showToast(String.format(this.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.msg_option_buyable_quantity_error), new Object[]{newSpo.getBuyableQuantity()}));
                    } else {
                        // Moved before increase is tried, so the row goes to the top even when the
                        // remaining-count check then fails.
                        this.selectedOptions.remove(newSpo);
                        this.selectedOptions.add(0, newSpo);
                        if (!newSpo.increase()) {
                            this.showToast(String.format(this.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.msg_option_remain_count_error), new Object[]{newSpo.getRemainCount()}));
                        }
                    }
                    newIsRemoved = false;
                    break;
                }
            } while (true);

            SelectedPurchaseOption newSpo;
            if (newIsRemoved) {
                newSpo = new SelectedPurchaseOption(selectedOptionTextList);
                if (!newSpo.isBuyableQuantityAfterIncreaseCount()) {
                    this.showToast(String.format(this.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.msg_option_buyable_quantity_error), new Object[]{newSpo.getBuyableQuantity()}));
                    newIsRemoved = false;
                }
            }
            if (newIsRemoved) {
                // Joins each selector's text with a space after it, so texts "Red" and "L" give
                // "Red L ".
                StringBuilder totalOptionName = new StringBuilder();
                int selectOptionListSize = this.binding.selectOptionLayout.getChildCount();

                for (int i = 0; i < selectOptionListSize; ++i) {
                    TextView view = (TextView) this.binding.selectOptionLayout.getChildAt(i);
                    totalOptionName.append(view.getText());
                    totalOptionName.append(" ");
                }
                // A fresh instance is built here; the earlier one only served the buyable-quantity
                // check, and this one is the one stored.
                newSpo = new SelectedPurchaseOption(selectedOptionTextList);
                newSpo.setTotalOptionName(totalOptionName.toString());
                if (!newSpo.increase()) {
                    this.showToast(String.format(this.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.msg_option_remain_count_error), new Object[]{newSpo.getRemainCount()}));
                } else {
                    this.selectedOptions.add(0, newSpo);
                }
            }

            if (this.visibilityChangeListener != null) {
                this.visibilityChangeListener.onChangeSelectOptionItemListener();
            }
            this.refreshSelectedOptions();
        }
    }

    private void refreshEasyOption() {
        this.restoreSelectedOption();
    }

    /**
     * True when a logistics guide exists, rows exist, and their undiscounted total is above zero
     * but below the logistics basis price. With basis 19800 and a total of 15000 it returns true,
     * which shows the purchase-limit notice.
     */
    private boolean isLogisticsPriceNotMet() {
        if (this.hasNoLogisticsGuide()) {
            return false;
        } else if (this.binding.selectedOptionLayout.getChildCount() > 0) {
            int selectedOptionPrice = this.getSelectedOptionTotalPrice();
            return selectedOptionPrice > 0 && selectedOptionPrice < this.detailVo.getBasisPriceOfLogistics();
        } else {
            return false;
        }
    }

    /**
     * Mode 16 is SOFT_INPUT_ADJUST_RESIZE and 32 is SOFT_INPUT_ADJUST_PAN. Every call in this
     * class passes false, which hides the search bar and clears its text.
     */
    private void updateSearchBarVisibility(boolean isTextOptionVisible) {
        if (isTextOptionVisible) {
            this.binding.textOptionSearchView.setVisibility(View.VISIBLE);
            this.setSoftInputMode2(16);
        } else {
            this.binding.textOptionSearchView.setVisibility(View.GONE);
            this.binding.textOptionSearchView.clearSearchText();
            this.setSoftInputMode2(32);
        }
    }

    /**
     * Acts only when selectedOptions is shorter than the row list, which means options were
     * removed. Each row whose id is gone gets a translate animation by minus its width. After 350
     * ms the row is removed and the rows are rebuilt without the moving animation. Delete buttons
     * are disabled in the meantime so no index-based handler runs against rows that are about to
     * change.
     */
    private boolean removeDeselectedOptionView() {
        if (this.binding.selectedOptionLayout.getChildCount() <= 0) {
            return false;
        } else {
            boolean isSelectedOptionListChanged = false;

            for (int i = 0; i < this.binding.selectedOptionLayout.getChildCount(); ++i) {
                final View option = this.binding.selectedOptionLayout.getChildAt(i);
                SelectedPurchaseOption spo = (SelectedPurchaseOption) option.getTag();
                // The row count does not change inside this loop, because removal only happens in
                // the delayed runnable.
                if (this.selectedOptions.size() < this.binding.selectedOptionLayout.getChildCount()) {
                    boolean isStillSelected = false;
                    Iterator iterator = this.selectedOptions.iterator();

                    while (iterator.hasNext()) {
                        SelectedPurchaseOption cachingOption = (SelectedPurchaseOption) iterator.next();
                        if (cachingOption.getId().intValue() == spo.getId().intValue()) {
                            isStillSelected = true;
                            break;
                        }
                    }
                    if (!isStillSelected) {
                        this.setClickableOptionRemoveButton(false);
                        this.startTranslateAnimation(option, 0, -option.getWidth(), 0, 0);
                        this.postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                 DetailSeparateOptionView.this.binding.selectedOptionLayout.removeView(option);
                                                 DetailSeparateOptionView.this.setClickableOptionRemoveButton(true);
                                                 DetailSeparateOptionView.this.rebuildSelectedOptionViews(false);
                                             }
                                         }, 350L);
                        isSelectedOptionListChanged = true;
                    }
                }
            }

            return isSelectedOptionListChanged;
        }
    }

    /**
     * Replaces the {optionId} placeholder in the API template and appends the quantity, so id
     * "123" and count 2 give the template with 123 in place plus "?quantity=2". The template must
     * not already carry a query string. The callback caches the answer under the same key.
     */
    private void requestDeliveryInfo(String optionId, int orderCount) {
        String apiUrl = this.detailVo.getRequestUrl().getOptionDeliveryInfoApiUrl().replaceAll("\\{optionId\\}", optionId);
        apiUrl = apiUrl + "?quantity=" + orderCount;
        HttpRequestVO httpRequestVO = this.networkUtilProvider.getHttpRequestVO(apiUrl, JsonOptionDeliveryInfoVO.class, false, false, null);
        DeviceUser deviceUser = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getDeviceUser();
        new RequestFactory.Builder()
                .addInterceptor(deviceUser.getInvalidTokenHandler()).build()
                .createRequest(httpRequestVO, new OptionDeliveryInfoCallback(optionId, orderCount))
                .execute();
    }

    /**
     * One cache entry per option and quantity, so "123:1" and "123:2" are fetched and cached
     * separately.
     */
    private String buildDeliveryKey(String optionId, int orderCount) {
        return optionId + ":" + orderCount;
    }

    /**
     * The requesting flag is raised by the callback's onStart, not here, so it blocks requests
     * only once the first one has started.
     */
    private void requestOptionList(String requestUrl, boolean isCheckShowInfo) {
        if (!this.requesting) {
            HttpRequestVO httpRequestVO = this.networkUtilProvider.getHttpRequestVO(requestUrl, JsonPurchaseOptionListVO.class, false, false, null);
            DeviceUser deviceUser = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getDeviceUser();
            new RequestFactory.Builder()
                    .addInterceptor(deviceUser.getInvalidTokenHandler()).build()
                    .createRequest(httpRequestVO, new OptionListCallback(requestUrl, isCheckShowInfo))
                    .execute();
        }
    }

    private DetailSelectOptionTextView getSelectOptionView(int index) {
        return (DetailSelectOptionTextView) this.binding.selectOptionLayout.getChildAt(index);
    }

    /**
     * Falls back to the full price when the discounted price is zero or less, then multiplies by
     * the count. Price 10000, discount 8000 and count 3 give 24000; with discount 0 the result is
     * 30000.
     */
    private int getDiscountedTotal(SelectedPurchaseOption selectedPurchaseOption) {
        int discountedPrice = selectedPurchaseOption.getDiscountedPrice();
        if (discountedPrice <= 0) {
            discountedPrice = selectedPurchaseOption.getPrice();
        }
        return discountedPrice * selectedPurchaseOption.getCount();
    }

    private String formatDiscountedTotal(SelectedPurchaseOption selectedPurchaseOption) {
        return NumberUtil.formatDecimal(getDiscountedTotal(selectedPurchaseOption), this.getResources().getString(R.string.format_price_won));
    }

    private int getOriginalTotal(SelectedPurchaseOption selectedPurchaseOption) {
        return selectedPurchaseOption.getPrice() * selectedPurchaseOption.getCount();
    }

    private String formatOriginalTotal(SelectedPurchaseOption selectedPurchaseOption) {
        return NumberUtil.formatDecimal(getOriginalTotal(selectedPurchaseOption), this.getResources().getString(R.string.format_price_won));
    }

    /**
     * Because of the fallback above, an option without a discount gives equal totals and returns
     * false; 24000 against 30000 returns true.
     */
    private boolean isDiscounted(int discountedTotal, int originalTotal) {
        return discountedTotal > 0 && originalTotal > discountedTotal;
    }

    private void hideKeyboard() {
        try {
            if (this.binding.textOptionSearchView == null) {
                return;
            }
            // "input_method" is Context.INPUT_METHOD_SERVICE; any failure is only logged, so
            // closing the list goes on.
            InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.binding.textOptionSearchView.getSearchInputWindowToken(), 0);
            }
        } catch (Exception e) {
            L.error(this.getContext(), e.getMessage());
        }

    }

    private void setupSearchListener() {
        this.binding.textOptionSearchView.setOnSearchTextChangeListener(new DetailTextOptionSearchView.OnSearchTextChangeListener() {
            @Override
            public void changeText(String text) {
                // Filters the text option list each time the search text changes.
                if (DetailSeparateOptionView.this.binding.textOptionListLayout == null) {
                    return;
                }
                DetailSeparateOptionView.this.binding.textOptionListLayout.filterOptions(text);
            }
        });
    }

    private boolean isHideSoldOut2() { return hideSoldOut; }

    private boolean hasNoLogisticsGuide() {
        return this.detailVo.getPurchaseGuideOfLogistics() == null;
    }

    /**
     * Both arguments are ignored; the current checkbox state is read again in
     * updateSoldOutVisibility.
     */
    private void onSoldOutCheckChanged(CompoundButton checkBox, boolean isCheck) {
        this.updateSoldOutVisibility();
    }

    private void initViews() {
        // Inflates the layout with this view as parent, so its children belong to this view.
        this.binding = ActivityCoupangDetailSepareteOptionViewBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        // Unit 1 is COMPLEX_UNIT_DIP, so the option layout is capped at 260dp, which is 780 px at
        // a density of 3.
        int optionLayoutMaxHeight = (int) TypedValue.applyDimension(1, 260.0F, this.getResources().getDisplayMetrics());
        this.binding.optionLayout.setMaxHeight(optionLayoutMaxHeight);
        this.setupSearchListener();
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(this.binding.optionSoldoutInvisible, this::onSoldOutCheckChanged);
    }

    /**
     * Adds one selector per placeholder and expects selectOptionLayout to be empty, since
     * getSelectOptionView(i) reads the i-th child. The types list must have at least as many
     * entries. Only the first selector gets a request URL at once; later ones receive one when the
     * level before them is picked.
     */
    private void bindSelectOptionViews(PurchaseOptionListVO optionListVO) {
        if (optionListVO != null && optionListVO.getPlaceholders() != null) {
            for (int i = 0; i < optionListVO.getPlaceholders().size(); ++i) {
                inflate(this.getContext(), R.layout.item_separate_select_option, this.binding.selectOptionLayout);
                DetailSelectOptionTextView view = this.getSelectOptionView(i);
                view.setPurchaseOptionType((PurchaseOptionType) optionListVO.getTypes().get(i));
                view.setPlaceHolder((String) optionListVO.getPlaceholders().get(i));
                view.setPosition(i);
                if (i == 0) {
                    // Fixed key that matches the root list stored in optionMap, so opening the
                    // first selector never needs a network call.
                    String rootUrl = "root_option_request_url";
                    view.setRequestUrl(rootUrl);
                    this.optionMap.put(rootUrl, optionListVO);
                }

                ClickHookDispatcher.setOnClickListener(view, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DetailSeparateOptionView.this.requesting) {
                            // A selector whose text equals the delete notice only shows a notice
                            // popup.
                            if (DetailSeparateOptionView.this.getResources().getString(R.string.coupang_detail_option_selected_delete_notice).equals(((TextView) v).getText().toString())) {
                                DetailSeparateOptionView.this.showToast(DetailSeparateOptionView.this.getContext().getString(R.string.coupang_detail_option_selected_delete_popup_notice));
                            } else {
                                DetailSelectOptionTextView optionSelectT = (DetailSelectOptionTextView) v;
                                String selectedRequestUrlT = optionSelectT.getRequestUrl();
                                // A null URL means the level above has not been picked yet.
                                if (selectedRequestUrlT == null) {
                                    DetailSeparateOptionView.this.showToastWithDuration(DetailSeparateOptionView.this.getContext().getString(com.telvilia.mobile.commonui.R.string.msg_option_select_pre_option_first), false);
                                } else {
                                    DetailSeparateOptionView.this.currentOptionView = optionSelectT;
                                    // A cached list opens at once; otherwise it is fetched with
                                    // selectAfterLoad true, so it opens when the response arrives.
                                    if (DetailSeparateOptionView.this.optionMap.containsKey(selectedRequestUrlT)) {
                                        PurchaseOptionListVO selectedOptionListT = (PurchaseOptionListVO) DetailSeparateOptionView.this.optionMap.get(selectedRequestUrlT);
                                        DetailSeparateOptionView.this.applyOptionListVO(selectedOptionListT);
                                    } else {
                                        DetailSeparateOptionView.this.requestOptionList(selectedRequestUrlT, true);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            this.resetSelectOptionViews(0);
        }
    }

    /**
     * Adds 2, SOFT_INPUT_STATE_HIDDEN, to the requested adjust mode; if no activity is found the
     * error is only logged.
     */
    private void setSoftInputMode2(int softInputMode) {
        try {
            Activity activity = ActivityUtil.findActivity(this.getContext());
            activity.getWindow().setSoftInputMode(softInputMode | 2);
        } catch (Exception e) {
            L.error(this.getContext(), e.getMessage());
        }
    }

    /**
     * Does not rebuild the rows: row position equals list position, so only that row's count,
     * prices and delivery info are updated. Any lower bound is left to
     * SelectedPurchaseOption.decrease.
     */
    private void decreaseOptionCount(int position) {
        if (CollectionUtil.hasIndex(this.selectedOptions, position)) {
            SelectedPurchaseOption selectedPurchaseOption = (SelectedPurchaseOption) this.selectedOptions.get(position);
            selectedPurchaseOption.decrease();
            ((TextView) this.binding.selectedOptionLayout.getChildAt(position).findViewById(R.id.text_option_count)).setText(String.valueOf(selectedPurchaseOption.getCount()));
            this.bindPriceViews((ViewGroup) this.binding.selectedOptionLayout.getChildAt(position), selectedPurchaseOption);
            this.loadDeliveryInfo(String.valueOf(selectedPurchaseOption.getId()), selectedPurchaseOption.getCount());
        }
    }

    /**
     * Checks the per-person limit, then the buyable quantity, then the remaining count. A
     * buyable-quantity failure returns before the row is redrawn; the other failures still redraw
     * it with the unchanged count.
     */
    private void increaseOptionCount(int position) {
        if (CollectionUtil.hasIndex(this.selectedOptions, position)) {
            SelectedPurchaseOption selectedPurchaseOption = (SelectedPurchaseOption) this.selectedOptions.get(position);
            if (this.canSelectMore()) {
                if (!selectedPurchaseOption.isBuyableQuantityAfterIncreaseCount()) {
                    this.showToast(String.format(this.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.msg_option_buyable_quantity_error), new Object[]{selectedPurchaseOption.getBuyableQuantity()}));
                    return;
                }

                if (!selectedPurchaseOption.increase()) {
                    this.showToast(String.format(this.getResources().getString(com.telvilia.mobile.domain.travel.common.R.string.msg_option_remain_count_error), new Object[]{selectedPurchaseOption.getRemainCount()}));
                }
            } else {
                this.showToast(String.format(this.getResources().getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), new Object[]{this.detailVo.getMaxperperson()}));
            }

            ((TextView) this.binding.selectedOptionLayout.getChildAt(position).findViewById(R.id.text_option_count)).setText(String.valueOf(selectedPurchaseOption.getCount()));
            this.bindPriceViews((ViewGroup) this.binding.selectedOptionLayout.getChildAt(position), selectedPurchaseOption);
            this.loadDeliveryInfo(String.valueOf(selectedPurchaseOption.getId()), selectedPurchaseOption.getCount());
        }
    }

    /**
     * Sum of getDiscountedTotal over all selected options; options without a discount add their
     * full price.
     */
    private int getSelectedOptionTotalDiscountedPrice() {
        int totalDiscountedPrice = 0;

        SelectedPurchaseOption selectedPurchaseOption;
        for (Iterator iterator = this.selectedOptions.iterator(); iterator.hasNext(); totalDiscountedPrice += this.getDiscountedTotal(selectedPurchaseOption)) {
            selectedPurchaseOption = (SelectedPurchaseOption) iterator.next();
        }

        return totalDiscountedPrice;
    }

    /**
     * Undiscounted sum, used for the logistics threshold and for working out the savings shown in
     * the total.
     */
    private int getSelectedOptionTotalPrice() {
        int totalPrice = 0;

        SelectedPurchaseOption selectedPurchaseOption;
        for (Iterator iterator = this.selectedOptions.iterator(); iterator.hasNext(); totalPrice += this.getOriginalTotal(selectedPurchaseOption)) {
            selectedPurchaseOption = (SelectedPurchaseOption) iterator.next();
        }

        return totalPrice;
    }

    /**
     * Passes isEasyOption false, so an option with no remaining count is rejected.
     */
    private boolean selectOption(PurchaseOptionListVO parentOption, PurchaseOptionVO selectedOption) {
        return this.selectOptionItem(parentOption, selectedOption, false);
    }

    /**
     * Without an adapter there is nothing to filter, so the checkbox is reset to unchecked.
     */
    private void updateSoldOutVisibility() {
        if (this.binding.textOptionListLayout.getAdapter() == null) {
            this.binding.optionSoldoutInvisible.setChecked(false);
        } else {
            WidgetUtil.beginDelayedBoundsTransition(this.binding.textOptionListLayout);
            this.binding.textOptionListLayout.setSoldOutInvisible(this.binding.optionSoldoutInvisible.isChecked());
        }
    }

    /**
     * Slides the purchase-limit notice in or out over 350 ms. Children are offset vertically each
     * frame while the notice text grows from, or shrinks to, a small box. When expanding, y goes
     * from height to 0. When collapsing, y goes from 0 to height. With height 120 and time 0.25, y
     * is 90 when expanding and 30 when collapsing.
     */
    private void animateLayoutSlide(final boolean isExpand) {
        if (this.optionLayoutExpanded != isExpand) {
            final int left = this.binding.textPurchaseLimit.getLeft();
            final int right = this.binding.textPurchaseLimit.getRight();
            final int top = this.binding.textPurchaseLimit.getTop();
            final int bottom = this.binding.textPurchaseLimit.getBottom();
            // The layout height is read before it is made visible; a height of 0 means it has not
            // been measured yet.
            final int height = this.binding.purchaseLimitLayout.getHeight();
            final int right_MAX = right - this.binding.textPurchaseLimit.getWidth() / 2;
            final int top_MAX = top + WidgetUtil.pxToDp(5);
            this.binding.purchaseLimitLayout.setVisibility(View.VISIBLE);

            // The retry runs after the next layout pass, and the state flag is not set until it
            // actually animates.
            if (isExpand && height == 0) { // 텍스트 layout이 visible될 때까지 기다린다
                post(new Runnable() {
                    @Override
                    public void run() {
                        animateLayoutSlide(isExpand);
                    }
                });
                return;
            }
            optionLayoutExpanded = isExpand;

            Animation slideAnim = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    float factor = 1 - interpolatedTime;

                    int y = (int) (height * factor);
                    if (!isExpand)
                        y = height - y;
                    // After collapsing, once the layout is gone, children are reset to a zero
                    // offset. Type 2 is RELATIVE_TO_PARENT.
                    if (!isExpand && y == height && binding.purchaseLimitLayout.getVisibility() == View.GONE) {
                        for (int i = 0; i < getChildCount(); i++) {
                            View child = getChildAt(i);
                            if (child != null) {
                                Animation anim = new TranslateAnimation(2, 0, 2, 0, 2, 0, 2, 0);
                                anim.setDuration(0);
                                child.startAnimation(anim);
                            }
                        }
                        return;
                    }
                    // 자식뷰들의 위치변경 애니메이션
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (child != null) {
                            // X stays 0 relative to the parent and Y is an absolute offset of y
                            // pixels; duration 0 applies it at once for this frame.
                            Animation anim = new TranslateAnimation(2, 0, 2, 0, 0, y, 0, y);
                            anim.setDuration(0);
                            child.startAnimation(anim);
                        }
                    }
                    if (!isExpand) {
                        factor = interpolatedTime;
                    }

                    // For expanding, factor runs from 1 to 0, so the left edge moves from the
                    // right edge toward the real left edge. The bottom moves from top toward the
                    // real bottom. Clamping keeps the box at least half as wide as the text and 5
                    // units tall.
                    int textLeft = (int) (left + (right - left) * factor);
                    int textBottom = (int) (bottom - (bottom - top) * factor);
                    textLeft = textLeft > right_MAX ? right_MAX : textLeft;
                    textBottom = textBottom < top_MAX ? top_MAX : textBottom;
                    // 텍스트 뷰의 위치, 크기변경 애니메이션
                    binding.textPurchaseLimit.layout(textLeft, top, right, textBottom);

                    // Reached only on the last collapse frame; the text gets its full bounds back
                    // so the next expand starts from the real size.
                    if (!isExpand && y == height && binding.purchaseLimitLayout.getVisibility() == View.VISIBLE) {
                        binding.purchaseLimitLayout.setVisibility(View.GONE);
                        binding.textPurchaseLimit.layout(left, top, right, bottom); // 원래 위치로 이동
                    }
                }
            };
            slideAnim.setDuration(350);
            startAnimation(slideAnim);
        }
    }

    /**
     * Removes only the list entry; the rebuild that follows sees the missing id and animates that
     * row out.
     */
    private void removeSelectedOption(int position) {
        if (CollectionUtil.hasIndex(this.selectedOptions, position)) {
            this.selectedOptions.remove(position);
            if (this.visibilityChangeListener != null) {
                this.visibilityChangeListener.onChangeSelectOptionItemListener();
            }
            this.refreshSelectedOptions();
        }
    }

    /**
     * Position is the selector that becomes the next one to pick. Selectors before it keep their
     * choice, and selectors after it lose their text, URL and choice.
     */
    private void resetSelectOptionViews(int position) {
        int childCount = this.binding.selectOptionLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            this.updateSelectOptionBackground(position, i);
        }

    }

    private void updateSelectOptionBackground(int position, int childPosition) {
        DetailSelectOptionTextView view = this.getSelectOptionView(childPosition);
        // At the given position the choice is cleared but the URL is kept so the level can be
        // reopened. The text returns to the placeholder only for the first selector;
        // selectOptionItem resets the next selector's text itself.
        if (childPosition < position) {
            view.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_dropbox_bg2);
        } else if (childPosition == position) {
            view.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_dropbox_bg1);
            view.setSelectedPurchaseOption(null);
            if (childPosition == 0) {
                view.setText(view.getPlaceHolder());
            }
        } else {
            view.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_dropbox_bg2);
            view.setText(view.getPlaceHolder());
            view.setRequestUrl(null);
            view.setSelectedPurchaseOption(null);
        }
    }

    /**
     * Accepts an option with a positive id and remaining stock, or any positive id on the
     * easy-option path. If the option has a request URI and another selector follows, that
     * selector is given the URI and its list is fetched and cached without opening. Otherwise the
     * chain ends, and it is submitted if consistent. Returns true when the option was accepted,
     * which lets the caller close the list.
     */
    private boolean selectOptionItem(PurchaseOptionListVO parentOption, PurchaseOptionVO selectedOption, boolean isEasyOption) {
        if (selectedOption != null && selectedOption.getId() > 0L && (isEasyOption || selectedOption.getRemainCount() > 0)) {
            this.currentOptionView.setText(selectedOption.getName());
            this.currentOptionView.setSelectedPurchaseOption(selectedOption);
            this.currentOptionView.setSelectedPurchaseOptionList(parentOption);
            int selectedViewPosition = this.currentOptionView.getPosition();
            this.selectedTextOptions.add(selectedOption);
            String requestUrl;
            if (StringUtil.isNotEmpty(requestUrl = selectedOption.getRequestUri()) && this.binding.selectOptionLayout.getChildCount() > selectedViewPosition + 1) {
                DetailSelectOptionTextView nextView = this.getSelectOptionView(selectedViewPosition + 1);
                nextView.setText(nextView.getPlaceHolder());
                nextView.setRequestUrl(requestUrl);
                this.resetSelectOptionViews(selectedViewPosition + 1);
                this.requestOptionList(requestUrl, false);
            } else {
                if (this.isSelectionComplete()) {
                    this.submitSelectedOption(this.selectedTextOptions);
                    // Cleared only after a submit, so the next chain starts empty.
                    this.selectedTextOptions.clear();
                } else {
                    this.showToast(this.getContext().getString(com.telvilia.mobile.commonui.R.string.msg_option_select_again));
                }
                // Selectors go back to the first level whether or not the chain was submitted.
                this.resetSelectOptionViews(0);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * When there is a discount, the view with the discounted-price id shows the original total
     * struck through (flag 16 is Paint.STRIKE_THRU_TEXT_FLAG) and the price view shows the
     * discounted total. For example, 30000 is struck through beside 24000. Otherwise only the
     * original total is shown.
     */
    private void bindPriceViews(ViewGroup layout, SelectedPurchaseOption selectedPurchaseOption) {
        TextView discountedPriceTextView = (TextView) layout.findViewById(R.id.text_option_discounted_price);
        TextView priceTextView = (TextView) layout.findViewById(R.id.text_option_price);
        int discountedTotal = this.getDiscountedTotal(selectedPurchaseOption);
        int originalTotal = this.getOriginalTotal(selectedPurchaseOption);
        if (this.isDiscounted(discountedTotal, originalTotal)) {
            discountedPriceTextView.setVisibility(View.VISIBLE);
            discountedPriceTextView.setText(this.formatOriginalTotal(selectedPurchaseOption));
            discountedPriceTextView.setPaintFlags(discountedPriceTextView.getPaintFlags() | 16);
            priceTextView.setText(this.formatDiscountedTotal(selectedPurchaseOption));
        } else {
            discountedPriceTextView.setVisibility(View.GONE);
            priceTextView.setText(this.formatOriginalTotal(selectedPurchaseOption));
        }

    }

    private void loadDeliveryInfo(String optionId, int orderCount) {
        this.showDeliveryInfo(optionId, orderCount, false);
    }

    /**
     * Does nothing when the detail has no delivery-info API URL. A cache hit refreshes all rows. A
     * miss sends a request whose callback calls back here with true, and that call hits the cache.
     */
    private void showDeliveryInfo(String optionId, int orderCount, boolean isDeliveryInfoChanged) {
        if (this.detailVo != null && this.detailVo.getRequestUrl() != null && this.detailVo.getRequestUrl().getOptionDeliveryInfoApiUrl() != null) {
            if (this.deliveryInfoCache.containsKey(this.buildDeliveryKey(optionId, orderCount))) {
                this.updateDeliveryInfoViews(isDeliveryInfoChanged);
            } else {
                this.requestDeliveryInfo(optionId, orderCount);
            }
        }
    }

    /**
     * Uses the first selector as the current one and picks the root option at easyOptionPosition,
     * ignoring its stock. This happens only when there are at least two selectors, so the pick
     * loads the next level rather than ending the chain.
     */
    private void restoreSelectedOption() {
        if (this.rootOptionList != null) {
            this.currentOptionView = this.getSelectOptionView(0);
            PurchaseOptionVO selectedOption;
            if (this.rootOptionList.getOptions().size() > this.easyOptionPosition) {
                selectedOption = (PurchaseOptionVO) this.rootOptionList.getOptions().get(this.easyOptionPosition);
                if (this.binding.selectOptionLayout.getChildCount() > 1) {
                    this.selectOptionItem(this.rootOptionList, selectedOption, true);
                }
            }
        }
    }

    /**
     * Sets the guide text only while the notice is empty, then expands or collapses it to match
     * the price threshold.
     */
    private void updateLogisticsGuide() {
        if (!this.hasNoLogisticsGuide()) {
            if (StringUtil.isEmpty(this.binding.textPurchaseLimit.getText().toString())) {
                this.bindOptionText(this.binding.textPurchaseLimit, this.detailVo.getPurchaseGuideOfLogistics());
            }

            this.animateLayoutSlide(this.isLogisticsPriceNotMet());
        }
    }

    private void setCalendarOptionList(PurchaseOptionListVO optionListVO) {
        if (!this.calendarDialogShowing) {
            this.calendarDialogShowing = true;
            // The current pick is passed so the dialog can show it; this view receives the confirm
            // and dismiss callbacks.
            PurchaseOptionVO selectedOption = this.currentOptionView.getSelectedPurchaseOption();
            DetailOptionCalendarDialog.showCalendarDialog(this.getContext(), optionListVO, selectedOption, this);
        }
    }

    /**
     * Used to block deletes during the 350 ms removal animation, when row indexes no longer match
     * selectedOptions.
     */
    private void setClickableOptionRemoveButton(boolean enable) {
        for (int i = 0; i < this.binding.selectedOptionLayout.getChildCount(); ++i) {
            this.binding.selectedOptionLayout.getChildAt(i).findViewById(R.id.ibt_option_delete).setClickable(enable);
        }

    }

    private void setTextOptionList(PurchaseOptionListVO optionListVO) {
        // This view becomes the item click listener; the selector's type and placeholder go to the
        // list as well.
        this.binding.textOptionListLayout.bindOptions(optionListVO, this, this.currentOptionView.getPurchaseOptionType(), this.currentOptionView.getPlaceHolder());
        this.binding.textOptionListLayout.setSoldOutInvisible(this.binding.optionSoldoutInvisible.isChecked());
        this.setOptionViewState(true, optionListVO);
    }

    private void refreshSummary() {
        this.updateTotalPriceViews();
        this.updateLogisticsGuide();
    }

    /**
     * Shown only while rows exist. With a total of 30000 and a discounted total of 24000, the
     * saving line shows 6000 and the price shows 24000; without a discount only the full total is
     * shown.
     */
    private void updateTotalPriceViews() {
        if (this.binding.selectedOptionLayout.getChildCount() > 0) {
            this.binding.optionTotalPricePrefix.setVisibility(View.VISIBLE);
            this.binding.optionTotalPrice.setVisibility(View.VISIBLE);
        } else {
            this.binding.optionTotalPricePrefix.setVisibility(View.GONE);
            this.binding.optionTotalPrice.setVisibility(View.GONE);
        }

        if (this.binding.optionTotalPrice.getVisibility() == View.VISIBLE) {
            int totalDiscountedPrice = this.getSelectedOptionTotalDiscountedPrice();
            int totalPrice = this.getSelectedOptionTotalPrice();
            if (totalPrice > totalDiscountedPrice && totalDiscountedPrice > 0) {
                this.binding.optionTotalDiscountedPrice.setVisibility(View.VISIBLE);
                this.binding.optionTotalDiscountedPrice.setText(this.getContext().getString(R.string.coupang_detail_option_selected_option_total_discounted_price, NumberUtil.formatDoubleOrZero(totalPrice - totalDiscountedPrice)));
                this.binding.optionTotalPrice.setText(" " + NumberUtil.formatDecimal(totalDiscountedPrice, this.getContext().getString(R.string.format_price_won)));
            } else {
                this.binding.optionTotalDiscountedPrice.setVisibility(View.GONE);
                this.binding.optionTotalPrice.setText(" " + NumberUtil.formatDecimal(totalPrice, this.getContext().getString(R.string.format_price_won)));
            }
        } else {
            this.binding.optionTotalDiscountedPrice.setVisibility(View.GONE);
        }

    }

    /**
     * Calendar-type selectors open the calendar dialog and all other types open the text list; a
     * list with no options shows a toast.
     */
    private void applyOptionListVO(PurchaseOptionListVO optionListVO) {
        if (optionListVO.getOptions() != null) {
            if (PurchaseOptionType.CALENDAR == this.currentOptionView.getPurchaseOptionType()) {
                this.setCalendarOptionList(optionListVO);
            } else {
                this.setTextOptionList(optionListVO);
            }
        } else {
            this.showToastWithDuration(this.getContext().getString(com.telvilia.mobile.commonui.R.string.msg_option_02), false);
        }

    }

    private void setOptionListVisible(boolean isVisible) {
        this.setOptionViewState(isVisible, (PurchaseOptionListVO) null);
    }

    private void setOptionViewState(boolean isVisible, PurchaseOptionListVO purchaseOptionList) {
        // Opening the list hides the purchase-limit notice and the total price; the sold-out
        // checkbox is shown only when hideSoldOut is set.
        if (isVisible) {
            if( isHideSoldOut2())
                this.binding.optionSoldoutInvisible.setVisibility(View.VISIBLE);
            this.binding.textOptionListLayout.setVisibility(View.VISIBLE);
            this.binding.purchaseLimitLayout.setVisibility(View.GONE);
            this.binding.optionTotalPrice.setVisibility(View.GONE);
            updateSearchBarVisibility(false);
        } else {
            this.hideKeyboard();
            this.binding.optionSoldoutInvisible.setVisibility(View.GONE);
            this.binding.textOptionListLayout.setVisibility(View.GONE);
            // Closing restores the notice only while the threshold is unmet, and the total only
            // while rows exist.
            if (this.isLogisticsPriceNotMet()) {
                this.binding.purchaseLimitLayout.setVisibility(View.VISIBLE);
            }

            this.binding.optionTotalPrice.setVisibility(View.GONE);
            if (this.binding.selectedOptionLayout.getChildCount() > 0) {
                this.binding.optionTotalPrice.setVisibility(View.VISIBLE);
            }
            updateSearchBarVisibility(false);
        }

        // The listener and the bottom position are updated in both directions.
        if (this.visibilityChangeListener != null) {
            this.visibilityChangeListener.onOptionListVisibilityChange(isVisible);
        }
        this.setBottomPosition(isVisible);
    }

    private void showToast(String text) {
        this.showToastWithDuration(text, true);
    }

    private void showToastWithDuration(String text, boolean isLongDuration) {
        ToastUtil.showMessage(this.getContext(), text, isLongDuration);
    }

    /**
     * Joins each option's query string with commas in list order, newest first, for example
     * "q1,q2"; with no selections the result is "".
     */
    @Override
    public String getSelectItemListStr() {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtil.isNotEmpty(this.selectedOptions)) {
            for (int i = 0; i < this.selectedOptions.size(); ++i) {
                SelectedPurchaseOption spo = (SelectedPurchaseOption) this.selectedOptions.get(i);
                sb.append(spo.getQueryString());
                if (i + 1 < this.selectedOptions.size()) {
                    sb.append(",");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Sum of counts over all selected options; counts 2 and 3 give 5.
     */
    @Override
    public int getTotalSelectCount() {
        int sum = 0;

        SelectedPurchaseOption selectedOption;
        for (Iterator iterator = this.selectedOptions.iterator(); iterator.hasNext(); sum += selectedOption.getCount()) {
            selectedOption = (SelectedPurchaseOption) iterator.next();
        }

        return sum;
    }

    /**
     * Clears both lists and then rebuilds, so existing rows are animated out by the removal path.
     */
    @Override
    public void onOptionViewClosed() {
        this.resetSelectOptionViews(0);
        this.selectedOptions.clear();
        this.selectedTextOptions.clear();
        this.refreshSelectedOptions();
    }

    @Override
    public void bindOptionData(Object dataVO, CoupangDetailVO selectedOption, OnOptionListVisibilityChangeListener visibilityChangeListener) {
        if (dataVO instanceof JsonPurchaseOptionListVO) {
            this.rootOptionList = ((JsonPurchaseOptionListVO) dataVO).getRdata();
        } else if (dataVO instanceof PurchaseOptionListVO) {
            this.rootOptionList = (PurchaseOptionListVO) dataVO;
        }

        if (this.rootOptionList != null) {
            this.optionMap.put("root_option_request_url", this.rootOptionList);
            this.bindSelectOptionViews(this.rootOptionList);
            this.detailVo = selectedOption;
            this.visibilityChangeListener = visibilityChangeListener;
            if (selectedOption.getBootstrapInfo() != null) {
                hideSoldOut = selectedOption.getBootstrapInfo().isHideSoldOut();
            }
        }

    }

    @Override
    public void onOptionListOpenChanged(boolean openOptionButtonClicked) {
        // With the text list open, this only closes the list. Otherwise it closes the whole option
        // panel through the parent's animation and reports it as closed.
        if (this.binding.textOptionListLayout.getVisibility() == View.VISIBLE) {
            this.setOptionListVisible(false);
            this.topOpenOptionButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_option_bg1);
        } else {
            this.animateOptionList(false, openOptionButtonClicked);
            this.setOptionLayoutVisible(false);
        }

    }

    @Override
    public void openOptionList(boolean isAnimation) {
        super.openOptionList(isAnimation);
        Activity activity = ActivityUtil.findActivity(this.getContext());
        if (activity instanceof CoupangDetailActivity && ((CoupangDetailActivity) activity).isEasyOptionShowing()) {
            this.refreshEasyOption();
        }

    }

    @Override
    public void toggleOptionList() {
        super.toggleOptionList();
        Activity activity = ActivityUtil.findActivity(this.getContext());
        if (this.isOptionListOpen() && activity instanceof CoupangDetailActivity && ((CoupangDetailActivity) activity).isEasyOptionShowing()) {
            this.refreshEasyOption();
        }

    }

    @Override
    public void onCalendarDialogConfirmClick(PurchaseOptionListVO parentOptionList, PurchaseOptionVO selectedOption) {
        this.selectOption(parentOptionList, selectedOption);
    }

    @Override
    public void onCalendarDialogDismiss() {
        this.calendarDialogShowing = false;
    }

    @Override
    public void onTextOptionItemClick(AdapterView adapterView, View view, int position, long id, PurchaseOptionListVO optionListVO) {
        if (this.selectOption(optionListVO, (PurchaseOptionVO) adapterView.getItemAtPosition(position))) {
            this.setOptionListVisible(false);
        }

    }

    @Override
    public void setEasyOptionPosition(int optionPosition) {
        this.easyOptionPosition = optionPosition;
        Activity activity = ActivityUtil.findActivity(this.getContext());
        if (this.isOptionListOpen() && activity instanceof CoupangDetailActivity && ((CoupangDetailActivity) activity).isEasyOptionShowing()) {
            this.refreshEasyOption();
        }

    }

    @Override
    public void setOptionLayoutVisible(boolean isOpened) {
        if (isOpened) {
            if (this.isAdultAllowed()) {
                this.setBottomPosition(false);
                this.topOpenOptionButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_option_bg1);
                if (this.visibilityChangeListener != null) {
                    this.visibilityChangeListener.onOptionViewOpenEventListener(true);
                }
            } else if (this.visibilityChangeListener != null) {
                this.visibilityChangeListener.onOptionListDisableByAdultOnly();
            }
        } else {
            if (this.visibilityChangeListener != null) {
                this.visibilityChangeListener.onOptionViewOpenEventListener(false);
            }

            this.topOpenOptionButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_option_bg2);
        }

    }

    @Override
    public void setTopOpenOptionButtonLayoutVisibility(int visibility) {
        if (this.topOpenOptionButtonLayout != null) {
            this.topOpenOptionButtonLayout.setVisibility(visibility);
        }

    }

    /**
     * Snapshot of one row before a rebuild; animateOptionViewPositions reads only id and top.
     */
    private static class OptionViewInfo {
        public long id;
        public int  top;
        public int  width;
        public int  height;

        OptionViewInfo(long id, int top, int width, int height) {
            this.id = id;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Caches each loaded option list in optionMap under its URL. The second constructor argument
     * decides whether the list is shown once it arrives.
     */
    private class OptionListCallback extends HttpResponseCallback<JsonPurchaseOptionListVO> {
        private String requestUrl;
        private boolean selectAfterLoad;

        OptionListCallback(String url, boolean requestUrl) {
            this.requestUrl = url;
            this.selectAfterLoad = requestUrl;
        }

        @Override
        public void onResponse(JsonPurchaseOptionListVO response) {
            if (DetailSeparateOptionView.this.getContext() != null && response != null) {
                // Only code "RET0000" counts as success; any other code, or an OutOfMemoryError
                // while storing, ends in the retry toast.
                if ("RET0000".equals(response.getrCode())) {
                    try {
                        // Cached before being shown, so later clicks on the same selector use
                        // optionMap instead of the network.
                        DetailSeparateOptionView.this.optionMap.put(this.requestUrl, response.getRdata());
                        if (this.selectAfterLoad) {
                            DetailSeparateOptionView.this.applyOptionListVO(response.getRdata());
                        }
                        return;
                    } catch (OutOfMemoryError error) {
                        L.error(DetailSeparateOptionView.this.getContext(), error.getMessage());
                    }
                }

                DetailSeparateOptionView.this.showToast(DetailSeparateOptionView.this.getContext().getString(com.telvilia.mobile.commonui.R.string.msg_option_failed_select_again));
            }

        }

        @Override
        public void onError(HttpNetworkError error) {
            DetailSeparateOptionView.this.showToast(DetailSeparateOptionView.this.getContext().getString(com.telvilia.mobile.commonui.R.string.msg_option_failed_select_again));
            // Cleared here as well as in onFinish, so an error never leaves selector clicks
            // blocked.
            DetailSeparateOptionView.this.requesting = false;
        }

        @Override
        public void onFinish() {
            DetailSeparateOptionView.this.requesting = false;
        }

        @Override
        public void onStart(HttpRequest request) {
            // Raising the flag here is what makes requestOptionList and selector clicks ignore new
            // input while this request is in flight.
            DetailSeparateOptionView.this.requesting = true;
        }
    }

    /**
     * Stores each delivery answer under its option and count, then refreshes the rows with a
     * transition; failed or non-success responses change nothing.
     */
    private class OptionDeliveryInfoCallback extends HttpResponseCallback<JsonOptionDeliveryInfoVO> {
        private String optionId;
        private int orderCount;

        OptionDeliveryInfoCallback(String optionId, int orderCount) {
            this.optionId = optionId;
            this.orderCount = orderCount;
        }

        @Override
        public void onResponse(JsonOptionDeliveryInfoVO response) {
            if (DetailSeparateOptionView.this.getContext() != null && response != null && "RET0000".equals(response.getrCode())) {
                try {
                    String cacheKey = DetailSeparateOptionView.this.buildDeliveryKey(this.optionId, this.orderCount);
                    // The stored value may be null, which later hides that row's delivery layout
                    // rather than fetching again.
                    DetailSeparateOptionView.this.deliveryInfoCache.put(cacheKey, response.getRdata());
                    DetailSeparateOptionView.this.showDeliveryInfo(this.optionId, this.orderCount, true);
                } catch (Exception e) {
                    L.error(DetailSeparateOptionView.this.getContext(), e.getMessage());
                }
            }

        }
    }
}
