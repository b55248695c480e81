/*
 * Opens the coupon sheet from an Activity and carries the best-offer choice from one showing to
 * the next. It passes the stored flag into each new CartCouponBar and reads the checkbox back when
 * that dialog closes. Each show also sends a button-click log with the referrer, and the optional
 * listener hears about dismissals.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.schema.CartCouponButtonClick;

public class CartCouponBarHandler {

    public interface OnCouponBarEventListener {
        void onDismissed();
    }

    private CartCouponBar couponBar;
    private Activity activity;
    private OnCouponBarEventListener listener;
    /**
     * Starts true, so the first sheet receives true; after that it holds the checkbox state of the
     * last dismissed sheet.
     */
    private boolean bestSelected = true;

    public CartCouponBarHandler(Activity activity) {
        this.activity = activity;
    }

    public void setEventListener(OnCouponBarEventListener listener) {
        this.listener = listener;
    }

    public boolean isBestSelected() {
        return bestSelected;
    }

    public void setBestSelected(boolean bestSelected) {
        this.bestSelected = bestSelected;
    }

    public void show(String referrer) {
        // A finishing activity gets no dialog, but the click log below is still sent. Each call
        // replaces the stored dialog with a new one.
        if (!activity.isFinishing()) {
            couponBar = CartCouponBar.newInstance(activity, referrer, bestSelected);
            couponBar.setOnDismissListener(this::onDismiss);
            couponBar.show();
        }
        CartCouponButtonClick schema = CartCouponButtonClick.builder().setReferrer(referrer).build();
        FluentLogger.getInstance().add(schema).send();
    }

    private void onDismiss(DialogInterface dialogInterface) {
        // Only a CartCouponBar dismissal updates the flag and notifies the listener; a missing
        // checkbox counts as unchecked.
        if (dialogInterface instanceof CartCouponBar){
            CheckBox checkBox = ((CartCouponBar) dialogInterface).findViewById(R.id.best_select);
            bestSelected = checkBox != null && checkBox.isChecked();
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    public void dismiss() {
        // Skipped when the activity is finishing or no sheet is showing.
        if (!activity.isFinishing() && couponBar != null && couponBar.isShowing()) {
            couponBar.dismiss();
        }
    }

    public boolean isShowing() {
        return couponBar != null && couponBar.isShowing();
    }

}
