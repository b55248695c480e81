/*
 * Builds styled Material Snackbars through a chainable builder. create makes a Snackbar with an
 * empty message for the given view and duration and wraps it. Each builder call then restyles the
 * Snackbar's own text and action views, which it finds by Material's view ids. String and drawable
 * resource overloads resolve through the Snackbar's context and hand off to the CharSequence and
 * Drawable versions. displayCallback hooks one SnackBarCallback to both the Snackbar's show and
 * dismiss events and its view's window attach and detach. get hands back the same Snackbar.
 */
package com.telvilia.mobile.design.snackbar;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.design.R;
import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SnackBarFactory {

    public static SnackBarBuilder create(View view, @SnackbarDuration int duration) {
        // The message starts empty and is filled in later by text or textWithDrawable.
        return new SnackBarBuilderImpl(Snackbar.make(view, "", duration));
    }

    public static class SnackBarBuilderImpl implements SnackBarBuilder {
        private final Snackbar snackbar;

        SnackBarBuilderImpl(@NonNull Snackbar snackbar) {
            this.snackbar = snackbar;
        }

        @Override
        public SnackBarBuilder text(@StringRes int resId) {
            final String messageValue = this.snackbar.getContext().getString(resId);
            return text(messageValue);
        }

        @Override
        public SnackBarBuilder text(@NonNull CharSequence text) {
            // If Material's text view cannot be found, the call changes nothing and still returns
            // the builder.
            final TextView textView = this.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            if (null != textView) {
                textView.setTextColor(ContextCompat.getColor(this.snackbar.getContext(), R.color.rds_white));
                textView.setText(text);
            }
            return this;
        }

        @Override
        public SnackBarBuilder button(int resId, View.OnClickListener listener) {
            final String name = this.snackbar.getContext().getString(resId);
            return button(name, listener);
        }

        @Override
        public SnackBarBuilder button(@NonNull CharSequence name, View.OnClickListener listener) {
            // setAction comes first so the action view has its label before this code restyles it.
            this.snackbar.setAction(name, listener);
            final TextView actionView = this.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
            if (null != actionView) {
                actionView.setTextColor(ContextCompat.getColor(this.snackbar.getContext(), R.color.dc_snackbar_btn_text_color));
                actionView.setIncludeFontPadding(false);
                actionView.setGravity(Gravity.CENTER_VERTICAL);
            }

            return this;
        }

        /**
         * Truncates toward zero; at density 2.0, 4dp gives 8px.
         */
        private int dpToPx(int dp) {
            final DisplayMetrics displayMetrics = this.snackbar.getContext().getResources().getDisplayMetrics();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        }

        @Override
        public SnackBarBuilder textWithDrawable(int resId, int drawableResId) {
            final String message = this.snackbar.getContext().getString(resId);
            return textWithDrawable(message, ContextCompat.getDrawable(this.snackbar.getContext(), drawableResId));
        }

        @Override
        public SnackBarBuilder textWithDrawable(@NonNull CharSequence message, @NonNull Drawable drawable) {
            final TextView textView = this.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            if (null != textView) {
                // getDimension returns pixels as a float, and the int cast truncates them.
                final int iconSize = (int) this.snackbar.getContext().getResources().getDimension(R.dimen.dc_btn_small_size);

                // mutate gives this drawable its own state, so setting its bounds does not change
                // other drawables loaded from the same resource.
                final Drawable drawableItem = drawable.mutate();
                // setCompoundDrawables draws using the bounds already on the drawable, so they are
                // set to a square iconSize first.
                drawableItem.setBounds(0, 0, iconSize, iconSize);

                textView.setIncludeFontPadding(false);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setText(message);
                textView.setTextColor(ContextCompat.getColor(this.snackbar.getContext(), R.color.rds_white));
                textView.setCompoundDrawablePadding(dpToPx(4));
                // Puts the icon to the left of the message, with 4dp between them.
                textView.setCompoundDrawables(drawableItem, null, null, null);
            }
            return this;
        }

        @Override
        public SnackBarBuilder displayCallback(@NonNull SnackBarCallback callback) {
            // Each call adds new listeners rather than replacing earlier ones, so calling it twice
            // notifies both callbacks.
            this.snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    callback.onDismissed(transientBottomBar, event);
                }

                @Override
                public void onShown(Snackbar transientBottomBar) {
                    callback.onShown(transientBottomBar);
                }
            });

            // Attach and detach events come from the Snackbar's view, not from Snackbar.Callback,
            // so a second listener is registered there.
            this.snackbar.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    callback.onViewAttachedToWindow(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    callback.onViewDetachedFromWindow(v);
                }
            });
            return this;
        }

        @Override
        public Snackbar get() {
            return this.snackbar;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SnackbarDuration {}
}
