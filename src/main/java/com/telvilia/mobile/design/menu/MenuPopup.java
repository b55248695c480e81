/*
 * Shows a list of menu items in a popup window next to an anchor view, opening toward whichever
 * side has room. create runs init, which reads the screen size, converts fixed dp gaps to pixels
 * and builds the PopupWindow around an inflated RecyclerView. setItems must supply the adapter
 * first, since showAt shows nothing without one. showAt shows the popup once so the content is
 * laid out, then in a runnable posted to the list measures it, picks corner, offsets and
 * animation, and reopens it there. An item click goes to the registered listener and then closes
 * the popup.
 */
package com.telvilia.mobile.design.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;

import java.util.List;

public class MenuPopup {
    private PopupWindow popupWindow;
    private View contentView;
    private RecyclerView recyclerView;

    private int verticalGap = 0;
    private int offsetX;
    private int offsetY;
    /**
     * Screen size is captured only in init, so placement uses the display size at creation time.
     */
    private int screenHeight = 0;
    private int screenWidth = 0;

    /**
     * Set in init to 100dp; added to the content height when deciding whether the popup opens
     * below the anchor.
     */
    private int edgeSpace;
    private int fixedWidth;
    /**
     * Set in init to 320dp; showPopupAt uses it as the upper bound for the popup height.
     */
    private int maxWidth;

    private OnItemClickListener itemClickListener;

    private boolean alignLeft = true;
    private boolean alignTop = true;

    private MenuPopup(Context context) {
        init(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index, IMenuItem menuItem);
    }

    /**
     * X offset from the anchor's left edge. 0 puts the popup's left edge on the anchor's;
     * otherwise the popup's right edge lines up with the anchor's. For example, an anchor 200 wide
     * and a popup 400 wide give -200.
     */
    private int computeX(Rect anchorRect, int width) {
        if (alignLeft) {
            return 0;
        } else {
            return anchorRect.width() - width;
        }
    }

    /**
     * Y offset from the anchor's bottom edge. Below the anchor, the popup starts verticalGap
     * lower. Above it, subtracting anchor height, popup height and gap leaves the popup's bottom
     * verticalGap above the anchor's top; for example, anchor 100, popup 400 and gap 24 give -524.
     */
    private int computeY(Rect anchorRect, int height) {
        if (alignTop) {
            return verticalGap;
        } else {
            return -(anchorRect.height() + height + verticalGap);
        }
    }

    /**
     * Picks the animation matching the corner the popup opens from, so it must run after alignLeft
     * and alignTop are updated.
     */
    private int resolveAnimationStyle() {
        if (alignLeft) {
            if (alignTop) {
                return R.style.Animations_PopupLeftTop;
            }
            return R.style.Animations_PopupLeftBottom;
        } else {
            if (alignTop) {
                return R.style.Animations_PopupRightTop;
            }
            return R.style.Animations_PopupRightBottom;
        }
    }

    private int getDisplayHeight(Display disPlay) {
        Point size = new Point();
        disPlay.getSize(size);
        return size.y;
    }

    private int getDisplayWidth(Display disPlay) {
        Point size = new Point();
        disPlay.getSize(size);
        return size.x;
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        Utils.UnitConverter unitConverter = new Utils.UnitConverter(context);

        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without either service init stops early, leaving popup, content and list null; show then
        // returns at its recyclerView check.
        if (inflater == null || mWindowManager == null) {
            return;
        }

        Display disPlay = mWindowManager.getDefaultDisplay();
        screenWidth = getDisplayWidth(disPlay);
        screenHeight = getDisplayHeight(disPlay);
        verticalGap = unitConverter.dpToPx(8);
        edgeSpace = unitConverter.dpToPx(100);
        maxWidth = unitConverter.dpToPx(320);

        contentView = inflater.inflate(R.layout.dc_menu_content_layout, null);

        popupWindow = new PopupWindow(context);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        recyclerView = contentView.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);

        popupWindow.setElevation(8);

        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.dc_btn_dropdown_popup_bg, null));
    }

    private void applyAdapter(@NonNull final RecyclerView.Adapter adapter) {
        if (recyclerView == null) {
            return;
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Pads only the first item's top and the last item's bottom by verticalGap, and
                // only when the list holds two or more items.
                if (adapter.getItemCount() > 1) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = verticalGap;
                    } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                        outRect.bottom = verticalGap;
                    }
                }
            }
        });
    }

    private void showPopupAt(final View anchor, final Rect anchorRect) {
        int contentHeight = contentView.getHeight();
        contentHeight = Math.min(maxWidth, contentHeight);

        int contentWidth = fixedWidth > 0 ? fixedWidth : contentView.getWidth();

        // Opens below the anchor when its centre lies above the larger of half the screen and
        // content height plus edgeSpace. For example, screen 2000, content 600 and edgeSpace 300
        // give 1000, so an anchor centred at 950 opens below and one at 1200 opens above.
        alignTop = Math.max(screenHeight / 2, contentHeight + edgeSpace) > anchorRect.centerY();
        // Aligns to the anchor's left edge when that edge is in the left half of the screen.
        alignLeft = (screenWidth / 2) > anchorRect.left;

        final int x = computeX(anchorRect, contentWidth);
        final int y = computeY(anchorRect, contentHeight);

        // The showing window is closed first, then shown again below with the new size, position
        // and animation.
        popupWindow.dismiss();

        popupWindow.setWidth(contentWidth);
        popupWindow.setHeight(contentHeight);

        popupWindow.setAnimationStyle(resolveAnimationStyle());
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, anchorRect.left + x + offsetX, anchorRect.bottom + y + offsetY);
    }

    private void show(final View anchor) {
        if (recyclerView == null) {
            return;
        }

        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if ((adapter == null) || (anchor == null)) {
            return;
        }

        popupWindow.setContentView(contentView);

        // Click wiring only applies to adapters implementing IMenuPopupListAdapter. The listener
        // field is read at click time, so a later setOnItemClickListener still takes effect.
        if (adapter instanceof IMenuPopupListAdapter) {
            ((IMenuPopupListAdapter) adapter).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index, IMenuItem menuItem) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, index, menuItem);
                    }
                    dismiss();
                }
            });
        }

        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        final Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        // Show once to lay out the content, then reposition once its size is known
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, anchorRect.left, anchorRect.bottom);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                showPopupAt(anchor, anchorRect);
            }
        });
    }

    /* public 인터페이스 */
    public static MenuPopup create(@NonNull Context context) {
        return new MenuPopup(context);
    }

    public void dismiss() {
        if (!popupWindow.isShowing()) {
            return;
        }

        if (popupWindow.getContentView() == null) {
            return;
        }

        popupWindow.dismiss();
    }

    /**
     * Builds a fresh adapter over the given list on every call and installs it on the list.
     */
    public MenuPopup setItems(@NonNull List<IMenuItem> menuItems) {
        MenuPopupRecyclerAdapter adapter = new MenuPopupRecyclerAdapter(menuItems);

        applyAdapter(adapter);
        return this;
    }

    public MenuPopup setOnItemClickListener(@Nullable OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public MenuPopup showAt(@NonNull View anchor) {
        show(anchor);
        return this;
    }
}
