/*
 * Builds a toast-style alert view for fresh delivery from a ToastAlertVO. Callers set the alert,
 * call show() to inflate and fill the layout, then fetch the result with getToastView() and
 * display it themselves. While no alert has been set, show() does nothing.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.order.dto.ToastAlertVO;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CheckoutFreshToastVIew {

    private LinearLayout    toastView;

    /**
     * Only ever replaced by a non-null value, so once set it stays set.
     */
    private ToastAlertVO alertVO;

    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    private Context context;

    public CheckoutFreshToastVIew(Context context) {
        this.context = context;
    }


    /**
     * With a null root, attachToRoot is ignored and the inflated view stays detached, so the
     * caller must add it to a parent.
     */
    private void inflateToastView() {
        if (alertVO != null) {
            toastView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.checkout_fresh_toast_view, null, true);
        }
    }

    /**
     * Relies on toastView already being inflated by show(). Each icon is loaded only when its URL
     * is non-empty, otherwise the layout's own drawable stays, and the placeholder shows while the
     * image loads.
     */
    public void updateViews() {
        if (alertVO == null) {
            return;
        }
        final ImageView freshBadge = (ImageView) toastView.findViewById(R.id.freash_badge);
        final ImageView doneBadge = (ImageView) toastView.findViewById(R.id.fresh_content_icon);
        final TextView toastInfo = (TextView) toastView.findViewById(R.id.toast_info);

        CheckoutImageInfo badgeIcon = alertVO.badgeIcon;
        if(badgeIcon != null && !TextUtils.isEmpty(badgeIcon.url)){
            ImageLoader.getInstance().load(alertVO.badgeIcon.url).placeholder(R.drawable.logo_fresh_eco_hc).into(freshBadge, null);
        }

        CheckoutImageInfo statusIcon = alertVO.statusIcon;
        if(statusIcon != null && !TextUtils.isEmpty(statusIcon.url)){
            ImageLoader.getInstance().load(alertVO.statusIcon.url).placeholder(R.drawable.icon_fresh_done).into(doneBadge, null);
        }

        CheckoutUIUtils.setTextList(toastInfo, alertVO.message);
    }

    /**
     * Inflation must come before updateViews because the children are looked up inside toastView.
     * Each call creates a new view, replacing the one getToastView() returned before.
     */
    public void show() {
        if (alertVO == null) {
            return;
        }

        inflateToastView();
        updateViews();
    }

    public LinearLayout getToastView() {
        return toastView;
    }

    /**
     * Passing null is ignored, so the previous alert is kept.
     */
    public void setAlertVO(ToastAlertVO alertVO) {
        if(alertVO != null){
            this.alertVO = alertVO;
        }
    }

}
