/*
 * Shows a row of five tab buttons and keeps exactly one of them selected. A click selects the
 * clicked button and passes the clicked view to the change listener; setCurrentTab selects by the
 * tab type's integer index into the button list and does not notify the listener. The map, comment
 * and review buttons can be hidden separately.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;

import java.util.ArrayList;
import java.util.List;

public class DetailTabWidgetView extends LinearLayout implements View.OnClickListener {
    /**
     * List order sets each button's index: image 0, info 1, map 2, comment 3, review 4;
     * setTabLayout(DetailTabType) depends on it.
     */
    private List tabButtons;

    private OnDetailTabChangeListener tabChangeListener;

    public DetailTabWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.activity_coupang_detail_content_tabwidget, this);
        initTabButtons();
        bindTabClicks();
    }

    private void initTabButtons() {
        tabButtons = new ArrayList();
        tabButtons.add((Button) findViewById(R.id.tab_image_btn));
        tabButtons.add((Button) findViewById(R.id.tab_info_btn));
        tabButtons.add((Button) findViewById(R.id.tab_map_btn));
        tabButtons.add((Button) findViewById(R.id.tab_comment_btn));
        tabButtons.add((Button) findViewById(R.id.tab_review_btn));
        ((Button) tabButtons.get(0)).setSelected(true);
    }

    private void bindTabClicks() {
        for (Button tabButton : (List<Button>) tabButtons) {
            ClickHookDispatcher.setOnClickListener(tabButton, this);
        }
    }

    private void setTabLayout(View view) {
        for (Button button : (List<Button>) tabButtons) {
            // Selects only the clicked button and clears all the others.
            button.setSelected(view.equals(button));
        }
    }

    public void setCommentTabVisible(boolean visible) {
        findViewById(R.id.tab_comment_btn).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMapTabVisible(boolean visible) {
        findViewById(R.id.tab_map_btn).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setReviewTabVisible(boolean visible) {
        // Hides the review button's wrapper layout rather than the button itself.
        findViewById(R.id.tab_review_btn_layout).setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        setTabLayout(view);

        if (tabChangeListener != null) {
            tabChangeListener.onTabChangeListener(view);
        }
    }

    public void setCurrentTab(DetailTabType tabType) {
        setTabLayout(tabType);
    }

    private void setTabLayout(DetailTabType tabType) {
        for (Button button : (List<Button>) tabButtons) {
            // For example getType() of 2 selects the third button (map) and clears the rest; a
            // value outside 0 to 4 leaves no button selected.
            button.setSelected(tabButtons.indexOf(button) == tabType.getType());
        }
    }

    public void setOnDetailTabChangeListener(OnDetailTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    public interface OnDetailTabChangeListener {
        void onTabChangeListener(View view);
    }
}
