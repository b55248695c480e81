/*
 * Shows a row of badge images built from a list of value objects, with one ImageView for each
 * badge that has an image URL. setBadges clears the old children and hands each badge to
 * addBadgeView, which loads the image and makes it clickable only when the badge has a scheme URL
 * or scheme content. A click opens a message dialog when there is content, and otherwise passes
 * the URL to the app's scheme handler. In both cases the registered listener is then told the
 * badge name. The single alertDialog field is shared by all badges and is dismissed before a new
 * dialog opens and when the view detaches.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.domain.travel.widget.dialog.TravelMessageButtonAlertDialog;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

/**
 * 뱃지 이미지 리스트 뷰
 *
 */

public class TravelBadgeImageListView extends LinearLayout {
    /**
     * Callback run after a badge click has been handled, with that badge's name.
     */
    public interface OnEventListener{
        void onBadgeClick(String badgeName);
    }

    /**
     * The one dialog this view has open, kept so the next click or a detach can dismiss it.
     */
    private TravelMessageButtonAlertDialog alertDialog;
    private OnEventListener buttonClickListener;
    public TravelBadgeImageListView(Context context) {
        super(context);
    }

    public TravelBadgeImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelBadgeImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addBadgeView(final TravelBadgeImageVO vo) {
        // A null badge or one with an empty image URL adds no child, and setBadges still makes the
        // view visible afterward.
        if (vo == null || StringUtil.isEmpty(vo.getImageUrl())) {
            return;
        }

        final ImageView view = new ImageView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        WidgetUtil.setPaddingFromVo(view, vo.getPadding());
        WidgetUtil.setMarginFromVo(view, vo.getMargin());

        ImageLoader.newRequester()
                .load(vo.getImageUrl())
                .dontAnimate()
                .into(view);

        // Badges with neither a scheme URL nor scheme content stay as plain images with no click
        // handler.
        if (!TextUtils.isEmpty(vo.getSchemeUrl()) || !TextUtils.isEmpty(vo.getSchemeContent())) {
            ClickHookDispatcher.setOnClickListener(view, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Content takes priority: when both content and URL are set, only the dialog
                    // is shown and the URL is not opened.
                    if (!TextUtils.isEmpty(vo.getSchemeContent())) {
                        // Dismissing first means at most one dialog from this view is open at a
                        // time.
                        dismissAlertDialog();
                        alertDialog = new TravelMessageButtonAlertDialog(getContext());
                        alertDialog.setMessageText(vo.getSchemeTitle());
                        alertDialog.setTitleText(vo.getSchemeContent());
                        alertDialog.show();
                    } else
                        EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getSchemeHandler().handleUrl(getContext(), vo.getSchemeUrl());

                    // The listener is notified after either branch, so it fires for both dialog
                    // clicks and URL clicks.
                    if (buttonClickListener != null) {
                        buttonClickListener.onBadgeClick(vo.getName());
                    }
                }
            });
        }

        addView(view);
    }

    private void dismissAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    public void setBadges(List<TravelBadgeImageVO> badges) {
        // Clearing first makes repeated calls replace the badges rather than append to them.
        removeAllViews();
        if (CollectionUtil.isEmpty(badges)) {
            setVisibility(View.GONE);
        } else {
            for (TravelBadgeImageVO badge : badges) {
                addBadgeView(badge);
            }

            setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismissing here stops a dialog from outliving the window that showed it.
        dismissAlertDialog();
    }

    public void setButtonClickListener(OnEventListener onEventListener) {
        this.buttonClickListener = onEventListener;
    }
}
