/*
 * Shows a dropdown: a button inflated from a layout that, when clicked, opens a PopupWindow
 * holding a list built from the current ListAdapter, and tracks a single checked index. A click
 * goes from the button to the listener, which may consume it, then to showPopup, which builds
 * container, background layout and list view and switches the button to the open background. An
 * item click dismisses the popup first and then lets the listener consume it or records the
 * position as checked. The list view exists only while a popup is open; scrolling to the checked
 * item relies on that shared reference.
 */
package com.telvilia.mobile.commonui.widget.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.MaxHeightListView;
import com.telvilia.mobile.foundation.util.view.Dp;

public class ItemDropdownView extends LinearLayout {
    /**
     * Value of checkedItemIndex while nothing is checked, and again after each adapter change.
     */
    public static final int INVALID_POSITION = -1;

    /**
     * A listener returning true from either click method stops the default step: the popup does
     * not open, or the clicked position is not recorded as checked.
     */
    public interface OnDropdownListener {
        boolean onDropdownItemClick(ItemDropdownView dropdownView, View view, int position, long id);

        boolean onDropdownButtonClick(ItemDropdownView dropdownView);

        void onCheckedItemChanged(ItemDropdownView dropdownView, int previousItemIndex, int newCheckedItemIndex);
    }

    private TextView dropdownButton;
    private ListView popupListView;

    private PopupWindow popupWindow;
    private ListAdapter adapter;

    private OnDropdownListener dropdownListener;

    private int checkedItemIndex;
    private boolean autoScrollToCheckedItem;

    private int minimumDisplayItemCount = 0;

    private int popupListBackgroundResId;

    private int openBgResId = R.drawable.selector_dropdown_button_opend_bg;
    private int closedBgResId = R.drawable.selector_dropdown_button_closed_bg;

    public ItemDropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final View view = LinearLayout.inflate(getContext(), R.layout.common_view_item_dropdown, ItemDropdownView.this);
        // In the layout editor this returns before the button is looked up, so dropdownButton
        // stays null there.
        if (isInEditMode()) {
            return;
        }
        dropdownButton = (TextView) view.findViewById(R.id.dropdown_button);
        dropdownButton.setOnClickListener(this::onDropdownButtonClick);

        resetState();
    }

    private void resetState() {
        // Sets the index directly, so onCheckedItemChanged is not called for this reset.
        checkedItemIndex = INVALID_POSITION;
        popupListView = null;
    }

    private boolean isPopupShowing() {
        return (popupWindow != null && popupWindow.isShowing());
    }

    private void onDropdownButtonClick(View button) {
        if (dropdownListener != null) {
            if (dropdownListener.onDropdownButtonClick(ItemDropdownView.this)) {
                return;
            }
        }

        showPopup(dropdownButton);
    }

    /**
     * setBackgroundResource can replace the view's padding with the drawable's own, so the four
     * paddings are saved first and put back after.
     */
    private static void applyBackgroundResource(View view, int resId) {
        // Save view's paddings
        final int paddingLeft = view.getPaddingLeft();
        final int paddingTop = view.getPaddingTop();
        final int paddingRight = view.getPaddingRight();
        final int paddingBottom = view.getPaddingBottom();

        view.setBackgroundResource(resId);

        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void onAdapterChanged() {
        resetState();
    }

    private void showPopup(View anchorView) {
        final ViewGroup popupContent = createPopupContent(anchorView);
        // Null when no adapter is set, in which case clicking the button shows nothing.
        if (popupContent != null) {
            popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Zero turns off the popup's show and hide animation.
            popupWindow.setAnimationStyle(0);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // With outside touch enabled, the background drawable lets a touch outside the popup
            // dismiss it; focusable lets the popup take key input such as back.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onPopupDismissed(popupContent);
                }
            });
            popupWindow.showAsDropDown(anchorView);
            // Runs after showAsDropDown, so isPopupShowing is true by now and the button gets the
            // open background.
            onPopupShown();

            if (autoScrollToCheckedItem) {
                // Posted rather than run now because the new list has not been laid out yet when
                // the popup first appears.
                scrollToCheckedItemDeferred();
            }
        }
    }

    private void setAutoScrollToCheckedItemInternal(boolean auto) {
        autoScrollToCheckedItem = auto;
    }

    private void setDropdownCheckedIndexInternal(int newCheckedItemIndex) {
        final int previousItemIndex = checkedItemIndex;
        checkedItemIndex = newCheckedItemIndex;
        // Only a real change reaches the listener: setting 2 while 2 is checked is silent, while
        // -1 to 3 calls onCheckedItemChanged(view, -1, 3). The index is not checked against the
        // adapter's size.
        if (previousItemIndex != newCheckedItemIndex && dropdownListener != null) {
            dropdownListener.onCheckedItemChanged(ItemDropdownView.this, previousItemIndex, newCheckedItemIndex);
        }
    }

    private void updateButtonBackground() {
        // Chooses by the popup's current state, so a new open or closed resource takes effect at
        // once on the visible button.
        if (isPopupShowing()) {
            applyBackgroundResource(dropdownButton, openBgResId);
        } else {
            applyBackgroundResource(dropdownButton, closedBgResId);
        }
    }

    protected ViewGroup createPopupContent(View anchorView) {
        if (adapter == null) {
            return null;
        }

        final Context context = getContext();

        final ViewGroup popupContent = createContainerLayout(context);

        final ViewGroup listContainer = createOpenBackgroundLayout(context);
        popupContent.addView(listContainer);

        {
            // Kept in a field so scrollToCheckedItem can reach the list while the popup is open;
            // onPopupDismissed clears it.
            popupListView = createListView(context);
            listContainer.addView(popupListView);
            popupListView.setAdapter(adapter);
        }

        return popupContent;
    }

    protected ViewGroup createContainerLayout(Context context) {
        final LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);

        int topPadding = Dp.toPx(context, 8);
        int sidePadding = Dp.toPx(context, 16);
        // 8dp above the list, 16dp on each side and nothing below.
        container.setPadding(sidePadding, topPadding, sidePadding, 0);

        return container;
    }

    protected ViewGroup createOpenBackgroundLayout(Context context) {
        final LinearLayout openBackgroundLayout = new LinearLayout(context);
        openBackgroundLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        openBackgroundLayout.setOrientation(LinearLayout.VERTICAL);
        openBackgroundLayout.setBackgroundResource(R.drawable.dropdown_open_bg);
        return openBackgroundLayout;
    }

    protected ListView createListView(Context context) {
        final MaxHeightListView listView = new MaxHeightListView(context);
        // 최대 5개 까지만 노출
        int itemHeight = Dp.toPx(context, 45);
        // The list never grows taller than five 45dp rows and scrolls past that; a minimum of 3,
        // for example, keeps it at least 135dp tall.
        listView.setMaxHeight(itemHeight * 5);
        if (minimumDisplayItemCount > 0) {
            listView.setMinHeight(itemHeight * minimumDisplayItemCount);
        }
        // Zero, the field's default, means no extra list background is set.
        if (popupListBackgroundResId > 0) {
            listView.setBackgroundResource(popupListBackgroundResId);
        }
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setFadingEdgeLength(0);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on disabled rows are ignored, and the popup stays open.
                if (!view.isEnabled()) {
                    return;
                }
                if (popupWindow != null) {
                    // Dismissing runs onPopupDismissed before the listener sees the click, so
                    // popupListView is already null by then.
                    popupWindow.dismiss();
                }
                boolean consumed = dropdownListener != null ? dropdownListener.onDropdownItemClick(ItemDropdownView.this, view, position, id) : false;
                if (!consumed) {
                    onItemSelected(position);
                }
            }
        });
        return listView;
    }

    public TextView getDropdownButton() {
        return dropdownButton;
    }

    public int getDropdownCheckedItemIndex() {
        return checkedItemIndex;
    }

    public ListAdapter getDropdownItemAdapter() {
        return adapter;
    }

    protected void onPopupDismissed(ViewGroup popupContent) {
        applyBackgroundResource(dropdownButton, closedBgResId);
        // Emptying the popup content releases the background layout and the list, which the next
        // showPopup creates again.
        popupContent.removeAllViews();
        popupListView = null;
    }

    protected void onItemSelected(int position) {
        setDropdownCheckedItemIndex(position);
    }

    protected void onPopupShown() {
        applyBackgroundResource(dropdownButton, openBgResId);
    }

    public void scrollToCheckedItemDeferred() {
        post(new Runnable() {
            @Override
            public void run() {
                scrollToCheckedItem();
            }
        });
    }

    public void scrollToCheckedItem() {
        int selectedPosition = getDropdownCheckedItemIndex();
        // Does nothing while nothing is checked or while no popup list exists.
        if (selectedPosition >= 0 && popupListView != null) {
            popupListView.setSelection(selectedPosition);
        }
    }

    public void setAutoScrollToCheckedItem(boolean auto) {
        setAutoScrollToCheckedItemInternal(auto);
    }

    public void setDropdownButtonClosedBgResId(int drawableResId) {
        closedBgResId = drawableResId;
        updateButtonBackground();
    }

    public void setDropdownButtonEnabled(boolean enabled) {
        dropdownButton.setEnabled(enabled);
    }

    public void setDropdownButtonHint(CharSequence hint) {
        dropdownButton.setHint(hint);
    }

    public void setDropdownButtonOpenBgResId(int drawableResId) {
        openBgResId = drawableResId;
        updateButtonBackground();
    }

    public void setDropdownButtonSelected(boolean selected) {
        dropdownButton.setSelected(selected);
    }

    public void setDropdownButtonText(CharSequence text) {
        dropdownButton.setText(text);
    }

    public void setDropdownButtonTextColor(int textColor) {
        dropdownButton.setTextColor(textColor);
    }

    public void setDropdownCheckedItemIndex(int index) {
        setDropdownCheckedIndexInternal(index);
    }

    public void setDropdownItemAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Clears the checked index without a callback; the adapter is first shown the next time
        // the popup opens.
        onAdapterChanged();
    }

    public void setOnDropdownListener(OnDropdownListener dropdownListener) {
        this.dropdownListener = dropdownListener;
    }

    public void setPopupListBackground(@DrawableRes int resId) {
        // Read in createListView, so it applies from the next popup on; the same holds for the
        // minimum item count below.
        this.popupListBackgroundResId = resId;
    }

    public void setminimumDisplayItemCount(int minimumDisplayItemCount) {
        this.minimumDisplayItemCount = minimumDisplayItemCount;
    }
}
