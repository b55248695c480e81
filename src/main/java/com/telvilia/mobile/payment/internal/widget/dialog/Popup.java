/*
 * Fluent builder for an AppCompat dialog with an optional title, message, custom view or
 * adapter-backed list, and up to three buttons. Popup's setters only forward to a private
 * InternalDialogBuilder, which holds all the state. build() inflates dc_dialog_base, shows or
 * hides the title and message, inserts the list or custom view and creates the AlertDialog. Only
 * after that does it add the button row, because DialogButtonInfo.bind needs the dialog instance.
 * The list view carries the dialog as its tag so item clicks can hand it to the item listener, and
 * a one-shot layout listener decides whether the list's edge lines stay.
 */
package com.telvilia.mobile.payment.internal.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.payment.R;

public class Popup {
    private final InternalDialogBuilder builder;
    /**
     * Holds the base layout inflated by the most recent build(); each build replaces it.
     */
    private LinearLayout layout;

    private Popup(InternalDialogBuilder builder) {
        this.builder = builder;
    }

    public static Popup create(final Context context) {
        return new Popup(new InternalDialogBuilder(context));
    }

    /**
     * Each call inflates a new layout and creates a new AlertDialog from the builder's current
     * state.
     */
    public AlertDialog build() {
        return InternalDialogBuilder.createDialog(builder, this);
    }

    public Popup setOnCancelListener(final DialogInterface.OnCancelListener onCancelListener) {
        InternalDialogBuilder.applyCancelListener(this.builder, onCancelListener);
        return this;
    }

    public Popup setCancelable(final boolean cancelable) {
        InternalDialogBuilder.applyCancelable(this.builder, cancelable);
        return this;
    }

    /**
     * The button must be non-null because its position is set to LEFT; the same holds for
     * setRightButton with RIGHT.
     */
    public Popup setLeftButton(final DialogButtonInfo leftBtn) {
        InternalDialogBuilder.applyLeftButton(this.builder, leftBtn);
        return this;
    }

    public Popup setMessage(final String message) {
        InternalDialogBuilder.applyMessage(this.builder, message);
        return this;
    }

    public Popup setRightButton(final DialogButtonInfo rightBtn) {
        InternalDialogBuilder.applyRightButton(this.builder, rightBtn);
        return this;
    }

    /**
     * Forwards cancel and dismiss to the wrapped AlertDialog; show displays it through
     * TouchHookDispatcher and returns it.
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

        public AlertDialog show() {
            TouchHookDispatcher.showDialog(dialog);
            return dialog;
        }
    }

    public enum ButtonOrientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Mutable state behind one Popup. The static apply methods let Popup reach the private
     * setters.
     */
    private static class InternalDialogBuilder {

        private String message;
        private String title;
        private boolean cancelable;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnCancelListener cancelListener;
        private Context context;
        private DialogButtonInfo leftButton;
        private DialogButtonInfo middleButton;
        private DialogButtonInfo rightButton;
        private ButtonOrientation orientation;
        private View customView;
        private ListAdapter adapter;
        private DialogInterface.OnClickListener itemClickListener;

        ListAdapter getAdapter() {
            return adapter;
        }

        DialogInterface.OnClickListener getItemClickListener() {
            return itemClickListener;
        }

        static AlertDialog createDialog(InternalDialogBuilder builder, Popup popup) {
            return builder.buildDialog(popup);
        }

        static InternalDialogBuilder applyCancelListener(InternalDialogBuilder builder, final DialogInterface.OnCancelListener onCancelListener) {
            return builder.setCancelListener(onCancelListener);
        }

        static InternalDialogBuilder applyCancelable(InternalDialogBuilder builder, final boolean cancelable) {
            return builder.setCancelable(cancelable);
        }

        static InternalDialogBuilder applyLeftButton(InternalDialogBuilder builder, final DialogButtonInfo leftBtn) {
            return builder.setLeftButton(leftBtn);
        }

        static InternalDialogBuilder applyMessage(InternalDialogBuilder builder, final String message) {
            return builder.setMessage(message);
        }

        static InternalDialogBuilder applyRightButton(InternalDialogBuilder builder, final DialogButtonInfo rightBtn) {
            return builder.setRightButton(rightBtn);
        }

        /**
         * Defaults are cancelable and a horizontal button orientation.
         */
        private InternalDialogBuilder(Context context) {
            this.cancelable = true;
            this.orientation = ButtonOrientation.HORIZONTAL;
            this.context = context;
        }

        private AlertDialog buildDialog(Popup popup) {
            // The dialog builder wraps the caller's context in AppCompat's dialog theme.
            AlertDialog.Builder builder
                    = new AlertDialog.Builder(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat_Dialog));
            ListView listView = null;

            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            popup.layout = (LinearLayout) inflater.inflate(R.layout.dc_dialog_base, null);
            builder.setView(popup.layout);

            final TextView title = popup.layout.findViewById(R.id.dialog_title);
            final TextView message = popup.layout.findViewById(R.id.dialog_message);

            setTextOrHide(title, this.title);
            setTextOrHide(message, this.message);

            // Must run after setTextOrHide, because it reads the title's visibility.
            adjustMessageMargin(title, message);

            // The adapter is used only when no custom view was given, and the list created from it
            // then becomes the custom view.
            if ((null != adapter) && (null == customView)) {
                listView = createListView();
                customView = listView;
            }

            if (null != customView) {
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Weight 1 lets the custom view take the space left between the text and the
                // buttons.
                layoutParams.weight = 1.f;

                if (null != listView) {
                    // Example: with buttons and a visible message, the top margin is 0 and the
                    // bottom margin is 12dp. With no buttons and no visible text, both margins are
                    // 16dp.
                    final int pixels = dpToPx(hasButtons() ? 12 : 16);
                    final int topMargin;
                    if (title.getVisibility() == View.VISIBLE || message.getVisibility() == View.VISIBLE) {
                        topMargin = 0;
                    } else {
                        topMargin = pixels;
                    }
                    layoutParams.setMargins(0, topMargin, 0, pixels);
                }
                popup.layout.addView(customView, layoutParams);
            }


            builder.setCancelable(cancelable);

            // addButtons runs after create because each button binds its click handler to this
            // dialog.
            final AlertDialog dialog = builder.create();
            addButtons(popup.layout, inflater, dialog);

            if (null != dismissListener) {
                dialog.setOnDismissListener(dismissListener);
            }

            if (null != cancelListener) {
                dialog.setOnCancelListener(cancelListener);
            }

            if (null != listView) {
                // The item click listener reads this tag back. The dialog is shown only after
                // build returns, so clicks arrive after the tag is set and receive this dialog.
                listView.setTag(dialog);
            }

            return dialog;
        }

        private InternalDialogBuilder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        private InternalDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * When the title is hidden, the message gets a 24dp top margin and keeps its other
         * margins.
         */
        private void adjustMessageMargin(TextView title, TextView message) {
            if (title.getVisibility() != View.VISIBLE) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) message.getLayoutParams();
                final int pixels = dpToPx(24);
                params.setMargins(params.leftMargin, pixels, params.rightMargin, params.bottomMargin);
                message.setLayoutParams(params);
            }
        }

        private void addButtons(final LinearLayout baseLayout, final LayoutInflater inflater, final Dialog dialog) {
            if (hasButtons()) {
                // Inflated only when at least one button is set; bindButton hides the slots that
                // have no button.
                final LinearLayout buttonsLayout = (LinearLayout) inflater.inflate(getButtonLayout(), null);

                bindButton(leftButton, dialog, buttonsLayout.findViewById(R.id.dialog_left_button));
                bindButton(middleButton, dialog, buttonsLayout.findViewById(R.id.dialog_middle_button));
                bindButton(rightButton, dialog, buttonsLayout.findViewById(R.id.dialog_right_button));

                baseLayout.addView(buttonsLayout,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        private void bindButton(final DialogButtonInfo buttonInfo, final Dialog dialog, final TextView button) {
            if (buttonInfo == null) {
                button.setVisibility(View.GONE);
            } else {
                buttonInfo.bind(dialog, button);
            }
        }

        /**
         * The first non-null button among left, right and middle decides the layout. A TEXT_BASIC
         * or TEXT_PRIMARY style picks the text-style row whatever the orientation; otherwise the
         * orientation picks horizontal or vertical rectangles. This is called only when
         * hasButtons() is true.
         */
        private int getButtonLayout() {
            final DialogButtonStyle style;
            if (leftButton != null) {
                style = leftButton.style;
            } else if (rightButton != null) {
                style = rightButton.style;
            } else {
                style = middleButton.style;
            }

            if (style == DialogButtonStyle.TEXT_BASIC || style == DialogButtonStyle.TEXT_PRIMARY)
                return R.layout.dc_dialog_buttons_text_style;

            if (orientation == ButtonOrientation.HORIZONTAL)
                return R.layout.dc_dialog_buttons_rectangle_style;
            else
                return R.layout.dc_dialog_buttons_vertical_rectangle_style;
        }

        /**
         * Scales by the display density and truncates; at density 2.75, 12dp becomes 33px and 16dp
         * becomes 44px.
         */
        private int dpToPx(int dp) {
            Resources resources = context.getResources();
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp, resources.getDisplayMetrics());
            return px;
        }

        private boolean hasButtons() {
            return leftButton != null || middleButton != null || rightButton != null;
        }

        private InternalDialogBuilder setLeftButton(DialogButtonInfo leftButton) {
            this.leftButton = leftButton;
            leftButton.position = DialogButtonInfo.LEFT;
            return this;
        }

        private ListView createListView() {
            final ListView listView = new ListView(context);

            // A one-pixel line in gray_line_bg_03 is added as both header and footer, and the
            // layout check later keeps or removes it.
            final View footerView = new View(context);
            footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            footerView.setBackgroundColor(context.getResources().getColor(R.color.gray_line_bg_03));
            listView.addFooterView(footerView);
            listView.addHeaderView(footerView);

            listView.setAdapter(adapter);
            listView.setDivider(null);
            // Blocking descendant focus stops focusable children such as the radio button from
            // taking item clicks away from the list.
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            ClickHookDispatcher.setOnItemClickListener(listView, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, final View view, final int position, final long id) {
                    AlertDialog dialog = null;
                    if (parent != null) {
                        Object tag = parent.getTag();
                        if (tag instanceof AlertDialog) {
                            dialog = (AlertDialog) tag;
                        }
                    }
                    // List positions count the header, so it is subtracted: with one header row,
                    // tapping the first item gives 0.
                    final int actualPosition = position - listView.getHeaderViewsCount();

                    if (null != getItemClickListener()) {
                        getItemClickListener().onClick(dialog, actualPosition);
                    }

                    // A SingleChoiceAdapter records the tapped row and redraws, so its radio state
                    // follows the click.
                    if (getAdapter() instanceof SingleChoiceAdapter) {
                        ((SingleChoiceAdapter) getAdapter()).setSelectedPosition(actualPosition);
                        ((SingleChoiceAdapter) getAdapter()).notifyDataSetChanged();
                    }
                }
            });

            final ViewTreeObserver vto = listView.getViewTreeObserver();
            // Runs once, after the first layout; the finally block removes the listener even if
            // the check throws.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        final int lastItemIndex = listView.getLastVisiblePosition();

                        // If the last visible row extends below the list's height, the content
                        // overflows: the divider lines stay and the bottom margin is dropped.
                        // Otherwise the line views are removed.
                        if (listView.getChildAt(lastItemIndex).getBottom() > listView.getHeight()) {
                            listView.setFooterDividersEnabled(true);
                            listView.setHeaderDividersEnabled(true);
                            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
                            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
                            listView.setLayoutParams(params);
                        } else {
                            listView.removeHeaderView(footerView);
                            listView.removeFooterView(footerView);
                        }
                    } finally {
                        listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            return listView;
        }

        private InternalDialogBuilder setMessage(String text) {
            this.message = text;
            return this;
        }

        private InternalDialogBuilder setRightButton(DialogButtonInfo rightButton) {
            this.rightButton = rightButton;
            rightButton.position = DialogButtonInfo.RIGHT;
            return this;
        }

        /**
         * Null or empty text hides the view; otherwise the view is shown with the text.
         */
        private void setTextOrHide(TextView titleTextView, String text) {
            if (!TextUtils.isEmpty(text)) {
                titleTextView.setText(text);
                titleTextView.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setVisibility(View.GONE);
            }
        }
    }
}
