/*
 * Shows one A/B test container as a card, with an optional id and name line followed by one
 * ABTestListItemView per test. Item views are reused across bind calls. bind grows or trims the
 * item views to match the test list and restores the stored selection. The card listens to every
 * item, so a selection in one test is saved into the container data and clears the selections
 * shown in the other tests.
 */
package com.telvilia.mobile.domain.eng.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerViewData;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;

import java.util.ArrayList;
import java.util.List;

public class ABTestContainerView extends CardView implements ABTestListItemView.ABTestChangedListener {

    /**
     * Item rows in the same order as the container's tests; they sit in itemContainer after idView
     * and nameView.
     */
    private List<ABTestListItemView> itemViews = new ArrayList<ABTestListItemView>();

    private TextView idView;
    private TextView nameView;

    private ABTestContainerViewData containerData;

    public ABTestContainerView(Context context) {
        super(context);
        init();
    }

    public ABTestContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ABTestContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The card fills its parent's width and wraps its content, with an equal margin on all
        // four sides.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int m = WidgetUtil.a(3);
        params.setMargins(m, m, m, m);
        setLayoutParams(params);

        setCardElevation(WidgetUtil.a(3));
        setRadius(WidgetUtil.a(1));

        // The id and name views are added before any item rows, so the tests always appear below
        // the header.
        itemContainer = new LinearLayout(getContext());
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        itemContainer.setLayoutParams(p);
        addView(itemContainer);

        idView = new TextView(getContext());
        idView.setPadding(WidgetUtil.a(3),0,0,0);
        nameView = new TextView(getContext());
        nameView.setPadding(WidgetUtil.a(3),0,0,0);

        itemContainer.addView(idView);
        itemContainer.addView(nameView);
    }

    private LinearLayout itemContainer;

    public void bind(ABTestContainerViewData data, boolean compact) {
        containerData = data;
        // Compact mode hides the whole header regardless of the data.
        setContainerInformation(compact);

        for (int i = 0; i < containerData.getTests().size(); i++) {
            ABTestListItemView itemView;
            // A view is created only when the list is too short. A reused view keeps the compact
            // flag it was built with, not the one passed to this call.
            if (i >= itemViews.size()) {
                itemView = new ABTestListItemView(getContext(), compact);
                itemViews.add(itemView);
                itemContainer.addView(itemView);
            } else {
                itemView = itemViews.get(i);
            }

            ABTestItemDataVO item = (ABTestItemDataVO) containerData.getTests().get(i);
            // Binding the item resets its buttons to unselected, so only the test whose key
            // matches the saved selection is highlighted again.
            itemView.bind(item);

            ABTestContainerViewData.SelectedABTestData selected = containerData.getSelectedABTestData();
            if (selected != null && selected.getSelectedKey() == item.getKey()) {
                itemView.setSelectedOption(selected.getSelectedValue());
            }

            // The listener is set on every pass so new and reused item views both report to this
            // card.
            itemView.setAbSelectionChangedListener(this);
        }

        // Trimming runs backward so removals do not shift the indices still to visit. For example,
        // 5 views and 3 tests remove index 4, then index 3.
        for (int i = itemViews.size() - 1; i >= containerData.getTests().size(); i--) {
            ABTestListItemView itemView = itemViews.remove(i);
            itemContainer.removeView(itemView);
        }
    }

    private void setContainerInformation(boolean compact) {
        if (compact) {
            idView.setVisibility(GONE);
            nameView.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(containerData.getId())) {
                idView.setVisibility(GONE);
            } else {
                idView.setText(containerData.getId());
                idView.setVisibility(VISIBLE);
            }

            if(TextUtils.isEmpty(containerData.getName())) {
                nameView.setVisibility(GONE);
            } else {
                nameView.setText(containerData.getName());
                nameView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onSelectionChanged(int key, String selectedValue) {
        // The selection is stored before the other rows are cleared, so a later bind restores it.
        containerData.setSelectedABTestData(key, selectedValue);

        for (int i = 0; i < containerData.getTests().size(); i++) {
            ABTestListItemView itemView = itemViews.get(i);
            ABTestItemDataVO item = (ABTestItemDataVO) containerData.getTests().get(i);
            // The test that changed keeps the state its own buttons already set; every other test
            // is cleared, leaving one selection per container.
            if (key != item.getKey()) {
                itemView.setSelectedOption(null);
            }
        }
    }
}
