/*
 * A floating copy of the search filter shortcut bar. Its inflated layout is reached through
 * getters so that callers can fill the shortcut, sub-shortcut and folding containers. It starts
 * hidden. setItemList supplies the list that hasPreferenceCategory searches. The first shortcut
 * dummy entity it meets there sets the start index, and items at or after that index count as
 * covered by the floating bar.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FloatingFilterShortcutView extends BaseFloatingView {

    private ViewGroup shortcutView;

    private ViewGroup subShortcutView;

    private ViewGroup foldingView;

    private View divider;

    /**
     * Starts at the largest int so that no item matches until the shortcut entity has been found
     * in the list.
     */
    private int startIndex = Integer.MAX_VALUE;

    /**
     * 아이템 데이터
     */
    private List itemList;

    public FloatingFilterShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingFilterShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns the item's index only for a DummyEntity of the shortcut view type in a non-empty
     * list, and returns the given start index unchanged in every other case.
     */
    private int findStartIndex(List itemList, CommonListEntity item, int startIndex) {
        if (item instanceof DummyEntity
                && CommonViewType.SEARCH_FILTER_SHORTCUT == item.getCommonViewType()
                && CollectionUtil.isNotEmpty(itemList)) {
            startIndex = itemList.indexOf(item);
        }
        return startIndex;
    }

    @Override
    public int getContentHeight() {
        return 0;
    }

    /**
     * inflate 하여 내부를 구현처리한다.
     */
    @Override
    public void init() {
        View.inflate(getContext(), getResource(), this);
        shortcutView = (ViewGroup) findViewById(R.id.layout_shortcut);
        subShortcutView = (ViewGroup) findViewById(R.id.layout_sub_shortcut);
        foldingView = (ViewGroup) findViewById(R.id.layout_fold_shortcut);
        divider = findViewById(R.id.view_divider);
        /**
         * 기본에서는 안 보이게 처리 한다.
         */
        this.setVisibility(GONE);
    }

    @Override
    public boolean hasPreferenceCategory(CommonListEntity commonListEntity) {
        // Without setItemList this always returns false. For example, with the shortcut entity at
        // index 4, an item at index 6 returns true.
        startIndex = findStartIndex(itemList, commonListEntity, startIndex);
        return CollectionUtil.isNotEmpty(itemList) && itemList.indexOf(commonListEntity) >= startIndex;
    }

    public View getDivider() {
        return divider;
    }

    public ViewGroup getFoldingView() {
        return foldingView;
    }

    /**
     * init inflates this layout.
     */
    @LayoutRes
    public int getResource() {
        return R.layout.common_view_filter_floating_shortcut;
    }

    public ViewGroup getShortcutView() {
        return shortcutView;
    }

    public ViewGroup getSubShortcutView() {
        return subShortcutView;
    }

    @Override
    public void setFloatingItem(@Nullable CommonListEntity item) {
        // A non-null item shows the view and its divider. A null item only hides the divider and
        // leaves the view's own visibility as it is.
        if (item != null) {
            show();
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Does not reset startIndex, which keeps its value until the next shortcut entity is met.
     */
    public void setItemList(List<CommonListEntity> itemList) {
        this.itemList = itemList;
    }
}
