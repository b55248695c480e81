/*
 * Assembles an AlertDialog from a fluent Popup whose setters all forward to a private
 * InternalDialogBuilder holding the title, message, up to three buttons, a list adapter or custom
 * view, and listeners. create() runs buildDialog, which inflates a base layout, fills or hides the
 * title and message, and adds the custom view or a ListView built from the adapter. It then
 * creates the dialog and only afterwards inflates and binds the button row, since button clicks
 * need the dialog. The inflated content view is stored on the Popup, so getButton works only after
 * create().
 */
package com.telvilia.mobile.design.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.R;

import java.util.List;

/**
 * 빌더 패턴 형태로 다이얼로그 컴포넌트를 생성
 */
public class Popup {
    /**
     * All configuration lives here. Popup methods just forward to it and return this for chaining.
     */
    private final InternalDialogBuilder builder;

    /**
     * Null until create() runs. buildDialog assigns it and getButton searches it.
     */
    private LinearLayout contentView;

    /**
     * Read only in getButtonLayoutResId, and only for non-text button styles.
     * InternalDialogBuilder defaults it to HORIZONTAL.
     */
    public enum ButtonOrientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Thin DialogInterface wrapper: cancel and dismiss forward to the held AlertDialog.
     */
    public static final class AlertDialogDecorator implements DialogInterface {

        private AlertDialog dialog;

        @Override
        public void cancel() {
            dialog.cancel();
        }

        @Override
        public void dismiss() {
            dialog.dismiss();
        }

        /**
         * Shows through TouchHookDispatcher.showDialog instead of calling dialog.show(), then
         * returns the same dialog.
         */
        public AlertDialog show() {
            TouchHookDispatcher.showDialog(dialog);
            return dialog;
        }

    }

    /**
     * Mutable holder for everything create() needs. A null field means that part of the dialog is
     * left out.
     */
    private static class InternalDialogBuilder {
        private Context context;

        private CharSequence message;
        private CharSequence title;
        private DialogButtonInfo leftButton;
        private DialogButtonInfo middleButton;
        private DialogButtonInfo rightButton;
        private View customView;
        private ListAdapter adapter;
        private boolean cancelable = true;
        private DialogInterface.OnClickListener itemClickListener;

        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnShowListener onShowListener;
        private ButtonOrientation buttonOrientation = ButtonOrientation.HORIZONTAL;

        /**
         * Gates both the button row and the size of the list's margin.
         */
        private boolean hasButtons() {
            return leftButton != null || middleButton != null || rightButton != null;
        }

        private InternalDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Replaces any earlier adapter. The list is built from it only if no custom view has been
         * set by the time create() runs.
         */
        private InternalDialogBuilder setAdapterItems(Object[] items, DialogInterface.OnClickListener clickListener) {
            this.adapter = new SingleChoiceAdapter<>(context, items);
            this.itemClickListener = clickListener;
            return this;
        }

        /**
         * Stamps LEFT onto the caller's DialogButtonInfo, so its listener receives -2. The object
         * itself is mutated, so one info placed in two slots keeps the last slot's code. A null
         * argument throws here.
         */
        private InternalDialogBuilder setLeftButton(DialogButtonInfo buttonInfo) {
            leftButton = buttonInfo;
            leftButton.position = DialogButtonInfo.LEFT;
            return this;
        }

        /**
         * Builds the list used when an adapter is set. A one-pixel divider is added as both header
         * and footer, then removed after the first layout if the list does not need to scroll.
         */
        private ListView createListView() {
            final ListView listView = new ListView(context);
            final View divider = new View(context);
            divider.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
            divider.setBackgroundColor(context.getResources().getColor(R.color.gray_line_bg_03));
            listView.addFooterView(divider);
            listView.addHeaderView(divider);
            listView.setAdapter(adapter);
            listView.setDivider(null);
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            customView = listView;

            // The dialog comes from the list's tag, which buildDialog sets after the dialog is
            // created. Without that tag the listener gets null.
            ClickHookDispatcher.setOnItemClickListener(listView, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    AlertDialog dialog = null;
                    if (parent != null) {
                        final Object obj = parent.getTag();
                        if (obj instanceof AlertDialog) {
                            dialog = (AlertDialog)obj;
                        }
                    }
                    // Converts to an adapter index. While the divider header is present, a tap on
                    // the first item arrives as 1 and becomes 0; once the header is removed the
                    // count is 0 and nothing shifts.
                    position -= listView.getHeaderViewsCount();
                    // The caller's listener runs before the adapter's selection changes.
                    // notifyDataSetChanged then redraws the rows with the new selection.
                    if (itemClickListener != null) {
                        itemClickListener.onClick(dialog, position);
                    }
                    if (adapter instanceof SingleChoiceAdapter) {
                        ((SingleChoiceAdapter)adapter).setSelectedPosition(position);
                        ((SingleChoiceAdapter)adapter).notifyDataSetChanged();
                    }
                }
            });
            // Runs once after the first layout, because the finally block unregisters it even if
            // the body throws.
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        final int position = listView.getLastVisiblePosition();
                        final View view = listView.getChildAt(position);
                        // If the last visible row extends below the list's height, the list
                        // scrolls: the dividers stay and the bottom margin set in buildDialog is
                        // zeroed. Otherwise both dividers are removed.
                        if(view.getBottom() > listView.getHeight()) {
                            listView.setFooterDividersEnabled(true);
                            listView.setHeaderDividersEnabled(true);
                            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)listView.getLayoutParams();
                            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
                            listView.setLayoutParams(params);
                        } else {
                            listView.removeHeaderView(divider);
                            listView.removeFooterView(divider);
                        }
                    } finally {
                        listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            return listView;
        }

        /**
         * Resolves the string immediately. A later setMessage or setMessageResId call overwrites
         * it.
         */
        private InternalDialogBuilder setMessageResId(int resId) {
            message = context.getString(resId);
            return this;
        }

        private InternalDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        private InternalDialogBuilder setMiddleButton(DialogButtonInfo buttonInfo) {
            middleButton = buttonInfo;
            middleButton.position = DialogButtonInfo.MIDDLE;
            return this;
        }

        private InternalDialogBuilder setRightButton(DialogButtonInfo buttonInfo) {
            rightButton = buttonInfo;
            rightButton.position = DialogButtonInfo.RIGHT;
            return this;
        }

        /**
         * A null slot is hidden with GONE rather than left empty.
         */
        private void bindButton(DialogButtonInfo buttonInfo, Dialog dialog, TextView textview) {
            if (buttonInfo == null) {
                textview.setVisibility(View.GONE);
                return;
            }
            buttonInfo.bind(dialog, textview);
        }

        /**
         * Adds nothing when no button is set. Otherwise it inflates one row layout, binds or hides
         * each of the three slots, and appends the row after the content already in the parent.
         */
        private void addButtons(LinearLayout parent, LayoutInflater inflater, Dialog dialog) {
            if (hasButtons()) {
                // Inflated with a null root, so the row's XML layout params are dropped. addView
                // supplies match-parent width and wrap-content height instead.
                LinearLayout buttonLayout = (LinearLayout)inflater.inflate(getButtonLayoutResId(), null);

                bindButton(leftButton, dialog, buttonLayout.findViewById(R.id.dialog_left_button));
                bindButton(middleButton, dialog, buttonLayout.findViewById(R.id.dialog_middle_button));
                bindButton(rightButton, dialog, buttonLayout.findViewById(R.id.dialog_right_button));

                parent.addView(
                        buttonLayout,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        /**
         * TextUtils.isEmpty treats null and zero length alike, so either one hides the view.
         */
        private void setTextOrHide(TextView textView, CharSequence text) {
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        private InternalDialogBuilder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        /**
         * The list and array variants both seed the adapter's selection. setListItems passes -1
         * here.
         */
        private InternalDialogBuilder setSingleChoiceList(List items, final int initialSelectedPosition, DialogInterface.OnClickListener clickListener) {
            this.adapter = new SingleChoiceAdapter<>(context, items, true);
            ((SingleChoiceAdapter)this.adapter).setSelectedPosition(initialSelectedPosition);
            this.itemClickListener = clickListener;
            return this;
        }

        private InternalDialogBuilder setSingleChoiceArray(Object[] items, final int initialSelectedPosition, DialogInterface.OnClickListener clickListener) {
            this.adapter = new SingleChoiceAdapter<>(context, items, true);
            ((SingleChoiceAdapter)this.adapter).setSelectedPosition(initialSelectedPosition);
            this.itemClickListener = clickListener;
            return this;
        }

        private InternalDialogBuilder setTitleResId(int resId) {
            title = context.getString(resId);
            return this;
        }

        private InternalDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Only when the title is not visible, this replaces the message's top margin with 24dp and
         * keeps its other margins.
         */
        private void adjustMessageTopMargin(TextView titleTextView, TextView messageTextView) {
            if (titleTextView.getVisibility() != View.VISIBLE) {
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageTextView.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin,
                        dpToPx(24),
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin);
                messageTextView.setLayoutParams(layoutParams);
            }
        }

        /**
         * Builds a new AlertDialog from the current state without showing it. Callers show the
         * returned dialog.
         */
        private AlertDialog buildDialog(Popup popup) {
            // The builder uses the AppCompat dialog theme through a ContextThemeWrapper. The
            // layouts below are inflated from the unwrapped context.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                    com.google.android.material.R.style.Theme_AppCompat_Dialog));

            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ListView listView = null;
            // Inflated with a null root and stored on the popup so getButton can search it later.
            popup.contentView = (LinearLayout)inflater.inflate(R.layout.dc_dialog_base, null);
            dialogBuilder.setView(popup.contentView);

            TextView titleTextView = popup.contentView.findViewById(R.id.dialog_title);
            TextView messageTextView = popup.contentView.findViewById(R.id.dialog_message);

            setTextOrHide(titleTextView, title);
            setTextOrHide(messageTextView, message);

            // Must follow setTextOrHide, since it reads the title's resulting visibility.
            adjustMessageTopMargin(titleTextView, messageTextView);

            // A view from setView takes precedence: the adapter is then ignored and no list is
            // built.
            if (adapter != null && customView == null) {
                listView = createListView();
                customView = listView;
            }

            if (customView != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Weight 1 makes the view absorb the LinearLayout's spare space.
                params.weight = 1;
                // margins apply only to the list view built from the adapter
                if (listView != null) {
                    // Example: with any button set the margin is 12dp, otherwise 16dp. At density
                    // 2.0 that is 24 or 32 pixels.
                    int margin = hasButtons() ? 12 : 16;
                    margin = dpToPx(margin);
                    // True only when both title and message are hidden. In that case the list also
                    // gets a top margin; otherwise its top margin is 0.
                    final boolean isMessageVisible = titleTextView.getVisibility() != View.VISIBLE && messageTextView.getVisibility() != View.VISIBLE;
                    params.setMargins(0, isMessageVisible ? margin : 0, 0, margin);
                }
                popup.contentView.addView(customView, params);
            }

            dialogBuilder.setCancelable(cancelable);
            // Created before addButtons because each button's click handler holds this dialog.
            AlertDialog dialog = dialogBuilder.create();

            addButtons(popup.contentView, inflater, dialog);

            // Each listener is attached only when it was set.
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            if (onCancelListener != null) {
                dialog.setOnCancelListener(onCancelListener);
            }
            if (onShowListener != null) {
                dialog.setOnShowListener(onShowListener);
            }

            // Lets the item click handler find this dialog through getTag.
            if (listView != null) {
                listView.setTag(dialog);
            }

            return dialog;
        }

        private InternalDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            onCancelListener = listener;
            return this;
        }

        private InternalDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Reads the style of the left button, else the right, else the middle. This is called only
         * when hasButtons() is true, so the middle fallback is non-null. Text styles always get
         * the text layout; other styles pick the horizontal or vertical layout by orientation.
         */
        private int getButtonLayoutResId() {
            final DialogButtonStyle style = leftButton != null ? leftButton.style : (rightButton != null ? rightButton.style : middleButton.style);
            if (style == DialogButtonStyle.TEXT_BASIC || style == DialogButtonStyle.TEXT_PRIMARY) {
                return R.layout.dc_dialog_buttons_text_style;
            }
            return buttonOrientation == ButtonOrientation.HORIZONTAL ?
                    R.layout.dc_dialog_buttons_rectangle_style : R.layout.dc_dialog_buttons_vertical_rectangle_style;
        }

        private InternalDialogBuilder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        private InternalDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Converts through the display density and truncates. At density 2.625, 24dp gives 63.0
         * and becomes 63, while 12dp gives 31.5 and becomes 31.
         */
        private int dpToPx(int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }

    private Popup(InternalDialogBuilder builder) {
        this.builder = builder;
    }

    /**
     * The only way to get a Popup, since the constructor is private.
     */
    public static Popup newInstance(Context context) {
        return new Popup(new InternalDialogBuilder(context));
    }

    /**
     * Each call builds a new AlertDialog and replaces contentView, so getButton follows the last
     * dialog created.
     */
    public AlertDialog create() {
        return builder.buildDialog(this);
    }

    public Popup setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    public Popup setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public Popup setView(View view) {
        builder.setCustomView(view);
        return this;
    }

    public Popup setOnDismissListener(DialogInterface.OnDismissListener listener) {
        builder.setOnDismissListener(listener);
        return this;
    }

    /**
     * Returns null before create(). LEFT and MIDDLE map to their own slots; any other value, RIGHT
     * included, falls to the right button.
     */
    public Button getButton(int which) {
        if (contentView == null) {
            return null;
        }
        switch (which) {
            case DialogButtonInfo.LEFT:
                return contentView.findViewById(R.id.dialog_left_button);
            case DialogButtonInfo.MIDDLE:
                return contentView.findViewById(R.id.dialog_middle_button);
            default:
                return contentView.findViewById(R.id.dialog_right_button);
        }
    }

    /**
     * Uses the two-argument SingleChoiceAdapter constructor. setListItems instead goes through the
     * single-choice path with initial position -1.
     */
    public Popup setItems(Object[] items, DialogInterface.OnClickListener clickListener) {
        builder.setAdapterItems(items, clickListener);
        return this;
    }

    public Popup setListItems(List items, DialogInterface.OnClickListener clickListener) {
        return setSingleChoiceListItems(items, -1, clickListener);
    }

    /**
     * Each button setter overwrites the given info's position with this slot's code.
     */
    public Popup setLeftButton(DialogButtonInfo buttonInfo) {
        builder.setLeftButton(buttonInfo);
        return this;
    }

    public Popup setMessageResId(int resId) {
        builder.setMessageResId(resId);
        return this;
    }

    public Popup setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public Popup setMiddleButton(DialogButtonInfo buttonInfo) {
        builder.setMiddleButton(buttonInfo);
        return this;
    }

    public Popup setRightButton(DialogButtonInfo buttonInfo) {
        builder.setRightButton(buttonInfo);
        return this;
    }

    public Popup setOnShowListener(DialogInterface.OnShowListener listener) {
        builder.setOnShowListener(listener);
        return this;
    }

    public Popup setSingleChoiceListItems(List items, final int initialSelectedPosition, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceList(items, initialSelectedPosition, listener);
        return this;
    }

    public Popup setSingleChoiceItems(Object[] items, final int initialSelectedPosition, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceArray(items, initialSelectedPosition, listener);
        return this;
    }

    public Popup setTitleResId(int resId) {
        builder.setTitleResId(resId);
        return this;
    }

    public Popup setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }
}
