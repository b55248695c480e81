/*
 * Shows a popup bubble above an anchor view with a styled title, a styled subtitle and an optional
 * icon, and reports a click on it with a URL. The builder gathers these values, and build()
 * creates the view and inflates its content at once. show() and the click handler read the anchor,
 * URL and listener from that same builder later on. show() creates a PopupWindow and positions it
 * in a posted task, and dismiss() closes the window and clears the reference.
 */
package com.telvilia.mobile.domain.subscription.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.subscription.R;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class SnSBubbleView {
    private PopupWindow popupWindow;
    private View contentView;
    private Builder builder;

    /**
     * Receives the builder's URL when the bubble content is clicked, after the bubble has already
     * been dismissed.
     */
    public interface OnNotificationClick {
        void onClick(String url);
    }

    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence subtitle;
        private String url;
        private String iconUrl;
        private View anchorView;
        private OnNotificationClick clickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Passes the VO's text, color, bold flag and size to the spannable builder's a, then
         * stores b's result as the title; a null VO throws NullPointerException.
         */
        public Builder setTitle(TextAttributeVO titleVO) {
            SpannedUtil.SpannableBuilder titleBuilder = new SpannedUtil.SpannableBuilder();
            titleBuilder.a(titleVO.getText(), titleVO.getColor(), titleVO.isBold(), titleVO.getSize());
            this.title = titleBuilder.b();
            return this;
        }

        /**
         * Each entry is fed, in list order, into one spannable builder, so the runs form a single
         * subtitle; an empty list still calls b, and a null list throws NullPointerException.
         */
        public Builder setSubtitle(List<TextAttributeVO> subtitles) {
            SpannedUtil.SpannableBuilder subtitleBuilder = new SpannedUtil.SpannableBuilder();
            for(TextAttributeVO subtitleVO : subtitles) {
                subtitleBuilder.a(subtitleVO.getText(), subtitleVO.getColor(), subtitleVO.isBold(), subtitleVO.getSize());
            }
            this.subtitle = subtitleBuilder.b();
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setClickListener(OnNotificationClick clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Context, title and subtitle must be set before this call, because inflation reads them
         * here; the anchor, URL and listener are read from the builder only when show runs or the
         * bubble is clicked.
         */
        public SnSBubbleView build() {
            SnSBubbleView bubbleView = new SnSBubbleView(this);
            bubbleView.inflateContent();
            return bubbleView;
        }
    }

    private SnSBubbleView(Builder builder) {
        this.builder = builder;
    }

    private void inflateContent() {
        LayoutInflater inflater = (LayoutInflater) builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.home_gnb_bubble_layout, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        ImageView icon = (ImageView) contentView.findViewById(R.id.title_icon);
        TextView subtitle = (TextView) contentView.findViewById(R.id.subtitle);

        title.setText(builder.title);
        subtitle.setText(builder.subtitle);

        // The badge image is loaded only when StringUtil.c returns false for the icon URL.
        if (!StringUtil.c(builder.iconUrl)) {
            AdapterHelper.loadBadgeImage(builder.context, builder.iconUrl, icon, 0);
        }
    }

    /**
     * Does nothing without an anchor or while a window is already showing; otherwise each call
     * builds a new PopupWindow.
     */
    public void show() {
        final View anchor = builder.anchorView;
        if (anchor == null) {
            return;
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        popupWindow = new PopupWindow(builder.context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // The window is touchable but does not take outside touches, so it stays up until
        // dismiss() runs or its content is clicked.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setAnimationStyle(R.style.subscription_home_gnb_bubble_anim);
        popupWindow.setBackgroundDrawable(null);

        // Positioning is deferred to a posted task, so the anchor's screen location and measured
        // width are read then rather than during this call.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] offset = calculateOffset(anchor);
                if (popupWindow != null) {
                    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, offset[0], offset[1]);
                }
            }
        });

        // The bubble is dismissed first and the listener is called after; the listener must be
        // set, because it is called without a null check.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.clickListener.onClick(builder.url);
            }
        });
    }

    public void dismiss() {
        // Only a window that is showing is closed and cleared; a window created by show() whose
        // posted task has not yet run stays referenced.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    // Places the bubble above the anchor, shifted left by half its width plus a margin
    private int[] calculateOffset(View view) {
        final int[] offset = new int[]{0, 0};
        view.getLocationOnScreen(offset);

        // Example: an anchor at x 300 with measured width 101 gives 300 - (50 + WidgetUtil.a(23)),
        // because the halving is integer division; y drops by WidgetUtil.a(80).
        offset[0] -= (view.getMeasuredWidth() / 2) + WidgetUtil.a(23);
        offset[1] -= WidgetUtil.a(80);
        return offset;
    }
}
