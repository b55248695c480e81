/*
 * Top header of the travel gateway. It shows either a single search input with a placeholder, or
 * the product type tabs together with the wizard group. refreshViews binds the placeholder, the
 * tabs and the wizards from one container, using the same selected index for tabs and wizards, and
 * then picks which of the two layouts is visible. Tapping the search input slides the tabs and
 * wizards into view. Every other interface call is forwarded unchanged to the wizard group, and a
 * tab change reaches the group as a product type change.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayPageHeaderViewLayoutBinding;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardContainerVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelHeaderProductTypeItem;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelHeaderProductTypeList;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelGatewaySearchWizardHeaderView extends RelativeLayout implements TravelGatewayHeaderAble<TravelSearchWizardContainerVO, TravelGatewaySearchCondition> {
    private TravelGatewayPageHeaderViewLayoutBinding binding;

    public TravelGatewaySearchWizardHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TravelGatewaySearchWizardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Maps each wizard, in order, to a tab item with its resolved product type and display name,
     * so tab positions line up with wizard list positions.
     */
    private TravelHeaderProductTypeList buildProductTypeList(List<TravelSearchWizardVO> wizardVOS) {
        TravelHeaderProductTypeList typeList = new TravelHeaderProductTypeList();
        List<TravelHeaderProductTypeItem> items = ListUtil.newArrayList();

        for (TravelSearchWizardVO wizardVO : wizardVOS) {
            items.add(new TravelHeaderProductTypeItem(TravelProductType.findType(wizardVO.getProductType()), wizardVO.getProductTypeName()));
        }

        typeList.setItems(items);

        return typeList;
    }

    /**
     * Returns the position of the first wizard whose product type string equals the condition's,
     * and 0 otherwise. For example, wizards of types A, B and C with a condition of type B give 1,
     * while a null condition, an empty type or a type D all give 0.
     */
    private int findSelectedIndex(@Nullable List<TravelSearchWizardVO> searchWizardVOs, @Nullable TravelGatewaySearchCondition searchCondition) {
        int index = 0;

        if (searchCondition == null || StringUtil.isEmpty(searchCondition.getProductType())) {
            return index;
        }

        for (TravelSearchWizardVO wizardVO : searchWizardVOs) {
            if (searchCondition.getProductType().equals(wizardVO.getProductType())) {
                return searchWizardVOs.indexOf(wizardVO);
            }
        }

        return 0;
    }

    private void initView(Context context) {
        binding = TravelGatewayPageHeaderViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Registered through ClickHookDispatcher, so a tap on the placeholder input opens the
        // panels.
        ClickHookDispatcher.setOnClickListener(binding.topSearchInputView, this::onSearchClicked);
    }

    private void onSearchClicked(View v) {
        showPanels();
    }

    private void showPanels() {
        // Slides from one own height above (a Y start of -1.0 relative to self) down to the
        // resting position, with no horizontal movement.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        // The same 200 ms animation object is attached to both panels, so they move together as
        // the input row is hidden.
        animation.setDuration(200);
        WidgetUtil.setVisibleOrGone(binding.topSearchInputView, false);
        binding.productTypeListView.setVisibility(View.VISIBLE);
        binding.productTypeListView.setAnimation(animation);
        binding.searchWizardGroupView.setVisibility(View.VISIBLE);
        binding.searchWizardGroupView.setAnimation(animation);
    }

    private void refreshWizardGroup(Fragment fragment, final List<TravelSearchWizardVO> searchWizardVOs, @Nullable final TravelGatewaySearchCondition searchCondition) {
        // Uses the same findSelectedIndex as bindProductTypes, so the visible wizard matches the
        // highlighted tab.
        int index = findSelectedIndex(searchWizardVOs, searchCondition);

        binding.searchWizardGroupView.setWizards(fragment, searchWizardVOs, searchCondition, index);
    }

    private void bindProductTypes(final List<TravelSearchWizardVO> searchWizardVOs, @Nullable TravelGatewaySearchCondition searchCondition) {
        int index = findSelectedIndex(searchWizardVOs, searchCondition);

        // The listener is set before bindItems so it is in place before any tab can be tapped.
        // Each tab change is relayed to every wizard view.
        binding.productTypeListView.setProductTypeChangedListener(new TravelGatewayProductTypeChangedListener() {
            @Override
            public void onChanged(TravelProductType productType) {
                binding.searchWizardGroupView.dispatchProductTypeChanged(productType);
            }
        });
        binding.productTypeListView.bindItems(buildProductTypeList(searchWizardVOs), index);
    }

    private void bindPlaceholder(String placeholder) {
        binding.topSearchInputView.setPlaceholder(placeholder);
    }

    @Override
    public void changeCalendarSelectSource(@Nullable CalendarSelectSource calendarSelectSource) {
        binding.searchWizardGroupView.dispatchCalendarSelectSource(calendarSelectSource);
    }

    @Override
    public void changeCheckInCheckOutAndAdultChild(@Nullable CalendarSelectSource calendarSelectSource, @Nullable AdultChildData adultChildData) {
        binding.searchWizardGroupView.dispatchCheckInCheckOut(calendarSelectSource, adultChildData);
    }

    @Override
    public void changeDestination(@Nullable TravelChannelKeywordCategory selectedKeyword) {
        binding.searchWizardGroupView.dispatchDestination(selectedKeyword);
    }

    @Override
    public void hideCursor() {
        binding.searchWizardGroupView.dispatchHideCursor();
    }

    @Override
    public void refreshViews(Fragment fragment, @Nullable final TravelSearchWizardContainerVO wizards, @Nullable final TravelGatewaySearchCondition searchCondition) {
        // A null container or an empty wizard list hides the whole header and leaves its children
        // as they were.
        if (wizards == null || CollectionUtil.isEmpty(wizards.getSearchWizards())) {
            setVisibility(View.GONE);
            return;
        }

        // Tabs and wizards are bound even when the placeholder will hide them, so they are ready
        // when showPanels reveals them.
        bindPlaceholder(wizards.getPlaceholder());
        bindProductTypes(wizards.getSearchWizards(), searchCondition);
        refreshWizardGroup(fragment, wizards.getSearchWizards(), searchCondition);
        // A non-empty placeholder shows only the search input; otherwise the tabs and the wizard
        // group are shown directly.
        boolean showPlaceholder = StringUtil.isNotEmpty(wizards.getPlaceholder());

        WidgetUtil.setVisibleOrGone(binding.topSearchInputView, showPlaceholder);
        WidgetUtil.setVisibleOrGone(binding.productTypeListView, !showPlaceholder);
        WidgetUtil.setVisibleOrGone(binding.searchWizardGroupView, !showPlaceholder);
        // Wizards are unfolded whenever the placeholder is shown or the condition is not folded. A
        // folded condition without a placeholder leaves the wizards' folding unchanged.
        if (showPlaceholder || !searchCondition.isFolded()) {
            binding.searchWizardGroupView.dispatchFolding(false);
        }
    }

    @Override
    public void showCursor() {
        binding.searchWizardGroupView.dispatchShowCursor();
    }
}
