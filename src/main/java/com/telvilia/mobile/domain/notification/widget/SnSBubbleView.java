/*
 * Shows a small popup bubble above an anchor view, with a styled title, a styled subtitle and an
 * optional remote icon. Builder collects the context, texts, URL and listener, and build()
 * inflates the bubble layout once. show() wraps that layout in a PopupWindow and places it on the
 * next frame, at a position computed from the anchor's screen location. Tapping the bubble
 * dismisses it and passes the stored URL to the listener.
 */
package com.telvilia.mobile.domain.notification.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.notification.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class SnSBubbleView {

    private Builder builder;
    private View bubbleView;
    private PopupWindow popupWindow;

    private SnSBubbleView(Builder builder) {
        this.builder = builder;
    }

    /**
     * Moves the anchor's on-screen top-left corner left by half the anchor's measured width plus
     * 23dp, and up by 80dp. For example, an anchor at (500, 300) px that is 100 px wide, where
     * 23dp is 46 px and 80dp is 160 px, gives (404, 140).
     */
    private int[] computePopupLocation(View anchorView) {
        int[] outLocation = new int[2];
        anchorView.getLocationOnScreen(outLocation);
        outLocation[0] -= anchorView.getMeasuredWidth() / 2 + Dp.convertToPixels(anchorView.getContext(), 23);
        outLocation[1] -= Dp.convertToPixels(anchorView.getContext(), 80);
        return outLocation;
    }

    /**
     * The layout is inflated with no parent, so its root layout params are not applied. The icon
     * keeps its layout default when iconUrl is null or empty.
     */
    private void inflateBubbleView() {
        LayoutInflater layoutInflater = (LayoutInflater) builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bubbleView = layoutInflater.inflate(R.layout.home_gnb_bubble_layout, null);
        TextView title = bubbleView.findViewById(R.id.title);
        ImageView icon = bubbleView.findViewById(R.id.title_icon);
        TextView subtitle = bubbleView.findViewById(R.id.subtitle);
        title.setText(builder.title);
        subtitle.setText(builder.subtitle);
        if (!StringUtil.isEmpty(builder.iconUrl)) {
            ImageLoader.newRequester().load(builder.iconUrl).into(icon);
        }

    }

    /**
     * Does nothing unless a popup is showing. Clearing the field lets the next show() build a
     * fresh window.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Returns early when there is no anchor or a popup is still showing, so repeated calls on one
     * bubble don't stack popups.
     */
    public void show() {
        final View anchorView = builder.anchorView;
        if (anchorView == null) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = new PopupWindow(builder.context);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(bubbleView);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setAnimationStyle(R.style.subscription_home_gnb_bubble_anim);
        popupWindow.setBackgroundDrawable(null);

        // Placement waits for the next frame, when the anchor has been measured. The null check
        // skips showing if dismissPopup() ran in the meantime.
        bubbleView.post(new Runnable() {
            @Override
            public void run() {
                int[] popupLocation = SnSBubbleView.this.computePopupLocation(anchorView);
                if (popupWindow != null) {
                    TouchHookDispatcher.showPopupWindowAtLocation(popupWindow, anchorView, Gravity.NO_GRAVITY, popupLocation[0], popupLocation[1]);
                }
            }
        });

        // The bubble is dismissed before the listener is called, so the listener starts from a
        // closed popup.
        ClickHookDispatcher.setOnClickListener(bubbleView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SnSBubbleView.this.dismissPopup();
                SnSBubbleView.this.builder.clickListener.onClick(SnSBubbleView.this.builder.url);
            }
        });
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
         * Builds one span from the attribute's text, color, weight and size, using whatever
         * context is set at that moment, so setContext must come first.
         */
        public Builder setTitle(TextAttributeVO textAttribute) {
            SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder(context);
            spannableBuilder.appendSizedText(textAttribute.getText(), textAttribute.getColor(),
                    textAttribute.isBold(), textAttribute.getSize());
            this.title = spannableBuilder.build();
            return this;
        }

        /**
         * Appends the attributes in list order into one spanned string. An empty list gives an
         * empty subtitle.
         */
        public Builder setSubtitle(List<TextAttributeVO> textAttributeList) {
            SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder(context);
            for (TextAttributeVO textAttributeVO : textAttributeList) {
                spannableBuilder.appendSizedText(textAttributeVO.getText(), textAttributeVO.getColor(),
                        textAttributeVO.isBold(), textAttributeVO.getSize());
            }
            this.subtitle = spannableBuilder.build();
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

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setClickListener(OnNotificationClick clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Inflates the views at once, so the texts and icon must be set before build(). Later
         * setter calls still change the anchor, URL and listener read by show(), but not the text
         * already on the views.
         */
        public SnSBubbleView build() {
            SnSBubbleView snsBubbleView = new SnSBubbleView(this);
            snsBubbleView.inflateBubbleView();
            return snsBubbleView;
        }
    }

    /**
     * Receives the URL passed to setUrl, or null if setUrl was never called.
     */
    public interface OnNotificationClick {
        void onClick(String url);
    }
}
