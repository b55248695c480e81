/*
 * List row that shows the current sort choice in one text label. Both constructors inflate the
 * layout and look up the label. setData reads the first exposed filter group from a DummyEntity,
 * attaches the entity's filter button listener to the label and shows the name of the selected
 * filter. It implements IViewHolder, so it is bound through setData.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;

import java.util.List;

public class TravelSortFilterView extends LinearLayout implements IViewHolder<DummyEntity> {

    private TextView sortTextView;

    public TravelSortFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelSortFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses an empty string when FilterUtil finds no selected filter in the list.
     */
    private String getSelectedFilterName(List<FilterVO> filterList) {
        FilterVO filterVO = FilterUtil.findFirstSelected(filterList);

        return filterVO == null ? "" : filterVO.getName();
    }

    /**
     * Has to run in every constructor, because setData uses sortTextView without checking it for
     * null.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.layout_travel_mvp_list_sort_filter_view, this);
        sortTextView = findViewById(R.id.sort_text);
    }

    @Override
    public void adjustStyle(DummyEntity dummyEntity) {

    }

    @Override
    public void setData(@Nullable DummyEntity dummyEntity) {
        // A null entity leaves the label exactly as it was.
        if (dummyEntity == null) {
            return;
        }

        try {
            // Assumes the first exposed entry is a FilterGroupVO. An empty list, a missing filter
            // entity or a different entry type throws here, before the listener or text is
            // touched, and goes to the catch.
            final List<FilterVO> filterList = ((FilterGroupVO) dummyEntity.getExposeFilterEntity().getExposedFilterList().get(0)).getFilters();
            ClickHookDispatcher.setOnClickListener(sortTextView, dummyEntity.getExposeFilterEntity().getOnFilterButtonClickListener());
            WidgetUtil.setTextOrHide(sortTextView, getSelectedFilterName(filterList));

            // The label is made visible after the text is set, which overrides whatever visibility
            // setTextOrHide chose.
            sortTextView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // The exception is logged and not rethrown, so binding continues even when the entity
            // does not match this layout.
            new InternalLogImpl().log(TravelSortFilterView.class, e);
        }
    }
}
