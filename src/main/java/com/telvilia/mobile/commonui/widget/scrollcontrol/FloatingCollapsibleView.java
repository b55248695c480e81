/*
 * Floating header that is shown while the list's search-filter-shortcut item sits at or above the
 * first visible position. bindEntities finds that item's position from the entity list and an
 * offset, and measures the sub-shortcut area. The attached FloatingCollapsibleViewBehavior then
 * reports the first visible item on each scroll and the app bar's collapse ratio on each bar move.
 * onFirstVisibleItemChanged shows or hides the whole view. onAppBarCollapsed decides whether the
 * folding part is visible and how far it is scrolled. Until bindEntities finds a shortcut, the
 * position stays at Integer.MAX_VALUE and the view stays hidden.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.DummyFilterLayout;

import java.util.List;

public class FloatingCollapsibleView extends FrameLayout
                                     implements CoordinatorLayout.AttachedBehavior, FloatingCollapsibleViewEventListener {
    private List entities;
    private ViewGroup foldingView;
    private ViewGroup shortcutView;
    private ViewGroup subShortcutView;
    private View divider;
    /**
     * Absolute list position of the filter-shortcut item. Integer.MAX_VALUE means none was found,
     * which keeps the view hidden.
     */
    private int filterShortcutPosition = Integer.MAX_VALUE;
    private int firstVisiblePosition;
    private View firstVisibleView;
    private int subShortcutHeight = 0;

    public FloatingCollapsibleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FloatingCollapsibleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private boolean isSearchFilterShortcut(CommonListEntity entity) {
        return entity instanceof DummyEntity
                && CommonViewType.SEARCH_FILTER_SHORTCUT.equals(entity.getCommonViewType());
    }

    /**
     * The result is the first matching entity's index plus the given offset: index 3 with offset 2
     * gives 5. A null list, or a list with no match, resets the position to MAX_VALUE. Every
     * element is cast to CommonListEntity, so an element of any other type throws
     * ClassCastException.
     */
    private void updateShortcutPosition(int position) {
        if (entities != null) {
            for (Object entity : entities) {
                if (isSearchFilterShortcut((CommonListEntity) entity)) {
                    filterShortcutPosition = entities.indexOf(entity) + position;
                    return;
                }
            }
        }
        filterShortcutPosition = Integer.MAX_VALUE;
    }

    private void measureSubShortcut() {
        if (subShortcutView != null) {
            // Measures with an AT_MOST bound large enough for the content's natural height that
            // still fits the measure spec's size bits. The measured height then gates and scales
            // the folding logic.
            subShortcutView.measure(LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            subShortcutHeight = subShortcutView.getMeasuredHeight();
        } else {
            subShortcutHeight = 0;
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Inflates getResource() into this view and looks up its parts. A layout without view_divider
     * makes the setVisibility call throw. The view starts out GONE.
     */
    protected void initViews() {
        inflate(getContext(), getResource(), this);
        shortcutView = (ViewGroup) findViewById(R.id.layout_shortcut);
        subShortcutView = (ViewGroup) findViewById(R.id.layout_sub_shortcut);
        foldingView = (ViewGroup) findViewById(R.id.layout_fold_shortcut);
        divider = findViewById(R.id.view_divider);
        divider.setVisibility(VISIBLE);
        setVisibility(GONE);
    }

    public void bindEntities(List entities, int position) {
        this.entities = entities;

        updateShortcutPosition(position);
        measureSubShortcut();
    }

    public void show() {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    @NonNull
    public CoordinatorLayout.Behavior getBehavior() {
        // Each call returns a new behavior; CoordinatorLayout uses it when the view's layout
        // params carry no behavior.
        return new FloatingCollapsibleViewBehavior();
    }

    public View getDivider() {
        return divider;
    }

    public ViewGroup getFoldingView() {
        return foldingView;
    }

    protected int getResource() {
        return R.layout.common_view_filter_floating_shortcut;
    }

    public ViewGroup getShortcutView() {
        return shortcutView;
    }

    public ViewGroup getSubShortcutView() {
        return subShortcutView;
    }

    @Override
    public void onAppBarCollapsed(float collapsedRatio) {
        if (subShortcutHeight > 0) {
            boolean displayFolding = false;
            if (firstVisiblePosition == filterShortcutPosition) {
                if (firstVisibleView instanceof DummyFilterLayout) {
                    int filterBottom = firstVisibleView.getBottom();
                    int shortcutBottom = getTop() + shortcutView.getMeasuredHeight();
                    if (Float.compare(collapsedRatio, 0.0f) == 0) {
                        shortcutBottom += subShortcutHeight;
                    }
                    displayFolding = filterBottom <= shortcutBottom;
                }
            } else {
                displayFolding = filterShortcutPosition < firstVisiblePosition;
            }
            foldingView.setVisibility(displayFolding ? VISIBLE : GONE);
            // Scrolls the folding content by the collapse fraction of the sub-shortcut height: 80
            // px at ratio 0.5 scrolls it 40 px.
            int scrollDiff = (int) (subShortcutHeight * collapsedRatio);
            foldingView.scrollTo(0, scrollDiff);
        }
    }

    @Override
    public void onFirstVisibleItemChanged(View view, int firstVisiblePosition) {
        this.firstVisiblePosition = firstVisiblePosition;
        this.firstVisibleView = view;

        if (firstVisiblePosition >= filterShortcutPosition) {
            show();
        } else {
            hide();
        }
    }
}
