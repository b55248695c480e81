/*
 * Builds a toast-style view from a ToastAlertVO. setAlertData stores the data, and refresh
 * inflates a new LinearLayout and fills its badge, status icon and message. getToastView then
 * hands that layout to the caller to show. The view is created only by refresh, so getToastView
 * returns null until refresh has run with data set.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.ToastAlertVO;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CheckoutFreshToastVIew {

    private LinearLayout toastView;
    private ToastAlertVO alertData;
    private Context context;

    public CheckoutFreshToastVIew(Context context) {
        this.context = context;
    }

    private void inflateView() {
        if (alertData != null) {
            // Inflated without a parent, so the layout's root is returned unattached, and each
            // refresh replaces toastView with a new instance.
            toastView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.checkout_fresh_toast_view, null, true);
        }
    }

    /**
     * Reads toastView, so it needs a prior inflateView call; refresh makes both calls in that
     * order.
     */
    public void bindViews() {
        if (alertData == null) {
            return;
        }

        ImageView freshBadge = toastView.findViewById(R.id.freash_badge);
        ImageView freshIcon = toastView.findViewById(R.id.fresh_content_icon);
        TextView freshInfo = toastView.findViewById(R.id.toast_info);

        // Each image loads only when its URL is present and non-empty; otherwise its ImageView is
        // left as inflated.
        if (alertData.getBadgeIcon() != null && !TextUtils.isEmpty(alertData.getBadgeIcon().url)) {
            ImageLoader.getInstance().load(alertData.getBadgeIcon().url)
                    .placeholder(R.drawable.logo_fresh_eco_hc)
                    .into(freshBadge, null);
        }

        if (alertData.getStatusIcon() != null && !TextUtils.isEmpty(alertData.getStatusIcon().url)) {
            ImageLoader.getInstance().load(alertData.getStatusIcon().url)
                    .placeholder(R.drawable.icon_fresh_done)
                    .into(freshIcon, null);
        }
        CheckoutUIUtils.setTextAttributes(freshInfo, alertData.getMessage());
    }

    public void refresh() {
        if (alertData != null) {
            inflateView();
            bindViews();
        }
    }

    public LinearLayout getToastView() {
        return toastView;
    }

    /**
     * Null is ignored, so once data is set it cannot be cleared; later calls only replace it.
     */
    public void setAlertData(ToastAlertVO alertData) {
        if (alertData != null) {
            this.alertData = alertData;
        }
    }
}
