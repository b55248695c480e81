/*
 * A text button that shows the chosen item's label with a tinted arrow and, on release, toggles a
 * PopupWindow holding a ListView backed by DropdownButtonAdapter. Construction reads popup height,
 * width, gravity and arrow drawable from XML, builds the list and window, and records the screen
 * height. onLayout then sizes the window from the button width and adapter count before showPopup
 * positions it. An item click copies the choice into selectedIndex, the adapter and the button
 * text, then reports it, while a dismissal without a pick reports onNothingSelected. Selection and
 * popup visibility survive state save and restore through a Bundle.
 */
package com.telvilia.mobile.design.button;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;

public class DropdownButton extends AppCompatTextView {

    /**
     * Popup sizing from XML: a windowHeight of 0 means no height cap, a width of 0 keeps the width
     * set in onLayout, and a gravity that is neither RIGHT nor BOTTOM places the popup at the
     * button's left edge plus the margin.
     */
    private static class DropdownAttrs {
        final int windowHeight;
        PopupWindowExpandInfo expandInfo;

        DropdownAttrs(final int windowHeight, int width, final int gravity) {
            this.windowHeight = windowHeight;
            expandInfo = new PopupWindowExpandInfo(gravity, width);
        }
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(DropdownButton dropDownBtn, int position, long id, T item);
        void onNothingSelected(DropdownButton dropDownBtn);
    }

    private int popupMargin;
    private PopupWindow popupWindow;
    private DropdownButtonAdapter adapter;
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;
    private DropdownAttrs attrs;
    private ListView dropdownList;
    private int itemHeight;
    /**
     * Set true by showPopup and false by an item click, so the dismiss listener reports
     * onNothingSelected only when the popup closes without a pick.
     */
    private boolean popupShown;
    private Drawable arrowDrawable;
    /**
     * Usable display height taken once at construction; showPopup adds the soft-button bar height
     * to it to find the bottom edge.
     */
    private int screenHeight;

    public DropdownButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public DropdownButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropdownButton);
        final int arrowRes;
        try {
            this.attrs = new DropdownAttrs(
                    a.getDimensionPixelSize(R.styleable.DropdownButton_dc_dropdown_window_height, 0),
                    a.getDimensionPixelSize(R.styleable.DropdownButton_dc_dropdown_window_width, 0),
                    a.getInt(R.styleable.DropdownButton_dc_dropdown_window_gravity, 0));
            // Without a custom arrow drawable, the default black arrow resource is used.
            arrowRes = a.getResourceId(R.styleable.DropdownButton_dc_dropdown_button_arrow_drawable,
                    R.drawable.dc_btn_dropdown_black_arrow);
        } finally {
            a.recycle();
        }

        // mutate() gives this button its own drawable state, so the tint and level animation here
        // do not change other users of the same arrow resource.
        arrowDrawable = ResourcesCompat.getDrawable(context.getResources(), arrowRes, null).mutate();
        popupMargin = getResources().getDimensionPixelSize(R.dimen.dc_btn_dropdown_popup_layout_margin);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.dc_btn_dropdown_item_layout_height);
        arrowDrawable.setColorFilter(getCurrentTextColor(), PorterDuff.Mode.SRC_IN);
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, this.arrowDrawable, null);

        dropdownList = new ListView(context);
        // The list reuses the button's id, so both report the same id.
        dropdownList.setId(getId());
        dropdownList.setDivider(null);
        dropdownList.setItemsCanFocus(true);
        ClickHookDispatcher.setOnItemClickListener(dropdownList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The id passed on equals the position, because the adapter's getItemId returns
                // the position.
                selectedIndex = position;
                // Cleared before dismissPopup so the dismiss listener sees no pending pick and
                // does not call onNothingSelected.
                popupShown = false;
                Object selected = ((DropdownButtonAdapter)adapter).getItem(position);
                ((DropdownButtonAdapter)adapter).setSelectedPosition(position);

                setText(selected.toString());
                dismissPopup();

                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(DropdownButton.this, position, id, selected);
                }
            }
        });

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(dropdownList);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(8);

        final Drawable popupBgDrawable = ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.dc_btn_dropdown_popup_bg, null);
        popupWindow.setBackgroundDrawable(popupBgDrawable);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupShown && onItemSelectedListener != null) {
                    onItemSelectedListener.onNothingSelected(DropdownButton.this);
                }
                collapseArrow();
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        screenHeight = metrics.heightPixels;
    }

    @SuppressLint("NewApi")
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        }

        int realHeight = metrics.heightPixels;
        if (realHeight > screenHeight) {
            return realHeight - screenHeight;
        }
        return 0;
    }

    private void collapseArrow() {
        animateArrow(false);
    }

    private void expandArrow() {
        animateArrow(true);
    }

    /**
     * Height is only capped when both an adapter and a positive XML height exist, e.g. a cap of
     * 600 with 144-pixel items gives 432 for 3 items and 600 for 10 items; otherwise the list
     * wraps its content.
     */
    private int computePopupHeight() {
        if (adapter == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (attrs.windowHeight > 0) {
            final int contentHeight = adapter.getCount() * itemHeight;
            return Math.min(attrs.windowHeight, contentHeight);
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private boolean isActionable() {
        return isEnabled() && isClickable();
    }

    /**
     * Animates the drawable level: collapseArrow passes false and runs 10000 to 0, expandArrow
     * passes true and runs 0 to 10000.
     */
    private void animateArrow(final boolean collapse) {
        final int startLevel = collapse ? 0 : 10000;
        final int endLevel = collapse ? 10000 : 0;
        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", startLevel, endLevel);
        animator.start();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void dismissPopup() {
        collapseArrow();
        popupWindow.dismiss();
    }

    /**
     * Relies on the width and height set in onLayout; a positive configured width replaces the
     * onLayout width before positioning.
     */
    public void showPopup() {
        expandArrow();
        popupShown = true;

        final int[] windowLocation = new int[2];
        getLocationOnScreen(windowLocation);

        int x = windowLocation[0] + popupMargin;
        int y = windowLocation[1];

        if (attrs.expandInfo.width > 0) {
            popupWindow.setWidth(attrs.expandInfo.width);
        }

        if (attrs.expandInfo.gravity == Gravity.RIGHT) {
            // RIGHT gravity lines the popup's right edge up with the button's right edge, inset by
            // the margin.
            x = windowLocation[0] + getWidth() - popupMargin - popupWindow.getWidth();
        }

        if (attrs.expandInfo.gravity == Gravity.BOTTOM) {
            TouchHookDispatcher.showPopupWindowAsDropDown1(popupWindow, this);
        } else {
            // If the popup fits below the button's top plus two margins it opens there, otherwise
            // it is pinned to the bottom limit, e.g. limit 2280+120-24=2376, y 2000, margin 24 and
            // height 432 give 2480, which does not fit, so y becomes 1944.
            final int bottomLimit = screenHeight + getSoftButtonsBarHeight() - popupMargin;
            if ((y + popupMargin * 2 + popupWindow.getHeight()) < bottomLimit) {
                TouchHookDispatcher.showPopupWindowAtLocation(popupWindow, this, Gravity.TOP | Gravity.START, x, y + popupMargin);
            } else {
                y = bottomLimit - popupWindow.getHeight();
                TouchHookDispatcher.showPopupWindowAtLocation(popupWindow, this, Gravity.TOP | Gravity.START, x, y);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The popup spans the button width minus a margin on each side, e.g. 400 wide with a 24
        // margin gives 352; the height is recomputed so adapter changes take effect on the next
        // layout.
        popupWindow.setWidth(right - left - popupMargin * 2);
        popupWindow.setHeight(computePopupHeight());
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            // The label and adapter highlight are restored only if an adapter was set before
            // restoration.
            selectedIndex = bundle.getInt("selectedIdx");
            if (adapter != null) {
                setText(((DropdownButtonAdapter) adapter).getItem(selectedIndex).toString());
                ((DropdownButtonAdapter)adapter).setSelectedPosition(selectedIndex);
            }

            if (bundle.getBoolean("is_popup_showing") && popupWindow != null) {
                // Showing the popup is posted rather than done directly, so it runs after the
                // current restore pass.
                post(new Runnable() {
                    @Override
                    public void run() {
                        showPopup();
                    }
                });
            }

            // The view's own state is nested under the "state" key, as written by
            // onSaveInstanceState.
            super.onRestoreInstanceState(bundle.getParcelable("state"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("state", super.onSaveInstanceState());
        bundle.putInt("selectedIdx", selectedIndex);
        if (popupWindow != null) {
            bundle.putBoolean("is_popup_showing", popupWindow.isShowing());
        } else {
            bundle.putBoolean("is_popup_showing",  false);
        }
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The popup toggles on finger release, and the event still reaches the superclass so
        // normal click handling and pressed state continue.
        if (event.getAction() == MotionEvent.ACTION_UP && isActionable()) {
            if (popupWindow.isShowing()) {
                dismissPopup();
            } else {
                showPopup();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setAdapter(@NonNull DropdownButtonAdapter adapter) {
        dropdownList.setAdapter(adapter);
        this.adapter = adapter;
        // The initial selection comes from the adapter; the label is set only if that index lies
        // inside the items list and its item is non-null.
        selectedIndex = adapter.getSelectedPosition();
        if (adapter.items != null && selectedIndex < adapter.items.size()) {
            if (adapter.getItem(selectedIndex) != null) {
                // 선택된 값을 버튼 텍스트로 설정
                setText(adapter.getItem(selectedIndex).toString());
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // arrowDrawable is null until initFromAttributes runs, so enable changes made during the
        // superclass constructor skip the arrow tint.
        if (arrowDrawable != null) {
            arrowDrawable.setColorFilter(getTextColors().getColorForState(getDrawableState(),
                    getTextColors().getDefaultColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setOnItemSelectedListener(@NonNull OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Does nothing without an adapter, and throws IndexOutOfBoundsException for a position below 0
     * or at or beyond the item count.
     */
    public void setSelectedIndex(final int position) {
        if (adapter != null) {
            if (position < 0 || position >= adapter.getCount()) {
                throw new IndexOutOfBoundsException("position is invalid!! position=" + position);
            }
            adapter.setSelectedPosition(position);
            selectedIndex = position;

            // 선택된 값을 버튼 텍스트로 설정
            setText(adapter.getItem(position).toString());
        }
    }

    public void setWindowExpandInfo(@NonNull PopupWindowExpandInfo expandInfo) {
        // Unlike the XML width, which is already in pixels, this width is given in dp and
        // converted here.
        attrs.expandInfo = new PopupWindowExpandInfo(expandInfo.gravity,
                Utils.dpToPx(getContext(), expandInfo.width));
    }

    public static class PopupWindowExpandInfo {

        final int gravity;
        final int width;

        public PopupWindowExpandInfo(final int gravity, final int width) {
            this.gravity = gravity;
            this.width = width;
        }
    }
}
