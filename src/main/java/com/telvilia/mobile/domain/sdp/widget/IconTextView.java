/*
 * A TextView that shows styled text segments, can put a downloaded icon in front of them, and can
 * draw a colored border. The text appears at once. The icon is fetched asynchronously and spliced
 * into the same builder once the download finishes.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class IconTextView extends AppCompatTextView {
    /**
     * Stays 0 until a color string parses. setBorder strokes with whatever value is held here.
     */
    private int borderColor = 0;

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty list returns before touching the view, so any earlier text stays. Otherwise
     * the text is set right away, and the icon is only added if the resource has a non-empty URL.
     */
    public void setTextWithIcon(List<TextAttributeVO> text, ResourceInfoVO iconResource) {
        if(CollectionUtil.isEmpty(text)) {
            return;
        }

        final SpannableStringBuilder sb = SpannedUtil.buildSpannable(text, false, null, null);
        setText(sb);

        if(iconResource != null) {
            final String url = iconResource.getIconUrl();
            if(!StringUtil.isEmpty(url)) {
                // The icon size is given in dp and converted to pixels before it is passed to the
                // loader's resize.
                final int width = WidgetUtil.dpToPx(iconResource.getIconWidth());
                final int height = WidgetUtil.dpToPx(iconResource.getIconWidth());
                ImageLoader.with(getContext()).load(url).resize(width, height).setFlag(true).applyOptions().asBitmap().download(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloadCompleted(Bitmap bitmap) {
                        final Context context = getContext();
                        // The callback arrives later, so a missing context ends it without
                        // changing the text.
                        if(context == null) {
                            return;
                        }
                        // A space is inserted at index 0 and the image span covers exactly that
                        // character [0,1), so the icon replaces the space in front of the original
                        // text.
                        sb.insert(0, " ");
                        final CenteredImageSpan imageSpan = new CenteredImageSpan(context, bitmap);
                        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setText(sb);
                    }
                });
            }
        }
    }

    /**
     * A null or empty color string returns early and keeps the current background.
     */
    public void setBorder(String borderColor) {
        if(StringUtil.isEmpty(borderColor)) {
            return;
        }

        try{
            this.borderColor = Color.parseColor(borderColor);
        } catch (IllegalArgumentException e) {
            L.e("SDP", e);
        }

        // Fill color 0 leaves the inside transparent, so only the 2dp outline is drawn.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0);
        gd.setStroke(WidgetUtil.dpToPx(2), this.borderColor);
        setBackgroundDrawable(gd);
    }
}
