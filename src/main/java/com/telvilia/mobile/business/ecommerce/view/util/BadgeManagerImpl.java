/*
 * Renders lists of ImageVO badges into a container supplied by the caller, in three layouts: Tag
 * views added straight to the container, Tag views in a wrapping Flexbox, and inflated
 * icon-and-text badges in a FlowLayoutV2. Each public method first clears the container. If
 * CollectionUtil reports the list empty, it hides the container; otherwise it adds the new views
 * and shows it, so a repeat call replaces the badges rather than appending. The flow variant
 * builds each badge through createBadgeTextView, which skips items with neither icon nor text. For
 * RIGHT alignment it turns the last badge's right margin into the flow layout's line offset.
 */
package com.telvilia.mobile.business.ecommerce.view.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.BadgeManager;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * Holds no fields, so one instance can serve any number of containers.
 */
public class BadgeManagerImpl implements BadgeManager {

    @Override
    public void createBottomBadgeList(List<ImageVO> imageVOs, ViewGroup container) {
        //remove
        container.removeAllViews();

        // Clearing runs before this check, so an empty list also removes the badges of an earlier
        // call, not only hides them.
        if (CollectionUtil.isEmpty(imageVOs)) {
            container.setVisibility(View.GONE);

            return;
        }

        // Large mode applies when either FontScaleInfoProvider check is on, for home or PLP. It
        // passes the flag to Tag.create and lets tag height follow the scaled text.
        boolean isLarge = FontScaleInfoProvider.applyFontScaleForHome(container.getContext()) || FontScaleInfoProvider.applyFontScaleForPlp(container.getContext());

        for (ImageVO imageVO : imageVOs) {

            Tag tag = Tag.create(container.getContext(), Tag.Style.TINT_BLUEGRAY_SMALL, isLarge);
            TagUtil.bindImage(tag, imageVO);

            tag.setTypeface(null, Typeface.BOLD);

            // Both branches build LinearLayout.LayoutParams, and the later cast that sets the 6dp
            // top margin on every tag depends on that.
            ViewGroup.LayoutParams layoutParams;
            // With large fonts the height wraps the content; otherwise each tag is fixed at 20dp
            // tall.
            if (isLarge) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Dp.convertToPixels(container.getContext(), 20));
            }

            ((LinearLayout.LayoutParams) layoutParams).topMargin = Dp.convertToPixels(container.getContext(), 6);

            container.addView(tag, layoutParams);
        }
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void createHorizontalBottomBadgeList(List<ImageVO> imageVOs, ViewGroup container) {
        //remove
        container.removeAllViews();

        if (CollectionUtil.isEmpty(imageVOs)) {
            container.setVisibility(View.GONE);

            return;
        }

        Context context = container.getContext();
        // The tags go into a wrapping Flexbox so they continue on new lines. SHOW_DIVIDER_MIDDLE
        // draws the horizontal and vertical divider drawables only between items, spacing the tags
        // apart.
        FlexboxLayout wrapLayout = new FlexboxLayout(context);
        wrapLayout.setFlexWrap(FlexWrap.WRAP);
        wrapLayout.setDividerDrawableHorizontal(ContextCompat.getDrawable(context, com.telvilia.mobile.business.ecommerce.R.drawable.shape_divider_2dp));
        wrapLayout.setDividerDrawableVertical(ContextCompat.getDrawable(context, com.telvilia.mobile.business.ecommerce.R.drawable.shape_divider_4dp));
        wrapLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);

        for (ImageVO imageVO : imageVOs) {
            // Passes false for the large flag whatever the font scale, unlike
            // createBottomBadgeList.
            Tag tag = Tag.create(context, Tag.Style.TINT_BLUEGRAY_SMALL, false);
            TagUtil.bindImage(tag, imageVO);
            tag.setTypeface(null, Typeface.BOLD);

            wrapLayout.addView(tag);
        }

        container.addView(wrapLayout);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void createHorizontalFlowBadgeList(List<ImageVO> imageVOs, ViewGroup container, Alignment alignment) {
        // Delegates with null spacings, which keeps the spacing that the inflated flow layout
        // already has.
        createHorizontalFlowBadgeList(imageVOs, container, alignment, null, null);
    }

    @Override
    public void createHorizontalFlowBadgeList(List<ImageVO> imageVOs, ViewGroup container, Alignment alignment, Integer verticalSpacing, Integer horizontalSpacing) {
        //remove
        container.removeAllViews();

        if (CollectionUtil.isEmpty(imageVOs)) {
            container.setVisibility(View.GONE);

            return;
        }

        Context context = container.getContext();
        FlowLayoutV2 wrapLayout = (FlowLayoutV2) LayoutInflater.from(context).inflate(R.layout.common_view_flowlayout_hori, container, false);

        // A null argument keeps the layout's current value. For example, verticalSpacing 8 with
        // horizontalSpacing null sets vertical spacing to 8 and leaves horizontal spacing as
        // inflated.
        wrapLayout.setSpacing(
                (verticalSpacing != null) ? verticalSpacing : wrapLayout.getVerticalSpacing(),
                (horizontalSpacing != null) ? horizontalSpacing : wrapLayout.getHorizontalSpacing());

        // Tracks the text view of the last badge actually added, because a skipped item returns
        // null and must not reset it.
        TextView lastBadge = null;

        for (ImageVO imageVO : imageVOs) {
            TextView badge = createBadgeTextView(context, wrapLayout, imageVO);

            if (badge != null) {
                lastBadge = badge;
            }
        }

        // Only RIGHT sets the line offset; other alignments leave the layout's offset untouched.
        if (alignment == Alignment.RIGHT) {
            applyRightMargin(wrapLayout, lastBadge);
        }

        // If every item was skipped, an empty flow layout is still added and the container still
        // made visible.
        container.addView(wrapLayout);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a badge with icon and text into the container.
     *
     * @return the badge's text view, or null when there is neither icon nor text
     */
    private TextView createBadgeTextView(final Context context, final ViewGroup container, ImageVO imageVO) {
        final String iconUrl = imageVO.getIconUrl();
        List<TextAttributeVO> textAttr = imageVO.getTextAttr();

        // An item with neither an icon URL nor text attributes yields no view and no return value,
        // and nothing is added to the container.
        if (StringUtil.isEmpty(iconUrl) && CollectionUtil.isEmpty(textAttr)) {
            return null;
        }

        // Inflating with the parent but without attaching gives the badge proper layout params; it
        // is added to the container only after its margins and text are set.
        ViewGroup badge = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.common_view_text_with_icon, container, false);
        ImageView imageView = badge.findViewById(R.id.icon);
        TextView textView = badge.findViewById(R.id.text);

        // image
        if (StringUtil.isNotEmpty(iconUrl)) {
            ImageLoader.newRequester()
                    .load(iconUrl)
                    .into(imageView);

            imageView.setVisibility(View.VISIBLE);

            // Each side of imageMargin replaces the icon's margin only when it is non-null, so
            // unset sides keep the values from the inflated layout.
            if(imageVO.getImageMargin() != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();

                if(imageVO.getImageMargin().getLeft() != null) {
                    layoutParams.leftMargin = imageVO.getImageMargin().getLeft();
                }
                if(imageVO.getImageMargin().getTop() != null) {
                    layoutParams.topMargin = imageVO.getImageMargin().getTop();
                }
                if(imageVO.getImageMargin().getRight() != null) {
                    layoutParams.rightMargin = imageVO.getImageMargin().getRight();
                }
                if(imageVO.getImageMargin().getBottom() != null) {
                    layoutParams.bottomMargin = imageVO.getImageMargin().getBottom();
                }
            }

        } else {
            // With no icon, the text's right margin is halved with integer division, so 8px
            // becomes 4px and 5px becomes 2px. A non-null textMargin right value set below still
            // replaces it.
            imageView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.rightMargin /= 2;
                textView.setLayoutParams(marginLayoutParams);
            }
        }

        // text margin setting
        if (imageVO.getTextMargin() != null) {
            // textMargin follows the same per-side rule and runs after the halving, so an explicit
            // right margin wins over the halved one.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();

            if (imageVO.getTextMargin().getLeft() != null) {
                layoutParams.leftMargin = imageVO.getTextMargin().getLeft();
            }
            if (imageVO.getTextMargin().getTop() != null) {
                layoutParams.topMargin = imageVO.getTextMargin().getTop();
            }
            if (imageVO.getTextMargin().getRight() != null) {
                layoutParams.rightMargin = imageVO.getTextMargin().getRight();
            }
            if (imageVO.getTextMargin().getBottom() != null) {
                layoutParams.bottomMargin = imageVO.getTextMargin().getBottom();
            }
        }

        // text
        if (CollectionUtil.isNotEmpty(textAttr)) {

            SpannableString spannable = SpannedUtil.buildSpannableList(context, imageVO.getTextAttr());

            // Highlighting applies only when some text attribute has a background colour. Padding
            // starts at 4dp horizontal and 2dp vertical, and each side is replaced by a non-null
            // textBgPadding value.
            if (SpannedUtil.hasBackgroundColor(imageVO.getTextAttr())) {
                int defaultHorizontalPadding = Dp.convertToPixels(context, 4);
                int defaultVerticalPadding = Dp.convertToPixels(context, 2);

                int top = defaultVerticalPadding;
                int left = defaultHorizontalPadding;
                int right = defaultHorizontalPadding;
                int bottom = defaultVerticalPadding;

                if (imageVO.getTextBgPadding().getLeft() != null) {
                    left = imageVO.getTextBgPadding().getLeft();
                }
                if (imageVO.getTextBgPadding().getTop() != null) {
                    top = imageVO.getTextBgPadding().getTop();
                }
                if (imageVO.getTextBgPadding().getRight() != null) {
                    right = imageVO.getTextBgPadding().getRight();
                }
                if (imageVO.getTextBgPadding().getBottom() != null) {
                    bottom = imageVO.getTextBgPadding().getBottom();
                }

                int cornerRadius = Dp.convertToPixels(context, 2);

                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop() + left, textView.getPaddingRight(), textView.getPaddingBottom() + bottom);
                // applyHighlights gets the resolved left, top, right and bottom padding and a 2dp
                // corner radius, with the final two arguments passed as zero.
                spannable = SpannedUtil.applyHighlights(spannable, imageVO.getTextAttr(), left, top, right, bottom, cornerRadius, 0, 0.0F);
            }

            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }  else {
            // An icon-only badge hides its text view, but that view is still returned as the badge
            // reference.
            textView.setVisibility(View.GONE);
        }

        container.addView(badge);

        // Returns the text view rather than the badge root, because applyRightMargin reads the
        // right margin of this view.
        return textView;
    }

    /**
     * Sets the line offset to the last badge's text right margin. It is 0 when no badge was added
     * or its params carry no margins. For example, a 4px halved right margin gives an offset of 4.
     */
    private void applyRightMargin(FlowLayoutV2 wrapLayout, TextView lastBadge) {
        int offset = 0;
        if (lastBadge != null) {
            ViewGroup.LayoutParams layoutParams = lastBadge.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                offset = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            }
        }
        wrapLayout.setLineOffset(offset);
    }
}
