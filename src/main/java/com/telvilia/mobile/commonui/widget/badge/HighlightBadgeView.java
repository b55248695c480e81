/*
 * Lays out a list of badges inside a ConstraintLayout and places each one by its StyleVO
 * alignment, size and spacing. setImageBadges builds one RelativeLayout per item, holding an image
 * and a text that are both centered. That wrapper is positioned, its image is loaded with optional
 * alpha, its text is filled and its background is painted. setTagBadges builds one small filled
 * red Tag per item instead. Both methods clear old children only when the list is non-empty; a
 * null or empty list just hides the view. All positioning goes through applyConstraints, which
 * builds a new ConstraintSet for one child and applies it to this layout.
 */
package com.telvilia.mobile.commonui.widget.badge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.Tag;

import java.util.List;

public class HighlightBadgeView extends ConstraintLayout {

    public HighlightBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 이미지 + 텍스트 타입의 render (이미지 중앙 텍스트)
     * @param vo 데이터
     */
    private void addImageTextBadge(final ImgBackgroundTextVO vo) {
        // Null items are skipped, so null entries inside the badge list are tolerated.
        if (vo == null) {
            return;
        }
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // ConstraintSet addresses children by id, so every positioned view needs a generated id.
        relativeLayout.setId(ViewCompat.generateViewId());
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Both children are centered in the wrapper, so the text sits over the middle of the
        // image.
        imageParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView imageView = new ImageView(getContext());
        imageView.setId(ViewCompat.generateViewId());
        imageView.setLayoutParams(imageParam);
        // FIT_XY stretches the bitmap to whatever size loadImage gives the view, ignoring its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        TextView textView = new TextView(getContext());
        textView.setId(ViewCompat.generateViewId());
        textView.setLayoutParams(textParam);
        textView.setGravity(Gravity.CENTER);
        relativeLayout.addView(imageView);
        // The text is added after the image so it draws on top of it.
        relativeLayout.addView(textView);

        // The wrapper must be a child before applyConstraints, because ConstraintSet.applyTo only
        // updates children already in this layout.
        addView(relativeLayout);

        // The order is position and size first, then image and text content, then the background
        // on the wrapper rather than on the image.
        applyConstraints(relativeLayout, vo.getStyle());
        bindImage(imageView, vo.getImage());
        bindText(textView, vo.getText());
        applyBackground(relativeLayout, vo.getStyle());
        relativeLayout.setVisibility(VISIBLE);
    }

    /**
     * Tag 타입의 render
     * @param vo 데이터
     */
    private void addTagBadge(final ImgBackgroundTextVO vo) {
        // Tags without text are skipped, unlike image badges, which may show an image with no
        // text.
        if (vo == null || CollectionUtil.isEmpty(vo.getText())) {
            return;
        }

        // Every tag uses the same small filled red style; the style object only affects its
        // position and size.
        Tag tagSmall = Tag.create(getContext(), Tag.Style.FILL_RED_SMALL, false);
        tagSmall.setId(ViewCompat.generateViewId());
        tagSmall.setText(SpannedUtil.buildSpannableList(getContext(), vo.getText()));

        // For LEFT_TOP the caller's StyleVO is changed in place to 4dp top and left spaces,
        // replacing any values it carried, before constraints are computed.
        if (vo.getStyle() != null && "LEFT_TOP".equals(vo.getStyle().getAlign())) {
            vo.getStyle().setTopSpace(4);
            vo.getStyle().setLeftSpace(4);
        }

        // Added before applyConstraints, for the same reason as the wrapper in addImageTextBadge.
        addView(tagSmall);
        applyConstraints(tagSmall, vo.getStyle());
    }

    private static void applyBitmap(final ImageVO image, final ImageView target, final Bitmap bitmap) {
        final Drawable drawable = new BitmapDrawable(bitmap);
        // Alpha applies only within 0 to 1 inclusive: 0.5 gives (int) 127.5 = 127 of 255, while -1
        // or 1.5 leaves the drawable at its default full opacity.
        if (image.getAlpha() >= 0f && image.getAlpha() <= 1f) {
            drawable.setAlpha((int) (image.getAlpha() * 255));
        }
        target.setImageDrawable(drawable);
    }

    private void loadImage(final ImageView target, final ImageVO image) {
        // With no URL the image is hidden, leaving only the centered text in the wrapper.
        if (StringUtil.isEmpty(image.getUrl())) {
            target.setVisibility(View.GONE);
            return;
        }

        // The view is resized only when both dimensions are positive; otherwise it keeps the
        // wrap_content size set in addImageTextBadge.
        if (image.getWidth() > 0 && image.getHeight() > 0) {
            final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = Dp.convertToPixels(getContext(), image.getWidth());
                layoutParams.height = Dp.convertToPixels(getContext(), image.getHeight());
                target.setLayoutParams(layoutParams);
            }
        }
        target.setVisibility(View.VISIBLE);
        // Loads into a bitmap callback so applyBitmap can set alpha on the drawable before it is
        // shown.
        ImageLoader.newRequester()
                .load(image.getUrl())
                .into(bitmap -> applyBitmap(image, target, bitmap));
    }

    private void applyBackground(final View target, final StyleVO style) {
        if (style == null) {
            return;
        }

        final String background = style.getBackground();
        // A drawable built from the whole style takes priority; only when WidgetUtil returns null
        // does a non-empty background string become a solid color.
        final Drawable drawable = WidgetUtil.createBackgroundDrawable(style, target.getContext());
        if (drawable != null) {
            WidgetUtil.applyBackground(target, drawable);
        } else if (StringUtil.isNotEmpty(background)) {
            target.setBackgroundColor(WidgetUtil.parseColor(background));
        }
    }

    private void bindImage(final ImageView target, final ImageVO image) {
        // A missing ImageVO hides the image, the same as an empty URL.
        if (image != null) {
            loadImage(target, image);
        } else {
            target.setVisibility(View.GONE);
        }
    }

    private void bindText(final TextView target, final List texts) {
        // A null or empty list hides the text, which gives an image-only badge.
        if (CollectionUtil.isNotEmpty(texts)) {
            target.setText(SpannedUtil.buildSpannableList(getContext(), texts));
            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(View.GONE);
        }
    }

    private void applyConstraints(final View view, final StyleVO style) {
        if (style == null) {
            return;
        }

        // Style values are in dp and are converted here; a width or height that is not positive
        // after conversion falls back to WRAP_CONTENT below.
        final int width = Dp.convertToPixels(getContext(), style.getWidth());
        final int height = Dp.convertToPixels(getContext(), style.getHeight());
        final int topSpace = Dp.convertToPixels(getContext(), style.getTopSpace());
        final int bottomSpace = Dp.convertToPixels(getContext(), style.getBottomSpace());
        final int leftSpace = Dp.convertToPixels(getContext(), style.getLeftSpace());
        final int rightSpace = Dp.convertToPixels(getContext(), style.getRightSpace());
        final int key = view.getId();
        // A new set holds only this one child, so applyTo updates its size and connections and
        // leaves the other children's constraints untouched.
        final ConstraintSet set = new ConstraintSet();

        if (width > 0) {
            set.constrainWidth(key, width);
        } else {
            set.constrainWidth(key, LayoutParams.WRAP_CONTENT);
        }

        if (height > 0) {
            set.constrainHeight(key, height);
        } else {
            set.constrainHeight(key, LayoutParams.WRAP_CONTENT);
        }

        // With no align, only the size is set and no edges are connected, so ConstraintLayout
        // places the view at the top-left corner.
        if (style.getAlign() != null) {

            // Any unrecognised align string takes the default branch, the same placement as
            // LEFT_TOP.
            switch (style.getAlign()) {
                // Centered on both axes; all space values are ignored.
                case "CENTER":
                    set.connect(key, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(key, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    set.connect(key, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(key, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    break;
                case "RIGHT_TOP":
                    // Corner cases pin two edges with their margins, so topSpace 4dp and
                    // rightSpace 8dp put the badge 4dp below the top and 8dp in from the end.
                    set.connect(key, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topSpace);
                    set.connect(key, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, rightSpace);
                    break;
                case "LEFT_TOP":
                // default shares LEFT_TOP's branch even though more cases follow, because Java
                // matches switch labels by value, not by their order.
                default:
                    set.connect(key, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topSpace);
                    set.connect(key, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, leftSpace);
                    break;
                // Edge cases pin one side with its margin and center along the other axis with no
                // margin.
                case "TOP":
                    set.connect(key, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topSpace);
                    set.connect(key, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(key, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    break;
                case "RIGHT_BOTTOM":
                    set.connect(key, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomSpace);
                    set.connect(key, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, rightSpace);
                    break;
                case "LEFT_BOTTOM":
                    set.connect(key, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomSpace);
                    set.connect(key, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, leftSpace);
                    break;
                case "BOTTOM":
                    set.connect(key, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomSpace);
                    set.connect(key, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(key, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    break;
                // LEFT and RIGHT center vertically and use only the matching horizontal space.
                case "LEFT":
                    set.connect(key, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(key, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    set.connect(key, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, leftSpace);
                    break;
                case "RIGHT":
                    set.connect(key, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(key, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    set.connect(key, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, rightSpace);
                    break;
            }
        }
        // Writes only this set's constraints into this layout.
        set.applyTo(this);
    }

    public void setImageBadges(@Nullable List itemBadges) {
        // A null or empty list only hides the view; existing children stay attached.
        if (CollectionUtil.isEmpty(itemBadges)) {
            setVisibility(GONE);
            return;
        }
        // Clears previous badges so a repeated call replaces them instead of stacking new ones on
        // top.
        removeAllViews();
        // The raw list is cast without a check; any element that is not an ImgBackgroundTextVO
        // throws ClassCastException when the loop reaches it.
        for (final ImgBackgroundTextVO badgeVo : (List<ImgBackgroundTextVO>) itemBadges) {
            addImageTextBadge(badgeVo);
        }
    }

    public void setTagBadges(@Nullable List itemBadges) {
        if (CollectionUtil.isEmpty(itemBadges)) {
            setVisibility(GONE);
            return;
        }
        removeAllViews();
        // Same unchecked cast and null-item skipping as setImageBadges, but builds Tag views.
        for (final ImgBackgroundTextVO badgeVo : (List<ImgBackgroundTextVO>) itemBadges) {
            addTagBadge(badgeVo);
        }
    }

}
