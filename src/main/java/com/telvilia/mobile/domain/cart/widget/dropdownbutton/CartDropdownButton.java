/*
 * Acts as a dropdown: touching this text view toggles a centered popup list fed by a
 * DropdownButtonAdapter, and the popup dims the background behind it. Picking a row copies that
 * item's text into the button, updates the adapter's selection and informs the listener. The popup
 * and list are built once in init, sized on every layout pass, and the selected index and showing
 * state survive instance-state save and restore. The notifyOnDismiss flag is shared by the
 * row-click and dismiss listeners, so a popup opened through showPopup reports either
 * onItemSelected or onDismissWithoutSelection, never both.
 */
package com.telvilia.mobile.domain.cart.widget.dropdownbutton;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.design.button.DropdownButtonAdapter;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class CartDropdownButton extends AppCompatTextView {
    @NonNull
    private Context context;
    @Nullable
    private DropdownButtonAdapter adapter;
    @NonNull
    private ListView listView;
    @Nullable
    private PopupWindow popupWindow;
    private int itemHeight;
    private int itemLeftPadding;
    /**
     * Screen width in pixels, read once in init; it stays 0 when no WindowManager is available,
     * because a fresh DisplayMetrics starts at zero.
     */
    private int displayWidth;
    /**
     * Cap on popup height in pixels; zero or less lets the popup wrap its content, as
     * getPopupHeight shows.
     */
    private int maxPopupHeight;
    private int selectedIndex;
    @Nullable
    private PopupWindowExpandInfo expandInfo;
    /**
     * True while an open popup should report closing without a pick; showPopup sets it and a row
     * click clears it.
     */
    private boolean notifyOnDismiss;
    @Nullable
    private OnItemSelectedListener itemSelectedListener;

    /**
     * Popup size override; a width above zero replaces the layout-computed width when the popup is
     * shown.
     */
    public static class PopupWindowExpandInfo {
        final int height;
        final int width;

        /**
         * @param height 팝업 확장 높이
         * @param width 팝업 확장 너비
         */
        PopupWindowExpandInfo(final int height, final int width) {
            this.height = height;
            this.width = width;
        }
    }

    public CartDropdownButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CartDropdownButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this.context = context;
        // Starts with zero width, so showPopup keeps the onLayout width until setWindowExpandInfo
        // supplies one.
        expandInfo = new PopupWindowExpandInfo(0, 0);
        Drawable arrowDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_cart_dropdown_arrow, null);
        itemLeftPadding = getResources().getDimensionPixelSize(com.telvilia.mobile.design.R.dimen.dc_btn_dropdown_item_left_padding);
        itemHeight = getResources().getDimensionPixelSize(com.telvilia.mobile.design.R.dimen.dc_btn_dropdown_item_layout_height);

        setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);

        listView = new ListView(context);
        // The list copies the button's id as it stands at construction; a later setId on the
        // button is not carried over.
        listView.setId(getId());
        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final AdapterView<?> parent, @NonNull final View view, final int position, final long id) {
                if (adapter == null) {
                    return;
                }

                // The flag is cleared before dismissPopup so that the dismiss listener does not
                // also report onDismissWithoutSelection for this pick.
                selectedIndex = position;
                notifyOnDismiss = false;
                Object selectedItem = adapter.getItem(position);
                adapter.setSelectedIndex(position);
                setText(selectedItem.toString());
                dismissPopup();

                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(CartDropdownButton.this, position, id, selectedItem);
                }
            }
        });

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setOutsideTouchable(true);
        // With outside touches allowed, a tap outside the popup closes it, which runs the dismiss
        // listener below.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(8);
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), com.telvilia.mobile.design.R.drawable.dc_btn_dropdown_popup_bg, null));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (notifyOnDismiss && itemSelectedListener != null) {
                    itemSelectedListener.onDismissWithoutSelection(CartDropdownButton.this);
                }
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        displayWidth = displayMetrics.widthPixels;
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

    @SuppressLint("RtlHardcoded")
    public void showPopup() {
        // Set before showing, so any later dismissal other than a row click reports
        // onDismissWithoutSelection; it is set even when the popup is null and nothing is shown.
        notifyOnDismiss = true;
        if (popupWindow != null && expandInfo != null) {
            if (expandInfo.width > 0) {
                popupWindow.setWidth(expandInfo.width);
            }
            try {
                // The popup is centered in the window rather than anchored to the button. Dimming
                // follows the show call because it reads layout params from the popup's shown view
                // hierarchy.
                popupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
                dimPopupBackground(popupWindow);
            } catch (Exception ignore) {
                // 팝업 표시 실패는 무시
            }
        }
    }

    private void dimPopupBackground(@NonNull final PopupWindow popupWindow) {
        final View popupView = getPopupDecorView(popupWindow);

        if (popupView != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            ViewGroup.LayoutParams viewLayoutParams = popupView.getLayoutParams();
            if (wm != null && viewLayoutParams instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) viewLayoutParams;
                // Adds the dim flag to the popup's own window params and pushes them back through
                // WindowManager; dimAmount runs from 0 (no dimming) to 1 (fully dark).
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.6f;
                wm.updateViewLayout(popupView, layoutParams);
            }
        }
    }

    private boolean isEnabledAndClickable() {
        return isEnabled() && isClickable();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (popupWindow != null) {
            // Runs before super on every layout pass: for example, a 1080 px display with 48 px
            // padding gives 1080 - 96 = 984 px. A positive expandInfo width still overrides this
            // in showPopup.
            popupWindow.setWidth(displayWidth - (itemLeftPadding * 2));
            popupWindow.setHeight(getPopupHeight());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onRestoreInstanceState(@Nullable Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The keys match those written in onSaveInstanceState; the label and adapter selection
            // are restored only if an adapter is already set.
            selectedIndex = bundle.getInt("selectedIdx");
            if (adapter != null) {
                setText(adapter.getItem(selectedIndex).toString());
                adapter.setSelectedIndex(selectedIndex);
            }

            if (bundle.getBoolean("is_popup_showing") && popupWindow != null) {
                // Reopening is posted to the view's message queue, so it runs after this restore
                // call returns rather than during it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        showPopup();
                    }
                });
            }
            // Unwraps the superclass state nested by onSaveInstanceState; state that is not a
            // Bundle passes to super unchanged.
            state = bundle.getParcelable("state");
        }
        super.onRestoreInstanceState(state);
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is wrapped under "state" so that onRestoreInstanceState can unwrap
        // it before calling super.
        bundle.putParcelable("state", super.onSaveInstanceState());
        bundle.putInt("selectedIdx", selectedIndex);
        if (popupWindow != null) {
            bundle.putBoolean("is_popup_showing", popupWindow.isShowing());
        } else {
            bundle.putBoolean("is_popup_showing", false);
        }
        return bundle;
    }

    private int getPopupHeight() {
        if (adapter == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (maxPopupHeight > 0) {
            // For example, 8 items at 120 px total 960; with a 600 px cap the popup gets 600,
            // while 3 items would get 360.
            int totalItemHeight = adapter.getCount() * itemHeight;
            return Math.min(maxPopupHeight, totalItemHeight);
        }

        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    private View getPopupDecorView(@NonNull final PopupWindow popupWindow) {
        View popupView = null;
        try {
            // Walks two parents up on Marshmallow or later and one parent before that, to reach
            // the view whose layout params belong to the popup window.
            if (VersionUtils.isMarshmallowOrLater()) {
                popupView = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                popupView = (View) popupWindow.getContentView().getParent();
            }
        } catch (Exception ignore) {
            // NullPointException 발생 가능.
        }

        return popupView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Toggles only on finger lift and only when the button is enabled and clickable; the event
        // still goes to super so normal click and press handling run.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabledAndClickable()) {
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

    public void setAdapter(@NonNull DropdownButtonAdapter adapter) {
        // The selection is taken from the adapter itself. An out-of-range index still lands in
        // selectedIndex but leaves the text unchanged.
        this.listView.setAdapter(adapter);
        this.adapter = adapter;
        selectedIndex = adapter.getSelectedIndex();
        if ((selectedIndex >= 0 && selectedIndex < adapter.getCount())) {
            setText(adapter.getItem(selectedIndex).toString());
        }
    }

    public void setOnItemSelectedListener(@NonNull OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * 드롭다운 버튼의 선택된 아이템을 변경한다.
     * 설정한 index가 범위를 넘어도 아무 처리도 하지 않는다.
     * 필요하다면 상위 컴포넌트에서 range를 체크하여 호출해야 한다.
     *
     * @param selectedIndex set할 index
     */
    public void setSelectedIndex(int selectedIndex) {
        if (adapter == null) {
            return;
        }

        if (selectedIndex < 0 || selectedIndex >= adapter.getCount()) {
            return;
        }

        // The adapter, the field and the label are updated together, so getSelectedIndex and the
        // displayed text agree with the list's highlight.
        adapter.setSelectedIndex(selectedIndex);
        this.selectedIndex = selectedIndex;
        setText(adapter.getItem(selectedIndex).toString());
    }

    public void setWindowExpandInfo(@NonNull PopupWindowExpandInfo expandInfo) {
        // Only the width is converted from dp to pixels here, so callers pass dp; the height is
        // stored as given.
        this.expandInfo = new PopupWindowExpandInfo(expandInfo.height, Utils.dpToPx(getContext(), expandInfo.width));
    }

    /**
     * T is the type of the item object that the button hands on from adapter.getItem for the
     * clicked position.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(@NonNull final CartDropdownButton view, final int position, final long id, @NonNull final T item);
        void onDismissWithoutSelection(@NonNull final CartDropdownButton view);
    }
}
