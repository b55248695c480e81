/*
 * Builds one benefit row view from a HeaderEntryVO. createView inflates the layout, dims it to 40%
 * alpha when disabled, applies the style background and minimum size, binds the left image and
 * then starts the title flow. The title flow runs in stages tied to layout passes: layoutTitleText
 * sets the part of the title after the first line-break marker and, once that is laid out,
 * measures its last line plus the right image width; updateTitleLayout then sets the full title
 * and requests the right image bitmap. When the bitmap arrives it is added to the same builder and
 * the text is set again, and adjustLastLine checks the new last line and may break the title at
 * dashes and repeat the binding. Every stage reads the TextView through spannableTextView, which
 * only createView assigns, so createView must run first.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SdpWowCcidItemViewRenderer {
    /**
     * Held weakly so the renderer does not keep the Context alive; each method that reads it
     * returns early once it has been cleared.
     */
    @NonNull private final WeakReference<Context> contextRef;
    @NonNull private final HeaderEntryVO headerEntry;

    /**
     * Null until createView assigns it, so calling the other methods before createView throws a
     * NullPointerException. Because it is weak, each method that uses it first checks get() for
     * null.
     */
    private WeakReference<TextView> spannableTextView;
    /**
     * When true, createView sets alpha 0.4 instead of 1.0 on both the left image and the text.
     */
    private final boolean disabled;

    public SdpWowCcidItemViewRenderer(@NonNull final Context context,
                                      final boolean disabled,
                                      @NonNull final HeaderEntryVO headerEntry) {
        this.contextRef = new WeakReference<>(context);
        this.disabled = disabled;
        this.headerEntry = headerEntry;
    }

    /**
     * Edits the title attributes of headerEntry in place, inserting a newline before every dash so
     * the text wraps there: "12-34" becomes "12\n-34". The dash stays in the text, so each further
     * call adds another newline before it. A null list is ignored.
     */
    private void breakAtDashes(@Nullable final List<TextAttributeVO> textAttributeVOList) {
        if (textAttributeVOList != null) {
            for (TextAttributeVO textAttributeVO : textAttributeVOList) {
                if (textAttributeVO.getText().contains("-")) {
                    textAttributeVO.setText(textAttributeVO.getText().replace("-", "\n-"));
                }
            }
        }
    }

    /**
     * Only attributes after the first one flagged isExpectedLineBreak are collected, and the
     * flagged one is left out because the flag is set after the add check. For a title [A,
     * B(flagged), C, D], only C and D go to SpannedUtil.z, and null entries are skipped. If the
     * CollectionUtil.t check on the title fails, no text is set and no listener is added, so the
     * later stages never start.
     */
    private void layoutTitleText() {
        if (spannableTextView.get() == null) return;

        List<TextAttributeVO> textAttributeVOList = new ArrayList<>();
        boolean isNeedToChangeLine = false;
        if (CollectionUtil.t(headerEntry.getTitle())) {
            for (TextAttributeVO textAttributeVO : headerEntry.getTitle()) {
                if (textAttributeVO == null) continue;

                if (isNeedToChangeLine) {
                    textAttributeVOList.add(textAttributeVO);
                }

                if (textAttributeVO.isExpectedLineBreak()) {
                    isNeedToChangeLine = true;
                }
            }
            spannableTextView.get().setText(SpannedUtil.z(textAttributeVOList));

            // Line widths are known only after layout, so the measurement waits for the next
            // layout pass. The listener removes itself first so that it runs once.
            spannableTextView.get().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(final View view,
                                           final int left,
                                           final int top,
                                           final int right,
                                           final int bottom,
                                           final int oldLeft,
                                           final int oldTop,
                                           final int oldRight,
                                           final int oldBottom) {
                    spannableTextView.get().removeOnLayoutChangeListener(this);

                    Layout layout = spannableTextView.get().getLayout();
                    final int lines = spannableTextView.get().getLineCount();

                    if (layout != null && lines > 0) {
                        final float rightImageWidth = (headerEntry.getRightImage() != null) ?
                                Dp.c(spannableTextView.get().getContext(), headerEntry.getRightImage().getWidth()) : 0;
                        final float lastLineWidth = layout.getLineWidth(lines - 1) + rightImageWidth;
                        updateTitleLayout(lastLineWidth);
                    }
                }
            });
        }
    }

    /**
     * Waits for the next layout pass, then acts only when the text has more than one line and its
     * last line is no wider than the limit passed in. In that case the title is broken at dashes
     * and rebound, which requests the right image again and returns here through
     * onRightImageLoaded and setTextAndAdjust. The parameter receives the limit from
     * updateTitleLayout, not only the image width.
     */
    private void adjustLastLine(final float rightImageWidth) {
        if (spannableTextView.get() == null) return;

        spannableTextView.get().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View view,
                                       final int left,
                                       final int top,
                                       final int right,
                                       final int bottom,
                                       final int oldLeft,
                                       final int oldTop,
                                       final int oldRight,
                                       final int oldBottom) {
                spannableTextView.get().removeOnLayoutChangeListener(this);

                Layout layout = spannableTextView.get().getLayout();
                final int lines = spannableTextView.get().getLineCount();

                if (layout != null && lines > 1) {
                    float lastLineWidth = layout.getLineWidth(lines -1);
                    if (lastLineWidth <= rightImageWidth) {
                        /**
                         * 마지막 줄이 오른쪽 이미지와 겹치는 경우 "-" 기준으로 줄바꿈 처리 및 오른쪽 이미지 사이즈 재계산
                         */
                        breakAtDashes(headerEntry.getTitle());
                        bindTitleAndRightImage(rightImageWidth);
                    }
                }
            }
        });
    }

    /**
     * The last-line check is registered right after the text that includes the image is set, so it
     * measures the layout with the image in place.
     */
    private void setTextAndAdjust(final SpannedUtil.SpannableBuilder titleBuilder, final float lastLineLimitWidth) {
        if (spannableTextView.get() != null) {
            spannableTextView.get().setText(titleBuilder.k());
            adjustLastLine(lastLineLimitWidth);
        }
    }

    /**
     * A null bitmap or a cleared TextView ends the flow here, so adjustLastLine is not reached.
     * The drawable bounds match the bitmap's own pixel size. post queues the text update on the
     * view's message queue, so it runs on the UI thread after the current work.
     */
    private void onRightImageLoaded(final SpannedUtil.SpannableBuilder titleBuilder,
                                    final float lastLineLimitWidth,
                                    final Bitmap bitmap) {
        if (bitmap != null && spannableTextView.get() != null) {
            Drawable drawable = new BitmapDrawable(spannableTextView.get().getContext().getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            titleBuilder.a();
            titleBuilder.d(drawable, 1);

            spannableTextView.get().post(() -> setTextAndAdjust(titleBuilder, lastLineLimitWidth));
        }
    }

    /**
     * Rebinds the full title before setting the padding. The image request started by the rebind
     * completes later through onRightImageLoaded.
     */
    private void updateTitleLayout(final float lastLineLimitWidth) {
        bindTitleAndRightImage(lastLineLimitWidth);
        applyImagePadding();
    }

    private void applyImagePadding() {
        if (spannableTextView.get() == null) return;

        // setPadding also sets top, right and bottom to 0, which replaces any padding the layout
        // gave the TextView.
        final int leftPadding = Dp.d(spannableTextView.get(), headerEntry.getImageTrailingSpace());
        spannableTextView.get().setPadding(leftPadding, 0, 0, 0);
    }

    /**
     * Without an image the view is set to GONE, so it takes no space in the row.
     */
    private void bindLeftImage(@NonNull final ImageView imageView) {
        if (contextRef.get() == null) return;

        final ImageVO imageVO = headerEntry.getImage();
        if (imageVO != null) {
            ImageLoader.c().a(imageVO.getUrl())
                    .d(Dp.a(imageVO.getWidth(), contextRef.get()), Dp.a(imageVO.getHeight(), contextRef.get()))
                    .v(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes a new builder on each call and sets the plain title at once, so the text shows before
     * the image loads. The image callback captures this same builder and adds the bitmap to it.
     * Without a right image no callback runs, so adjustLastLine is never reached.
     */
    private void bindTitleAndRightImage(final float lastLineLimitWidth) {
        if (spannableTextView.get() == null) return;

        final SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        if (CollectionUtil.t(headerEntry.getTitle())) {
            builder.j(headerEntry.getTitle());
            spannableTextView.get().setText(builder.k());
        }

        final ImageVO rightImageVO = headerEntry.getRightImage();
        if (rightImageVO != null) {
            ImageLoader.c().a(rightImageVO.getUrl())
                .d(Dp.a(rightImageVO.getWidth(), spannableTextView.get().getContext()),
                   Dp.a(rightImageVO.getHeight(), spannableTextView.get().getContext()))
                .u()
                .l(bitmap -> onRightImageLoaded(builder, lastLineLimitWidth, bitmap));
        }
    }

    private void applyStyle(@NonNull final LinearLayout container) {
        if (contextRef.get() == null) return;

        StyleVO styleVO = headerEntry.getStyle();
        if (styleVO != null) {
            final Drawable drawable = WidgetUtil.n(styleVO, contextRef.get());
            if (drawable != null) {
                container.setBackground(drawable);
            }
            // The minimum size is applied only when both width and height are positive; if either
            // is 0, the container's minimum size stays unchanged.
            if (styleVO.getHeight() > 0 && styleVO.getWidth() > 0) {
                container.setMinimumWidth(Dp.c(contextRef.get(), styleVO.getWidth()));
                container.setMinimumHeight(Dp.c(contextRef.get(), styleVO.getHeight()));
            }
        }
    }

    private void bindTitle() {
        layoutTitleText();
    }

    /**
     * Returns null when the context has been cleared or the layout has no TextView with the
     * expected id. The container is tagged with headerEntry so code holding the view can reach its
     * data. Style and left image are bound before bindTitle starts the layout-driven title stages.
     */
    @Nullable
    public ViewGroup createView() {
        if (contextRef.get() == null) return null;

        // Inflating with a null parent means the root's XML layout_ attributes are not applied;
        // the parent that adds the view supplies them.
        final LinearLayout container = (LinearLayout) LayoutInflater.from(contextRef.get())
                .inflate(R.layout.sdp_view_ccid_benefit_item_spannable_text_and_image, null);
        container.setTag(headerEntry);

        final ImageView leftImageView = (ImageView) container.findViewById(R.id.left_image);
        leftImageView.setAlpha(disabled ? 0.4f : 1.0f);
        spannableTextView = new WeakReference<>((TextView) container.findViewById(R.id.spannable_text_and_image));
        if (spannableTextView.get() != null) {
            spannableTextView.get().setAlpha(disabled ? 0.4f : 1.0f);

            // This cast holds only while the TextView's direct parent in the layout is a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spannableTextView.get().getLayoutParams();
            layoutParams.leftMargin = Dp.c(contextRef.get(), 2);
            spannableTextView.get().setLayoutParams(layoutParams);

            applyStyle(container);
            bindLeftImage(leftImageView);
            bindTitle();
            return container;
        }

        return null;
    }
}
