/*
 * Wraps a CategoryTabTitleView inflated from inc_floating_tab_menu and forwards tab updates,
 * listeners, event senders and height queries to it. Its only state of its own is the last
 * accepted FloatingTitleVO: setTitleResource replaces it only when the category id changes, and
 * reset clears it. Only initView looks up categoryTabView, and the other public methods
 * dereference it, so initView must run before them.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingTitleView;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabListener;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleView;
import com.telvilia.mobile.foundation.util.L;

public class FloatingTitleTabView extends BaseFloatingTitleView {
    private CategoryTabTitleView categoryTabView;
    private FloatingTitleVO floatingTitle = null;

    public FloatingTitleTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingTitleTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * FloatingTitleTabView 레이아웃 초기화
     */
    @Override
    public void initView() {
        View.inflate(getContext(), R.layout.inc_floating_tab_menu, this);

        // 이하부터는 에디트 모드에서 동작 안 함
        if (isInEditMode()) {
            // In edit mode the lookup below is skipped, so categoryTabView stays null there and
            // the methods that call into it cannot be used.
            return;
        }
        categoryTabView = (CategoryTabTitleView) findViewById(R.id.category_tab_view);
    }

    public void reset() {
        // The tab list is refreshed before the stored title is cleared. With the title null, the
        // next setTitleResource call accepts its argument whatever its category id.
        categoryTabView.refreshTabList();
        // reset 되면 floating title 은 null 이 된다.
        floatingTitle = null;
    }

    public void refresh() {
        if (getVisibility() == VISIBLE) {
            categoryTabView.scrollToEnd();
        }
    }

    public void updateCategories() {
        try {
            // Tabs are rebuilt from the repository's indexed links. Any exception is caught here
            // and only its message is passed to L.d, so callers never see it.
            categoryTabView.updateTabList(HomeBestCategoryRepository.getIndexedLinks());
        } catch (Exception e) {
            L.d("Error Occure while update Floating tab " + e.getMessage());
        }
    }

    @Override
    public int getContentHeight() {
        return categoryTabView.getContentHeight();
    }

    public void updateTabState(boolean isFinish) {
        try {
            // Progress is shown only while this view is visible; a hidden floating tab ignores the
            // call.
            if (getVisibility() == VISIBLE) {
                categoryTabView.showMoreProgress(isFinish);
            }
        } catch (Exception e) {
            L.d("Error Occure while update Floating tab " + e.getMessage());
        }
    }

    /**
     *  탭 내부 뷰들에 대한 이벤트 등록
     */
    public void setCategoryTabListener(CategoryTabListener categoryTabListener) {
        categoryTabView.setCategoryTabListener(categoryTabListener);
    }

    /**
     * 카테고리 ID 가 바뀐 경우에만 Floating Title 참조를 교체한다.
     */
    @Override
    public void setTitleResource(FloatingTitleVO floatingTitle) {
        if (floatingTitle == null || floatingTitle.getPreferenceCategoryId() == null) {
            return;
        }
        // Example: if the stored id is "abc" and the incoming id is "ABC", they match ignoring
        // case, so the old VO is kept and "abc" is passed on; an incoming "xyz" replaces it. After
        // this check this.floatingTitle is never null.
        if (this.floatingTitle == null
                || !this.floatingTitle.getPreferenceCategoryId().equalsIgnoreCase(floatingTitle.getPreferenceCategoryId())) {
            this.floatingTitle = floatingTitle;
        }
        categoryTabView.setTitleResource(this.floatingTitle.getPreferenceCategoryId());
    }

    public void setViewEventSender(ViewEventSender viewEventSender) {
        categoryTabView.setViewEventSender(viewEventSender);
    }
}
