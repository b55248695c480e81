/*
 * Turns an ImageView into a button that, when clicked, opens a full-screen translucent Dialog
 * holding a vertical menu of ActionItems placed next to the button. Items come from addMenuItems,
 * and on the first opening the button itself is appended as a trigger item carrying its own
 * drawable; each opening builds a new ActionItemLayout from that shared list. The layout chooses
 * left or right alignment and upward or downward opening from where the button sits on screen,
 * slides the rows out from the button and rotates the trigger icon. Closing plays the reverse
 * animation and, when it ends, calls onDismiss, which dismisses the dialog. In search-category
 * mode, row clicks report categories to a MapFilterClickListener and toggle a selected state kept
 * in selectedFlags across openings.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.listener.MapFilterClickListener;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionMenu extends android.widget.ImageView implements
        View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Menu entries in display order; the trigger item is appended after the entries added so far
     * on the first opening, and nothing here removes entries.
     */
    private List<ActionItem> items = new ArrayList<ActionItem>();
    /**
     * The trigger item, built lazily by createMenuLayout; non-null means it has already been added
     * to items.
     */
    private ActionItem actionItem;
    /**
     * Created on the first click and reused for every later opening.
     */
    private Dialog dialog;
    /**
     * Selected state per list position in category mode, sized to the added items plus one slot
     * for the trigger; it outlives each layout because rows read and write it by index.
     */
    private boolean[] selectedFlags;
    private boolean searchCategoryType;
    private MapFilterClickListener filterClickListener;

    public FloatingActionMenu(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setupClickHook();
    }

    public FloatingActionMenu(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupClickHook();
    }

    /**
     * Returns a fresh layout for one opening, building the trigger item only once from the
     * button's drawable and, in category mode, a label from resources. Passing this as both anchor
     * and dismiss listener ties the layout's position to the button and its close callback to
     * onDismiss.
     */
    private ViewGroup createMenuLayout() {
        if (null == this.actionItem) {
            if (searchCategoryType) {
                this.actionItem = new ActionItem.Builder().setIcon(getDrawable()).setLabel(getContext().getResources().getString(R.string.choose_icon_by_tab)).build();
            } else {
                this.actionItem = new ActionItem.Builder().setIcon(getDrawable()).build();
            }

            this.items.add(actionItem);
        }
        return new ActionItemLayout(getContext(), items, this, this);
    }

    /**
     * Both constructors register this view as its own click listener through the click hook
     * dispatcher, so a tap on the button reaches onClick.
     */
    private void setupClickHook() {
        ClickHookDispatcher.setOnClickListener(this, this);
    }

    /**
     * Appends the items and replaces selectedFlags, resetting every slot to false. If the menu has
     * already been opened, the trigger is already in items, so new entries land after it.
     */
    public void addMenuItems(final List<ActionItem> actionItems) {
        if (CollectionUtil.isNotEmpty(actionItems)) {
            this.items.addAll(actionItems);
            // The extra slot is for the trigger item that createMenuLayout appends last.
            this.selectedFlags = new boolean[actionItems.size() + 1];
        }
    }

    @Override
    public void onClick(final View v) {
        if (null == this.dialog) {
            this.dialog = new Dialog(getContext(), R.style.CoupangTheme_Translucent_NoTitleBar);
            if (dialog.getWindow() != null) {
                // Semi-transparent black, with alpha 0xCC in ARGB, behind the menu.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(WidgetUtil.parseColor("#CC000000")));
            }
        }

        // A layout is built and shown only while the dialog is closed, so taps while it is open do
        // nothing here; setContentView replaces the previous opening's layout.
        if (!this.dialog.isShowing()) {
            this.dialog.setContentView(createMenuLayout(), new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            TouchHookDispatcher.showDialog(this.dialog);
        }
    }

    /**
     * ActionItemLayout calls this with a null argument when its close animation ends or a row with
     * a click listener is tapped; the argument is ignored and the held dialog is dismissed.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (null != this.dialog) {
            this.dialog.dismiss();
        }
    }

    public void setMapFilterClickListener(MapFilterClickListener mapFilterClickListener) {
        this.filterClickListener = mapFilterClickListener;
    }

    /**
     * Read when rows are built and again when they are clicked, so it changes labels, margins and
     * rotation from the next opening on.
     */
    public void setSearchCategoryType(boolean flag) {
        this.searchCategoryType = flag;
    }

    /**
     * Plain data for one row; imageResId and labelResId use 0 for unset, a non-null icon replaces
     * imageResId, and a non-zero labelResId replaces label.
     */
    public static class ActionItem {
        public int imageResId;
        public Drawable icon;
        public OnClickListener clickListener;
        public String label;
        public int labelResId;
        public MapCategoryTypeVO category;

        /**
         * Copies every stored field into a new ActionItem on build; fields never set keep their
         * Java defaults of null or 0.
         */
        public static class Builder {
            int imageResId;
            Drawable icon;
            OnClickListener clickListener;
            String label;
            int labelResId;
            MapCategoryTypeVO category;

            public Builder setImageResId(final int resId) {
                this.imageResId = resId;
                return this;
            }

            public Builder setCategory(final MapCategoryTypeVO category) {
                this.category = category;
                return this;
            }

            public Builder setIcon(final Drawable icon) {
                this.icon = icon;
                return this;
            }

            public Builder setLabel(final String text) {
                this.label = text;
                return this;
            }

            public ActionItem build() {
                final ActionItem item = new ActionItem();
                item.imageResId = this.imageResId;
                item.icon = this.icon;
                item.clickListener = this.clickListener;
                item.label = this.label;
                item.labelResId = this.labelResId;
                item.category = this.category;
                return item;
            }
        }
    }

    /**
     * One opened menu: a full-size FrameLayout whose single child is a vertical container of rows
     * placed against the anchor. Every placement flag is settled in the constructor from the
     * anchor's screen rectangle, before any row is created.
     */
    class ActionItemLayout extends FrameLayout {
        /**
         * Anchor bounds in screen pixels, shifted up by contentTopOffset when the menu opens
         * downward.
         */
        private Rect anchorRect;
        private DialogInterface.OnDismissListener dismissListener;
        private List<ActionItem> items = new ArrayList<ActionItem>();
        /**
         * True when the anchor's bottom is above the screen's vertical midpoint; rows then grow
         * downward and are inserted in reverse order.
         */
        private boolean openDown;
        private LinearLayout container;
        /**
         * Window y of the root content view, taken only when opening downward.
         */
        private int contentTopOffset;
        /**
         * Set once a close animation starts, so later outside touches do not start another one.
         */
        private boolean isHidden;
        /**
         * True when the anchor's left edge is past the middle of the screen width.
         */
        private boolean alignRight;

        public ActionItemLayout(final Context context, final List<ActionItem> items,
                                final View anchor, final DialogInterface.OnDismissListener dismissListener) {
            super(context);
            this.items = items;
            this.dismissListener = dismissListener;
            // Must run before the layout params below, because it sets openDown and
            // contentTopOffset, which they read.
            this.anchorRect = computeAnchorRect(anchor);

            // For example, a width of 1080 and an anchor left of 900 give alignRight, and an
            // anchor right of 1040 then gives a rightMargin of 40.
            if (anchorRect.left > (DeviceInfoUtil.getScreenWidth(context) / 2)) {
                this.alignRight = true;
            }

            this.container = new LinearLayout(context);
            final LayoutParams menuLayoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            if (alignRight) {
                menuLayoutParams.gravity = (this.openDown ? Gravity.TOP : Gravity.BOTTOM) | Gravity.RIGHT;
                menuLayoutParams.rightMargin = DeviceInfoUtil.getScreenWidth(context) - anchorRect.right;
            } else {
                menuLayoutParams.gravity = (this.openDown ? Gravity.TOP : Gravity.BOTTOM) | Gravity.LEFT;
                menuLayoutParams.leftMargin = anchorRect.left;
            }
            // Opening downward pins the container's top to the anchor's top; otherwise its bottom
            // is pinned to the anchor's bottom. For example, a screen height of 1920 and an anchor
            // bottom of 1800 give a bottomMargin of 120.
            if (this.openDown) {
                menuLayoutParams.topMargin = anchorRect.top;
            } else {
                menuLayoutParams.bottomMargin = DeviceInfoUtil.getScreenHeight(context) - anchorRect.bottom;
            }
            this.container.setLayoutParams(menuLayoutParams);
            this.container.setOrientation(LinearLayout.VERTICAL);
            addView(this.container);

            populateItems();
        }

        /**
         * Opening downward inserts each row at index 0, reversing the list so the trigger, last in
         * items, sits at the top beside the anchor. Otherwise the rows are appended and the
         * trigger ends up at the bottom, again beside the anchor.
         */
        private void populateItems() {
            final int count = this.items.size();
            for (int i = 0; i < count; ++i) {
                final ActionItem item = this.items.get(i);
                if (this.openDown) {
                    this.container.addView(createItemView(item, i), 0);
                } else {
                    this.container.addView(createItemView(item, i));
                }
            }
            startMenuAnimation(true);
        }

        /**
         * Inflates one row and sets its gravity, spacing, click handling, icon, label, category
         * styling and end padding; index is the item's position in items and keys selectedFlags.
         */
        private View createItemView(final ActionItem item, final int index) {
            final View itemLayout = View.inflate(getContext(), R.layout.common_view_menu_floating, null);

            if (alignRight) {
                ((LinearLayout) itemLayout).setGravity(Gravity.RIGHT);
            }

            // The 12dp gap goes below each row when opening downward and above it otherwise.
            if (this.openDown) {
                itemLayout.findViewById(R.id.menu_item_layout).setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 12));
            } else {
                itemLayout.findViewById(R.id.menu_item_layout).setPadding(0, Dp.convertToPixels(getContext(), 12), 0, 0);
            }
            ClickHookDispatcher.setOnClickListener(itemLayout.findViewById(R.id.menu_item_layout), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In category mode, a row with a category reports it and toggles its selected
                    // state, storing it so the next opening shows the same state; a row without
                    // one, such as the trigger, closes the menu. Otherwise, a row with a listener
                    // dismisses the dialog at once, with no animation, before calling that
                    // listener, and any other row closes with animation.
                    if (searchCategoryType) {
                        if (item.category != null) {
                            if (filterClickListener != null) {
                                filterClickListener.onClickFilter(item.category);
                            }
                            boolean currentState = itemLayout.isSelected();
                            itemLayout.setSelected(!currentState);
                            selectedFlags[index] = !currentState;
                        } else {
                            startMenuAnimation(false);
                        }
                    } else {
                        if (null != item.clickListener) {
                            ActionItemLayout.this.dismissListener.onDismiss(null);
                            item.clickListener.onClick(v);
                        } else {
                            startMenuAnimation(false);
                        }
                    }
                }
            });

            ImageView iconView = (ImageView) itemLayout.findViewById(R.id.menu_item_image);
            // imageResId is applied first, so a non-null icon replaces it.
            if (item.imageResId != 0) {
                iconView.setImageResource(item.imageResId);
            }
            if (null != item.icon) {
                iconView.setImageDrawable(item.icon);
            }
            TextView labelText;
            // With right alignment the label sits to the left of the icon and the right-hand label
            // is hidden; otherwise the reverse.
            if (alignRight) {
                labelText = (TextView) itemLayout.findViewById(R.id.menu_left_label_text);
                itemLayout.findViewById(R.id.menu_right_label_text).setVisibility(View.GONE);
            } else {
                labelText = (TextView) itemLayout.findViewById(R.id.menu_right_label_text);
                itemLayout.findViewById(R.id.menu_left_label_text).setVisibility(View.GONE);
            }

            if (null != item.label) {
                labelText.setText(item.label);
            }
            if (item.labelResId != 0) {
                labelText.setText(getResources().getString(item.labelResId));
            }

            // Category styling uses a 13sp bold label plus 13dp icon and 6dp label margins on the
            // aligned side; the last row, the trigger, gets zero margins. It also restores the
            // stored selected state.
            if (searchCategoryType) {
                labelText.setTextSize(13);
                labelText.setTypeface(null, Typeface.BOLD);
                MarginLayoutParams layoutParams = (MarginLayoutParams) labelText.getLayoutParams();
                MarginLayoutParams imageViewParams = (MarginLayoutParams) iconView.getLayoutParams();
                if (alignRight) {
                    int iconRightMargin = Dp.convertToPixels(getContext(), 13);
                    int labelRightMargin = Dp.convertToPixels(getContext(), 6);
                    if (index == items.size() - 1) {
                        iconRightMargin = 0;
                        labelRightMargin = 0;
                    }
                    imageViewParams.setMargins(0, 0, iconRightMargin, 0);
                    layoutParams.setMargins(0, 0, labelRightMargin, 0);
                } else {
                    int iconLeftMargin = Dp.convertToPixels(getContext(), 13);
                    int labelLeftMargin = Dp.convertToPixels(getContext(), 6);
                    if (index == items.size() - 1) {
                        iconLeftMargin = 0;
                        labelLeftMargin = 0;
                    }
                    imageViewParams.setMargins(iconLeftMargin, 0, 0, 0);
                    layoutParams.setMargins(labelLeftMargin, 0, 0, 0);
                }
                labelText.setLayoutParams(layoutParams);
                iconView.setLayoutParams(imageViewParams);
                itemLayout.setSelected(selectedFlags[index]);
            }

            // The first listed item gets its dummy padding on the side away from the anchor: it is
            // the bottom row when opening downward and the top row otherwise.
            if (index == 0) {
                if (openDown) {
                    itemLayout.findViewById(R.id.dummy_bottom_padding).setVisibility(View.VISIBLE);
                } else {
                    itemLayout.findViewById(R.id.dummy_padding).setVisibility(View.VISIBLE);
                }
            }

            return itemLayout;
        }

        /**
         * Plays the open or close animation. The work is posted to the view's queue, so it runs
         * after the current call returns rather than inside the constructor.
         */
        private void startMenuAnimation(final boolean open) {
            this.isHidden = !open;
            post(new Runnable() {
                @Override
                public void run() {
                    // Every row except the trigger slides: indices count down to 1 when opening
                    // downward and up to count minus 2 otherwise, skipping the row beside the
                    // anchor each time.
                    if (openDown) { //from bottom to top
                        for (int i = container.getChildCount() - 1; i > 0; i--) {
                            animateChild(i, open);
                        }
                    } else {
                        for (int i = 0; i < container.getChildCount() - 1; i++) {
                            animateChild(i, open);
                        }
                    }
                    float startIconDegree;
                    float endIconDegree;
                    // The trigger icon turns 225 degrees in normal mode and a full 360 in category
                    // mode; fillAfter holds it at the end angle.
                    if (!searchCategoryType) {
                        startIconDegree = open ? 0.0f : 225.0f;
                        endIconDegree = open ? 225.0f : 0.0f;
                    } else {
                        startIconDegree = open ? 0.0f : 360.0f;
                        endIconDegree = open ? 360.0f : 0.0f;
                    }
                    final Animation iconRotate = new RotateAnimation(startIconDegree, endIconDegree,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    iconRotate.setInterpolator(new FastOutSlowInInterpolator());
                    iconRotate.setDuration(250);
                    iconRotate.setFillAfter(true);
                    iconRotate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (!open) {
                                dismissListener.onDismiss(null);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The trigger row is child 0 when opening downward and the last child
                    // otherwise.
                    if (openDown) {
                        container.getChildAt(0).findViewById(R.id.menu_item_image).startAnimation(iconRotate);
                    } else {
                        (container.getChildAt(container.getChildCount() - 1).findViewById(R.id.menu_item_image)).startAnimation(iconRotate);
                    }
                }
            });
        }

        /**
         * Slides one row vertically from the anchor to its laid-out position and slides its label
         * in from, or out to, the side. When opening upward, the offset is the gap from the row's
         * bottom to the anchor's bottom: a row with top 1500, height 150 and anchor bottom 1800
         * moves from 150 px down to 0.
         */
        private void animateChild(final int index, final boolean open) {
            final View child = container.getChildAt(index);
            final int[] itemCoords = new int[2];
            child.getLocationOnScreen(itemCoords);

            final int fromYDelta;
            final int toYDelta;

            if (openDown) {
                fromYDelta = (open ? anchorRect.bottom - (itemCoords[1] + this.contentTopOffset) : 0);
                toYDelta = (open ? 0 : anchorRect.bottom - (itemCoords[1] + this.contentTopOffset));
            } else {
                fromYDelta = (open ? anchorRect.bottom - (itemCoords[1] + child.getHeight()) : 0);
                toYDelta = (open ? 0 : anchorRect.bottom - (itemCoords[1] + child.getHeight()));
            }
            // Opening overshoots slightly before settling; closing eases with no overshoot.
            final Interpolator interpolator = (open ? new OvershootInterpolator() : new FastOutSlowInInterpolator());

            final Animation itemTranslate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.ABSOLUTE,
                    fromYDelta, Animation.ABSOLUTE, toYDelta);
            itemTranslate.setDuration(250);
            itemTranslate.setInterpolator(interpolator);
            child.startAnimation(itemTranslate);

            TextView labelView;
            int fromDelta;
            int toDelta;
            // Label offsets are in parent widths: right-aligned labels enter from one width to the
            // right and left-aligned ones from one width to the left, and closing reverses this.
            if (alignRight) {
                labelView = (TextView) child.findViewById(R.id.menu_left_label_text);
                fromDelta = (open ? 1 : 0);
                toDelta = (open ? 0 : 1);
            } else {
                labelView = (TextView) child.findViewById(R.id.menu_right_label_text);
                fromDelta = (open ? -1 : 0);
                toDelta = (open ? 0 : -1);
            }
            final Animation labelTranslate =
                    new TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, fromDelta,
                            Animation.RELATIVE_TO_PARENT, toDelta,
                            Animation.RELATIVE_TO_PARENT, 0,
                            Animation.RELATIVE_TO_PARENT, 0);
            labelTranslate.setDuration(250);
            labelTranslate.setInterpolator(new FastOutSlowInInterpolator());
            labelView.startAnimation(labelTranslate);
        }

        /**
         * Returns the anchor's bounds in screen pixels. If its bottom is above half the screen
         * height, it sets openDown and shifts the rect up by the content view's window y, stored
         * as contentTopOffset. Any exception is swallowed and the rect is returned as far as it
         * was set, all zeros if setting failed.
         */
        private Rect computeAnchorRect(final View anchor) {
            final Rect localRect = new Rect();
            try {
                final int[] anchorCoords = new int[2];
                anchor.getLocationOnScreen(anchorCoords);
                localRect.set(
                        anchorCoords[0],
                        anchorCoords[1],
                        anchorCoords[0] + anchor.getWidth(),
                        anchorCoords[1] + anchor.getHeight());
                if (localRect.bottom < DeviceInfoUtil.getScreenHeight(getContext()) / 2) {
                    this.openDown = true;
                    final View contentView = anchor.getRootView().findViewById(android.R.id.content);
                    contentView.getLocationInWindow(anchorCoords);
                    this.contentTopOffset = anchorCoords[1];
                    localRect.offset(0, -this.contentTopOffset);
                }
            } catch (Exception ignore) {
            }
            return localRect;
        }

        /**
         * A press outside the container's bounds starts the close animation, unless one has
         * already begun, and is not consumed; any other touch gets the default handling.
         */
        @Override
        public boolean onTouchEvent(final MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                final Rect containerRect = new Rect();
                container.getHitRect(containerRect);
                if (!containerRect.contains((int) event.getX(), (int) event.getY())) {
                    if (!isHidden) {
                        startMenuAnimation(false);
                    }
                    return false;
                }
            }
            return super.onTouchEvent(event);
        }
    }
}
