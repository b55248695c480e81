/*
 * Shows one button per A/B group in a grid four cells wide and tracks at most one selected group.
 * setABData rebuilds the buttons to match the group list and clears the selection.
 * setSelectedOption highlights a group by name from outside. A click toggles the selection and
 * reports the group name to the listener. onMeasure sizes every button to an equal cell, and
 * onLayout places the buttons row by row using those measured sizes, so layout relies on the
 * latest measure pass.
 */
package com.telvilia.mobile.domain.eng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.eng.R;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABGroupVO;

import java.util.Collections;
import java.util.List;

public class ABTestButtons extends ViewGroup implements View.OnClickListener {

    /**
     * Used only when the width spec is UNSPECIFIED; the view then asks for four of these widths
     * plus horizontal padding.
     */
    private static final int buttonWidth = WidgetUtil.a(300);
    /**
     * Used only when the height spec is UNSPECIFIED, as the per-row height; setButtonHeight
     * changes it and it takes effect on the next measure.
     */
    private int buttonHeight = WidgetUtil.a(40);

    private int cellWidth;
    private int cellHeight;

    /**
     * Index of the highlighted button, or -1 for none; it indexes both the children and groups,
     * which setABData keeps the same length.
     */
    private int selectedIndex;

    private List<ABGroupVO> groups = Collections.emptyList();
    private ABGroupChangedListener changedListener;

    public interface ABGroupChangedListener {
        void onGroupChanged(String group);
    }

    public ABTestButtons(Context context) {
        super(context);
    }

    public ABTestButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ABTestButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int count = getChildCount();

        // Buttons are placed in rows of four
        for (int i = 0; i < count; i++) {
            // Starts a new row at children 4, 8, 12 and so on; child 0 is excluded so the first
            // row stays at the top padding. For example, child 5 lands in row 1, column 1.
            if (i / 4 > 0 && i % 4 == 0) {
                top += cellHeight;
                left = getPaddingLeft();
            }

            View child = getChildAt(i);
            child.layout(left, top,
                    left + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidthSize;
        int parentHeightSize;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // With no width limit, the view requests room for four full buttons.
            parentWidthSize = buttonWidth * 4 + getPaddingLeft() + getPaddingRight();
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
            parentHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // With no height limit, the view requests one buttonHeight per row.
            parentHeightSize = buttonHeight * getRowCount() + getPaddingTop() + getPaddingBottom();
        }

        int widthExceptPadding = parentWidthSize - (getPaddingLeft() + getPaddingRight());
        int heightExceptPadding = parentHeightSize - (getPaddingTop() + getPaddingBottom());

        // Integer division drops the remainder; an inner width of 1001 gives cells of 250 and
        // leaves 1 pixel unused on the right.
        cellWidth = widthExceptPadding / 4;
        int rowCount = getRowCount();
        // With no children there are zero rows, so the height division is skipped to avoid
        // dividing by zero.
        cellHeight = rowCount > 0 ? heightExceptPadding / rowCount : 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every button is forced to exactly one cell, so onLayout can step by measured width
            // and cell height.
            child.measure(
                    MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(parentWidthSize, parentHeightSize);
    }

    private int getRowCount() {
        int count = getChildCount();
        // Rounds up to whole rows: 9 children give 2 + 1 = 3 rows, while 8 give exactly 2.
        int addLine = count % 4 == 0 ? 0 : 1;
        int lineCount = count / 4 + addLine;
        return lineCount;
    }

    public void setButtonHeight(int height) {
        buttonHeight = height;
    }

    public void setABData(List<ABGroupVO> groups) {
        // The selection is dropped first because the old index may not refer to the same group in
        // the new list.
        selectedIndex = -1;
        this.groups = groups == null ? Collections.emptyList() : groups;
        ensureButtonCount();
        bindButtonTexts();
    }

    private void bindButtonTexts() {
        int groupCount = groups.size();
        int buttonCount = getChildCount();

        int bindCount = Math.min(groupCount, buttonCount);
        for (int i = 0; i < bindCount; i++) {
            Button button = (Button) getChildAt(i);
            ABGroupVO group = groups.get(i);
            // A group named A with allocation 50 reads "A(50%)"; every bound button is also reset
            // to the unselected background.
            button.setText(group.getName() + "(" + group.getAllocation() + "%)");
            button.setBackgroundResource(R.drawable.btn_gray_normal);
        }
    }

    private void ensureButtonCount() {
        int groupCount = groups.size();
        int buttonCount = getChildCount();

        // New buttons are appended and click back into this view; surplus buttons are removed from
        // the end, so the button count ends equal to the group count.
        if (buttonCount < groupCount) {
            for (int i = buttonCount; i < groupCount; i++) {
                Button button = new Button(getContext());
                button.setOnClickListener(this);
                addView(button);
            }
        } else if (buttonCount > groupCount) {
            removeViews(groupCount, buttonCount - groupCount);
        }
    }

    public void setSelectedOption(String value) {
        selectedIndex = -1;
        int buttonCount = getChildCount();
        for (int i = 0; i < buttonCount; i++) {
            Button button = (Button) getChildAt(i);
            // This relies on the button count matching groups, which setABData maintains.
            ABGroupVO group = groups.get(i);
            // A null value matches nothing, so it clears every highlight and leaves selectedIndex
            // at -1.
            if (value != null && value.equals(group.getName())) {
                button.setBackgroundResource(R.drawable.btn_gray_pressed);
                selectedIndex = i;
            } else {
                button.setBackgroundResource(R.drawable.btn_gray_normal);
            }
        }
    }

    public void setABSelectionChangedListener(ABGroupChangedListener l) {
        changedListener = l;
    }

    @Override
    public void onClick(View v) {
        int index = -1;
        int buttonCount = getChildCount();
        // The clicked button is found by identity among the children to get its group index.
        for (int i = 0; i < buttonCount; i++) {
            if (getChildAt(i) == v) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        // The previous highlight is cleared before the new state is decided, so at most one button
        // stays pressed.
        if (selectedIndex >= 0) {
            getChildAt(selectedIndex).setBackgroundResource(R.drawable.btn_gray_normal);
        }

        String group;
        // Clicking the already selected button deselects it and reports the four-letter string
        // "null" instead of a group name.
        if (index == selectedIndex) {
            selectedIndex = -1;
            group = "null";
        } else {
            group = groups.get(index).getName();
            getChildAt(index).setBackgroundResource(R.drawable.btn_gray_pressed);
            selectedIndex = index;
        }

        // The listener is optional; without one, the click only changes the highlight.
        if (changedListener != null) {
            changedListener.onGroupChanged(group);
        }
    }
}
