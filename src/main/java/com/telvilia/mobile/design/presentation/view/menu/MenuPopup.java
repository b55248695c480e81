/*
 * A dropdown menu shown in a PopupWindow whose content is a RecyclerView list. Callers chain
 * create, withItems or withItemsAndTheme, optionally setOnItemClickListener, and then show. init
 * reads the screen size and prepares the window, setupAdapter installs the adapter and the edge
 * spacing, and showAtView opens the popup under the anchor and then reopens it at a corrected
 * place once the content is laid out. updatePosition sets the isLeft and isTop flags, which the
 * offset and animation helpers read, so they must be computed before those helpers run.
 */
package com.telvilia.mobile.design.presentation.view.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.design.menu.IMenuItem;
import com.telvilia.mobile.design.menu.IMenuPopupListAdapter;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import java.util.List;

/**
 *
 * 공통 메뉴 드롭다운 팝업
 *
 */
public class MenuPopup {

    /**
     * The gap in pixels between the anchor and the popup, also used as extra space above the first
     * row and below the last. It is 8dp from init, or 12dp when the theme is RLUX.
     */
    private int margin;
    /**
     * The display size in pixels, read once in init and used to judge which half of the screen the
     * anchor lies in.
     */
    private int screenHeight;
    private int screenWidth;
    private int minHeight;
    private int maxWidth;
    /**
     * These are added to the final x and y in updatePosition. They start at 0.
     */
    private int offsetX;
    private int offsetY;
    /**
     * When positive, this replaces the measured content width in updatePosition.
     */
    private int width;

    /**
     * isLeft aligns the popup's left edge with the anchor, and isTop places the popup below the
     * anchor. updatePosition recomputes both each time it runs.
     */
    private boolean isLeft;
    private boolean isTop;

    private OnItemClickListener itemClickListener;
    private View contentView;
    private PopupWindow popupWindow;

    private RecyclerView recyclerView;
    private Theme theme = Theme.COUPANG;

    // Add item click handler
    public interface OnItemClickListener {
        void onItemClick(View view, int position, IMenuItem item);
    }

    /**
     * Instances come only from create. If init returns early, popupWindow and recyclerView stay
     * null.
     */
    private MenuPopup(Context parent) {
        this.margin = 0;
        this.screenHeight = 0;
        this.screenWidth = 0;
        this.isLeft = true;
        this.isTop = true;

        init(parent);
    }

    // Popup window dynamic position update
    private void updatePosition(View anchorView, Rect rect) {
        int height = Math.min(maxWidth, contentView.getHeight());
        int width = (this.width > 0 ) ? this.width : contentView.getWidth();

        // check popup window position (left/right, top/bottom)
        isTop = (Math.max(screenHeight / 2, minHeight + height) > rect.centerY());
        // An anchor whose left edge lies in the left half of the screen opens left-aligned. Any
        // other anchor opens right-aligned.
        isLeft = (screenWidth / 2) > rect.left;

        int popupHorizontalOffset = horizontalOffset(rect, width);
        int popupVerticalOffset = verticalOffset(rect, height);

        // The window is closed first so the new width, height and animation are used when it is
        // shown again at the computed spot.
        popupWindow.dismiss();
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setAnimationStyle(getAnimationStyle());

        // Take an anchor spanning 1500 to 1600 with margin 24 and height 300. Below, y is
        // 1600+24=1624. Above, y is 1600-(100+300+24)=1176, so the popup ends at 1476, which is
        // 24px above the anchor's top.
        TouchHookDispatcher.showPopupWindowAtLocation(popupWindow, anchorView, Gravity.START | Gravity.TOP,
                rect.left + popupHorizontalOffset + offsetX,
                rect.bottom + popupVerticalOffset + offsetY);
    }

    /**
     * For example, a right-aligned 500px popup under a 200px anchor gets -300, so the two right
     * edges line up.
     */
    private int horizontalOffset(Rect rect, int width) {
        /*  Left aligned : In this case, the horizontal offset is fixed
            Right aligned : offset distance to make the right edge of the popup coincide
         */
        return isLeft ? 0 : rect.width() - width;
    }

    private int verticalOffset(Rect rect, int height) {
        /*  Top aligned : offset down by the margin below the anchor
            Bottom aligned : offset up above the anchor by the popup height plus the margin
         */
        return isTop ? margin : -(rect.height() + height + margin);
    }

    /**
     * Picks one of four animation styles, one for each isLeft/isTop combination.
     */
    private int getAnimationStyle() {
        return isLeft ?
                (isTop ? R.style.Animations_PopupLeftTop : R.style.Animations_PopupLeftBottom) :
                (isTop ? R.style.Animations_PopupRightTop : R.style.Animations_PopupRightBottom);
    }

    /**
     * Fills a Point from Display.getSize and returns its y; getDisplayWidth returns x the same
     * way.
     */
    private int getDisplayHeight(final Display display) {
        final Point size = new Point();
        display.getSize(size);

        return size.y;
    }

    private int getDisplayWidth(final Display display) {
        final Point size = new Point();
        display.getSize(size);

        return size.x;
    }

    /**
     * Converts dp sizes to pixels and configures the popup to be focusable and closed by outside
     * touches. If either system service is missing it returns early, leaving every view null.
     */
    private void init(Context parent) {
        Utils.UnitConverter unitConverter = new Utils.UnitConverter(parent);
        WindowManager windowManager = (WindowManager)parent.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater)parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater == null || windowManager == null) {
            // No Crash
            return;
        }

        Display display = windowManager.getDefaultDisplay();

        screenWidth = getDisplayWidth(display);
        screenHeight = getDisplayHeight(display);

        margin = unitConverter.toPixels(8);
        minHeight = unitConverter.toPixels(100);
        maxWidth = unitConverter.toPixels(320);

        // The content is inflated without a parent and attached only when showAtView sets it as
        // the popup's content.
        contentView = inflater.inflate(R.layout.dc_menu_content_layout, null);
        popupWindow = new PopupWindow(parent);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        recyclerView = (RecyclerView)contentView.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        popupWindow.setElevation(8);
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(parent.getResources(), R.drawable.dc_btn_dropdown_popup_bg, null));
    }

    /**
     * Installs the adapter and a decoration that adds the margin above the first row and below the
     * last. This happens only when there are at least two rows, so a single row gets no extra
     * spacing.
     */
    @SuppressWarnings("rawtypes")
    private void setupAdapter(final RecyclerView.Adapter adapter) {

        if (recyclerView == null) {
            // No Crash
            return;
        }

        // The theme is checked before the decoration reads margin, so under RLUX the 12dp value
        // applies to both the row spacing and the gap from the anchor.
        if (theme == Theme.RLUX) {
            margin = ContextExtensionKt.dpToPxRounded(recyclerView.getContext(), 12);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (adapter.getItemCount() > 1) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = margin;
                    } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                        outRect.bottom = margin;
                    }
                }
            }
        });
    }

    /**
     * Does nothing when there is no list, no adapter or no anchor. The popup must therefore be
     * given items before show.
     */
    private void showAtView(final View view) {

        if (recyclerView == null) {
            // No Crash
            return;
        }

        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || view == null) {
            // No Crash
            return;
        }

        popupWindow.setContentView(contentView);

        // Only adapters that implement IMenuPopupListAdapter get the wrapper. A selection calls
        // the caller's listener, if any, and then closes the popup.
        if (adapter instanceof IMenuPopupListAdapter) {
            ((IMenuPopupListAdapter)adapter).setOnItemSelectedListener(new OnItemClickListener() {
                public void onItemClick(View view, int position, IMenuItem item) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position, item);
                    }
                    dismiss();
                }
            });
        }

        // Show below the anchor first, then reposition once the content is measured
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);

        // The anchor's bounds in screen coordinates. The same Rect is passed to updatePosition so
        // both placements share one reference point.
        final Rect rect = new Rect(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
        TouchHookDispatcher.showPopupWindowAtLocation(popupWindow, view, Gravity.START | Gravity.TOP, rect.left, rect.bottom);

        // Posting waits until the list has been laid out, so contentView reports its real height
        // and width rather than 0 when updatePosition reads them.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updatePosition(view, rect);
            }
        });
    }

    /**
     *
      * @param parent: Context
     * @return MenuPopup Instance
     */
    public static MenuPopup create(final Context parent) {
        return new MenuPopup(parent);
    }

    /**
     *
     * Set menu list data(List<IMenuItem>)
     *
     * @param menuItems
     * @return MenuPopup Instance
     */
    @SuppressWarnings("rawtypes")
    public MenuPopup withItems(final List menuItems) {
        setupAdapter(new MenuPopupRecyclerAdapter(menuItems));
        return this;
    }

    /**
     *
     * Set menu list data(List<IMenuItem>)
     *
     * @param menuItems
     * @param theme
     * @return MenuPopup Instance
     */
    @SuppressWarnings("rawtypes")
    public MenuPopup withItemsAndTheme(final List menuItems, final Theme theme) {
        // The theme is stored before setupAdapter so the RLUX margin check sees it.
        this.theme = theme;
        setupAdapter(new MenuPopupRecyclerAdapter(menuItems, theme));
        return this;
    }

    /**
     * Add click handler
     *
     * @param listener
     * @return MenuPopup Instance
     */
    public MenuPopup setOnItemClickListener(final OnItemClickListener listener) {
        // The wrapper in showAtView reads this field when an item is selected, so it may be set
        // before or after show.
        itemClickListener = listener;
        return this;
    }

    /**
     * Show the dropdown popup at anchor view
     *
     * @param anchorView
     * @return MenuPopup Instance
     */
    public MenuPopup show(final View anchorView) {
        showAtView(anchorView);
        return this;
    }

    /**
     * Dismiss the dropdown
     */
    public void dismiss() {
        // These checks make dismiss do nothing when the popup is not showing or has no content
        // yet.
        if (popupWindow.isShowing() && popupWindow.getContentView() != null) {
            popupWindow.dismiss();
        }
    }
}
