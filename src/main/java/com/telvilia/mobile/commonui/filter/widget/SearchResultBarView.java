/*
 * Shows the result-count bar above a product list, with a formatted total, a sort button and
 * view-type toggle buttons. A sort click builds a temporary sort filter group, logs it, tags the
 * sort layout with it and passes that layout to the caller's listener. setViewTopggles builds the
 * toggle buttons and tags each with its view type. A toggle click hides all but the next toggle,
 * notifies the caller and logs a list or grid event. Log events carry an impression type, chosen
 * once at construction from the hosting activity's marker interface.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.FilterBaseUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SellerStoreActivityMarker;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.filter.schema.ListViewTypeGridClick;
import com.telvilia.mobile.commonui.filter.schema.ListViewTypeListClick;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchResultBarView extends RelativeLayout {

    /**
     * Groups thousands with commas, so 12345 shows as 12,345.
     */
    private static final DecimalFormat countFormat = new DecimalFormat("#,###");
    private TextView resultCountText;
    private TextView sortText;
    private View sortButtonLayout;
    /**
     * Set by the header; sort clicks do nothing while it is null.
     */
    private OnClickListener sortButtonClickListener;
    private RelativeLayout viewToggleLayout;
    private ViewTypeChangeClickListener viewTypeChangeClickListener;
    private RelativeLayout viewToggleButtons;
    /**
     * Passed to filter logging and stays null until setKeyword is called.
     */
    private String keyword;
    /**
     * Holds the toggle buttons in the order they were added. Each setViewToggles call replaces it
     * with a new list, and that must happen before addToggleButton runs.
     */
    private List<ImageView> toggleButtons;

    /**
     * Stays null if the hosting activity implements none of the marker types checked in initView,
     * and is then logged as null.
     */
    private String impressionType;

    private OnClickListener viewTypeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only views that addToggleButton tagged with a view type are handled; any other tag
            // is ignored.
            if (!(v.getTag() instanceof CommonViewType)) {
                return;
            }

            if (viewTypeChangeClickListener != null) {
                CommonViewType viewType = (CommonViewType) v.getTag();

                // The toggles are updated before the caller is notified. While no view-type
                // listener is set, nothing happens at all, including logging.
                updateToggleButtons(viewType);
                viewTypeChangeClickListener.onViewTypeClick(viewType);

                ReferrerStore referrerStore = EntryPointAccessors.fromApplication(v.getContext(), CommonModuleEntryPoint.class).getReferrerStore();

                logViewTypeEvent(viewType, referrerStore);
            }
        }
    };

    public SearchResultBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SearchResultBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Each button is a 30 dp square with 10 dp padding on every side, which leaves a 10 dp area
     * for the centered icon, and it starts at 70% opacity.
     */
    private void addToggleButton(int iconResId, CommonViewType commonViewType) {
        ImageView iconView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dp.convertToPixels(getContext(), 30), Dp.convertToPixels(getContext(), 30));
        int padding = Dp.convertToPixels(getContext(), 10);

        iconView.setBackgroundResource(R.drawable.common_selector_search_white);
        iconView.setLayoutParams(layoutParams);
        iconView.setImageResource(iconResId);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setTag(commonViewType);
        // Clicks go through the shared handler, which reads the view type back from the tag set
        // just above.
        ClickHookDispatcher.setOnClickListener(iconView, viewTypeClickListener);
        iconView.setPadding(padding, padding, padding, padding);
        iconView.setAlpha(.7f);

        viewToggleButtons.addView(iconView);
        // The parallel list lets updateToggleButtons map a view type to its position without
        // walking the layout's children.
        toggleButtons.add(iconView);
    }

    private void initView() {
        inflate(getContext(), R.layout.item_srp_result_count_layout, this);

        resultCountText = findViewById(R.id.search_result_count_text);
        sortButtonLayout = (View) findViewById(R.id.sort_button_layout);
        viewToggleButtons = (RelativeLayout) findViewById(R.id.view_toggle_buttons);
        viewToggleLayout = (RelativeLayout) findViewById(R.id.view_toggle_layout);
        sortText = (TextView) findViewById(R.id.sort_text);

        // Must follow the lookups, because it attaches a listener to the sort layout found above.
        setupSortButton();

        // The first matching marker wins, and the list and category activities share one
        // impression type.
        Context context = ActivityUtil.findActivity(getContext());
        if (context instanceof SearchRenewActivityMarker) {
            impressionType = context.getResources().getString(com.telvilia.mobile.common.R.string.impression_type_srp);
        } else if (context instanceof CoupangListActivityMarker || context instanceof CategoryProductListActivityMarker) {
            impressionType = context.getResources().getString(com.telvilia.mobile.common.R.string.impression_type_plp);
        } else if (context instanceof BrandShopProductListActivityMarker) {
            impressionType = context.getResources().getString(com.telvilia.mobile.common.R.string.impression_type_brand_shop);
        } else if (context instanceof SellerStoreActivityMarker) {
            impressionType = context.getResources().getString(com.telvilia.mobile.common.R.string.impression_type_seller_store);
        }
    }

    private void setupSortButton() {
        ClickHookDispatcher.setOnClickListener(sortButtonLayout, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortButtonClickListener != null) {
                    // sort 버튼용 임시 filter 를 만들어 넘김
                    FilterGroupVO filterGroupVO = FilterBaseUtil.createFilterGroup(getContext().getString(R.string.sort), FilterValueType.SORT_KEY.name(), null, null);

                    // Logging runs on every sort click, before the caller's listener is called.
                    logFilterEvent(v.getContext(), FilterValueType.SORT_KEY.getValueType());

                    // The listener receives only the view, so the new group is stored as the
                    // layout's tag for the listener to read.
                    sortButtonLayout.setTag(filterGroupVO);
                    sortButtonClickListener.onClick(sortButtonLayout);
                }
            }
        });
    }

    private void logFilterEvent(Context context, final String valueType) {
        CommonUiModuleEntryPoint commonUiModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class);

        commonUiModuleEntryPoint.getViewInteractorGlue().logFilterExposed(keyword, valueType, impressionType, null);
    }

    private void logViewTypeEvent(CommonViewType viewType, ReferrerStore referrerStore) {
        // Only list and grid types are logged, and any other view type sends no event. Both events
        // record the current tracking referrer.
        if (CommonViewType.isDefaultType(viewType)) {
            ListViewTypeListClick.Builder clickBuilder = new ListViewTypeListClick.Builder(ListViewTypeListClick.EventName.CLICK_SEARCH_VIEW_TYPE_LIST)
                    .setDomainType(impressionType)
                    .putExtra("currentView", referrerStore.getTrackingReferrer());
            FluentLogger.createEventBuilder().setEvent(clickBuilder.build()).send();
        } else if (CommonViewType.isGridType(viewType)) {
            ListViewTypeGridClick.Builder clickBuilder = new ListViewTypeGridClick.Builder(ListViewTypeGridClick.EventName.CLICK_SEARCH_VIEW_TYPE_GRID)
                    .setDomainType(impressionType)
                    .addExtra("currentView", referrerStore.getTrackingReferrer());
            FluentLogger.createEventBuilder().setEvent(clickBuilder.build()).send();
        }
    }

    /**
     * Shows only the button after the pushed type's position, wrapping around to the start. With
     * list at 0 and grid at 1, pushing list selects 0 and shows index 1, the grid button, while
     * pushing grid shows index 0. A type that is not found leaves the selection at 0, and a single
     * button always shows itself because (0 + 1) % 1 is 0.
     */
    private void updateToggleButtons(CommonViewType pushedViewType) {
        if (CollectionUtil.isEmpty(toggleButtons)) {
            return;
        }

        int toggleCount = toggleButtons.size();
        int selectedNumber = 0;
        int i = 0;
        for (i = 0; i < toggleCount; i++) {
            // Enum tags are compared by identity; each view type is a single constant, so the
            // first button with that type matches.
            if (pushedViewType == toggleButtons.get(i).getTag()) {
                selectedNumber = i;
                break;
            }
        }

        // 선택된 타입의 다음 버튼만 보이도록 처리함.
        for (ImageView imageView : toggleButtons) {
            imageView.setVisibility(GONE);
        }
        toggleButtons.get((selectedNumber + 1) % toggleCount).setVisibility(VISIBLE);
    }

    /**
     * Rebuilds the toggles from scratch, dropping earlier buttons from both the list and the
     * layout.
     */
    public void setViewToggles(List<ViewToggleVO> viewToggleList, CommonViewType selectedViewType) {
        toggleButtons = new ArrayList<>();
        viewToggleButtons.removeAllViews();

        if (CollectionUtil.isNotEmpty(viewToggleList)) {
            for (ViewToggleVO viewToggleVO : viewToggleList) {
                // Types that are neither default nor grid add no button. If none match, the list
                // stays empty, the toggle layout is still shown, and the update below returns
                // early.
                CommonViewType commonViewType = CommonViewType.findCommonViewType(viewToggleVO.getType());
                if (CommonViewType.isDefaultType(commonViewType)) {
                    addToggleButton(com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_list_black, commonViewType);
                } else if (CommonViewType.isGridType(commonViewType)) {
                    addToggleButton(com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_module_black, commonViewType);
                }
            }
        } else {
            // With no toggle list, a list button and a double-grid button are added in that order.
            addToggleButton(com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_list_black, CommonViewType.LIST_DEFAULT);
            addToggleButton(com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_module_black, CommonViewType.DOUBLE_GRID);
        }

        viewToggleLayout.setVisibility(VISIBLE);


        // View Type 이 선택된 상태로 들어온 경우 해당 View Type 으로 설정함
        updateToggleButtons(selectedViewType);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * A zero or negative count hides the whole bar, which also removes its 40 dp from the header's
     * height sums.
     */
    public void setResultCount(int count) {
        if (count <= 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        int color = WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.design.R.color.primary_black_text_02);

        SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder(getContext());
        spannableBuilder.appendColorText(getContext().getString(R.string.total_text), color, false);
        // Only the number is appended with the flag set to true, and it gets a leading space. A
        // count of 1234 therefore reads as the total text, then " 1,234", then the product-count
        // text.
        spannableBuilder.appendColorText(" " + countFormat.format(count), color, true);
        spannableBuilder.appendColorText(getContext().getString(R.string.count_of_product), color, false);

        resultCountText.setText(spannableBuilder.build());
    }

    public void setSortButtonClickListener(OnClickListener onClickListener) {
        sortButtonClickListener = onClickListener;
    }

    /**
     * A null group hides the sort button; otherwise the label shows the name of the group's
     * selected filter.
     */
    public void setSortText(FilterGroupVO sortFilterGroup) {
        if (sortFilterGroup == null) {
            sortButtonLayout.setVisibility(GONE);
            return;
        }
        sortButtonLayout.setVisibility(VISIBLE);

        sortText.setText(FilterUtil.getSelectedFilter(sortFilterGroup).getName());
    }

    public void setViewTypeChangeClickListener(ViewTypeChangeClickListener listener) {
        this.viewTypeChangeClickListener = listener;
    }
}
