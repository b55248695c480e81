/*
 * Shows a text button that opens a list popup of choices from a DropdownButtonAdapter and shows
 * the picked item's text. A release touch on the enabled, clickable button toggles the popup.
 * showPopup centres it in the window and dims what is behind it, while onLayout sizes it on each
 * layout pass to the screen width less padding on both sides. Picking a row updates selectedIndex,
 * the adapter's selected position and the text, closes the popup and notifies the listener.
 * Closing without a pick reports onNothingSelected through the popupShowing flag. The selection
 * and whether the popup was open survive save and restore in a Bundle.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import android.content.Context;
import android.graphics.Typeface;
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.button.DropdownButtonAdapter;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.platform.rds.theme.Theme;

/**
 * <pre>
 *    장바구니에서만 사용하는 dropdown button.
 * </pre>
 * <ul>
 *   <li>resource 처리: common design library 의 버튼용 background gradient resource 를 cart library 내 resource 를 참고하도록 함.</li>
 * </ul>
 */
public class CartDropdownButton extends AppCompatTextView {

    private ListView listView;
    private DropdownButtonAdapter adapter;
    /**
     * Optional until setOnItemSelectedListener; both listener calls check it for null first.
     */
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Mirrors the adapter's selected position; it is written by setAdapter, setSelectedIndex, a
     * row click and state restore.
     */
    private int selectedIndex;
    private PopupWindow popupWindow;
    /**
     * True from showPopup until a row is clicked, so a dismiss that comes while it is still true
     * means the user closed the list without choosing.
     */
    private boolean popupShowing;

    /**
     * Starts as (0, 0), so showPopup keeps the onLayout width until setWindowExpandInfo supplies a
     * positive width.
     */
    private PopupWindowExpandInfo windowExpandInfo;
    private Context context;
    /**
     * popup list 화면의 좌우간격(pixel)
     */
    private int itemLeftPadding;

    /**
     * 화면 넓이(단말기 e.g. 720)
     */
    private int screenWidth;

    /**
     * popup list 최대 높이
     */
    private int maxHeight;

    /**
     * popup list 한 item height
     */
    private int itemHeight;

    public CartDropdownButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CartDropdownButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Finds the popup's outer window view and, when its layout params are window params, turns on
     * dimming and pushes the change with updateViewLayout. With no container or other params it
     * does nothing.
     */
    private void applyDimBehind(PopupWindow popupWindow) {
        View container = getPopupContainerView(popupWindow);

        if (container != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (windowManager != null && layoutParams instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams p = (WindowManager.LayoutParams) layoutParams;
                p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 뒤 배경 흐림
                p.dimAmount = 0.6f; // 0.0~1.0
                // Changing the params object alone has no visible effect; the window manager must
                // be told to re-apply them.
                windowManager.updateViewLayout(container, layoutParams);
            }
        }
    }

    /**
     * Height for the popup list. If maxHeight is positive it caps the full list height, e.g. 5
     * items of 48px give 240, and a maxHeight of 200 gives 200. With no adapter or no positive
     * maxHeight the list wraps its content.
     */
    private int computeDropdownHeight() {
        if (adapter == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (maxHeight > 0) {
            int itemsHeight = adapter.getCount() * itemHeight;
            return Math.min(maxHeight, itemsHeight);
        }

        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Walks two parents up from the list view to reach the window-level view that holds the popup.
     * Any exception on the way, such as a missing parent, yields null, which applyDimBehind treats
     * as nothing to dim.
     */
    private View getPopupContainerView(PopupWindow popupWindow) {
        try {
            View content = popupWindow.getContentView();
            if (content == null) return null;

            View rootView = (View) content.getParent();
            return (View) rootView.getParent();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shared by both constructors. It sets the arrow as the end drawable, builds the list and
     * popup, wires click and dismiss handling, and reads the screen width once.
     */
    private void initialize(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.windowExpandInfo = new PopupWindowExpandInfo(0, 0);

        Drawable buttonBackground = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_cart_dropdown_arrow, null);

        itemLeftPadding = getResources().getDimensionPixelSize(com.telvilia.mobile.design.R.dimen.dc_btn_dropdown_item_left_padding);
        itemHeight = getResources().getDimensionPixelSize(com.telvilia.mobile.design.R.dimen.dc_btn_dropdown_item_layout_height);

        setCompoundDrawablesWithIntrinsicBounds(null, null, buttonBackground, null);

        listView = new ListView(context);
        listView.setId(getId());
        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        // Handles a row pick; clicks before an adapter is set are ignored.
        ClickHookDispatcher.setOnItemClickListener(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter == null) {
                    return;
                }

                selectedIndex = position;
                // Cleared before dismissPopup so the dismiss listener below does not also report
                // onNothingSelected.
                popupShowing = false;

                Object item = adapter.getItem(position);
                adapter.setSelectedPosition(position);
                setText(item.toString());

                dismissPopup();

                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(CartDropdownButton.this, position, id, item);
                }
            }
        });

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setOutsideTouchable(true);
        // Focusable and outside-touchable together let a tap outside the list close the popup,
        // which then runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(8);
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), com.telvilia.mobile.design.R.drawable.dc_btn_dropdown_popup_bg, null));
        // Runs for every dismissal, including the one a row click triggers, so only the
        // popupShowing flag tells a pick apart from a plain close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupShowing && onItemSelectedListener != null) {
                    onItemSelectedListener.onNothingSelected(CartDropdownButton.this);
                }
            }
        });

        // If no window manager is found, the metrics stay empty and screenWidth is 0.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        screenWidth = metrics.widthPixels;
    }

    /**
     * Touches toggle the popup only when the button is both enabled and clickable.
     */
    private boolean isInteractable() {
        return isEnabled() && isClickable();
    }

    /**
     * RLUX gets its own background, arrow, blue-gray text and bold type. Any other theme gets the
     * gradient background, the default arrow, gray text and normal type.
     */
    public void applyTheme(Theme theme) {
        Drawable arrowDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_cart_dropdown_arrow, null);
        int textColor = ContextCompat.getColor(context, R.color.rds_gray_800);

        switch (theme) {
            case RLUX:
                setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rlux_cart_rectangle_btn_selector, null));
                arrowDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rlux_ic_cart_dropdown_arrow, null);
                textColor = ContextCompat.getColor(context, R.color.rds_bluegray_1000);

                setTypeface(getTypeface(), Typeface.BOLD);
                break;
            default:
                setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.cart_rectangle_btn_gradient_selector, null));
                setTypeface(getTypeface(), Typeface.NORMAL);
                break;
        }

        setTextColor(textColor);

        // Re-reads the list dimensions so the next onLayout sizes the popup from the current
        // resources.
        itemLeftPadding = getResources().getDimensionPixelSize(com.telvilia.mobile.design.R.dimen.dc_btn_dropdown_item_left_padding);
        itemHeight = getResources().getDimensionPixelSize(com.telvilia.mobile.design.R.dimen.dc_btn_dropdown_item_layout_height);

        setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }

    @Nullable
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * popupShowing is set even when there is no popup or showing fails, so a later dismiss may
     * still report onNothingSelected.
     */
    public void showPopup() {
        popupShowing = true;

        if (popupWindow != null && windowExpandInfo != null) {
            // A positive expanded width overrides the width onLayout set; at 0 the layout width
            // stays.
            if (windowExpandInfo.width > 0) {
                popupWindow.setWidth(windowExpandInfo.width);
            }

            // Any exception from showing or dimming is swallowed, leaving the popup closed or
            // undimmed without error.
            try {
                TouchHookDispatcher.showPopupWindowAtLocation(popupWindow, this, Gravity.CENTER, 0, 0);
                applyDimBehind(popupWindow);
            } catch (Exception e) {
                // ignore.
            }
        }
    }

    /**
     * Sets the popup size before every layout, e.g. a screen width of 720 with 24px padding gives
     * 720 - 48 = 672.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (popupWindow != null) {
            popupWindow.setWidth(screenWidth - (itemLeftPadding * 2));
            popupWindow.setHeight(computeDropdownHeight());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Accepts only the Bundle made by onSaveInstanceState. Text and adapter selection are restored
     * only if an adapter is already set. The parent state is unwrapped before calling super, which
     * expects its own type.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedIndex = bundle.getInt("selectedIdx");
            if (adapter != null) {
                setText(adapter.getItem(selectedIndex).toString());
                adapter.setSelectedPosition(selectedIndex);
            }

            if (bundle.getBoolean("is_popup_showing")) {
                if (popupWindow != null) {
                    // Posted so the popup opens after the current restore pass, not while the view
                    // is being restored.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showPopup();
                        }
                    });
                }
            }

            // Hands super the state it saved itself; passing the Bundle on would not match what it
            // expects.
            state = bundle.getParcelable("state");
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * Wraps the parent state with the selected index and whether the popup is open; the keys must
     * match those read in onRestoreInstanceState.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("state", super.onSaveInstanceState());
        bundle.putInt("selectedIdx", selectedIndex);

        if (popupWindow != null) {
            bundle.putBoolean("is_popup_showing", popupWindow.isShowing());
        } else {
            bundle.putBoolean("is_popup_showing", false);
        }
        return bundle;
    }

    /**
     * Toggles the popup on the release of a touch, but still passes every event to super so normal
     * click handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isInteractable()) {
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    dismissPopup();
                } else {
                    showPopup();
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Adopts the adapter's own selected position even when it is out of range. The text changes
     * only when that position points at a real item.
     */
    public void setAdapter(@NonNull final DropdownButtonAdapter adapter) {
        listView.setAdapter(adapter);

        this.adapter = adapter;

        selectedIndex = adapter.getSelectedPosition();

        if (selectedIndex >= 0 && selectedIndex < adapter.getCount()) {
            setText(adapter.getItem(selectedIndex).toString());
        }
    }

    public void setOnItemSelectedListener(@NonNull final OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Ignored with no adapter or an index outside 0 to count-1. A valid index updates the adapter,
     * the field and the text but does not call the listener.
     */
    public void setSelectedIndex(final int index) {
        if (!(adapter == null || index < 0 || index >= adapter.getCount())) {
            adapter.setSelectedPosition(index);
            selectedIndex = index;
            setText(adapter.getItem(selectedIndex).toString());
        }
    }

    /**
     * Width is given in dp and stored in pixels via Utils.dpToPx, which showPopup then uses
     * directly; offset is stored unchanged.
     */
    public void setWindowExpandInfo(@NonNull final PopupWindowExpandInfo windowExpandInfo) {
        this.windowExpandInfo = new PopupWindowExpandInfo(windowExpandInfo.offset, Utils.dpToPx(getContext(), windowExpandInfo.width));
    }

    /**
     * popup window 확장 정보.
     */
    public static class PopupWindowExpandInfo {
        /**
         * Offset passed through from setWindowExpandInfo; showPopup reads only width.
         */
        final int offset;
        final int width;

        /**
         * @param width  to be set width
         */
        PopupWindowExpandInfo(final int offset, final int width) {
            // The constructor has no access modifier, so only classes in this package can build
            // one.
            this.offset = offset;
            this.width = width;
        }
    }

    /**
     * onItemSelected gets the clicked position, row id and adapter item. onNothingSelected fires
     * when the popup closes without a pick.
     */
    public interface OnItemSelectedListener<T> {

        void onItemSelected(@NonNull CartDropdownButton dropdownButton, int position, long id, @NonNull T item);

        void onNothingSelected(@NonNull CartDropdownButton dropdownButton);
    }
}
