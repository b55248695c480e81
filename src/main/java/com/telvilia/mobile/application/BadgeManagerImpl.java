/*
 * Turns lists of ImageVO into badge and tag views inside a caller's ViewGroup, for the
 * BadgeManager interface. Each public method first clears the parent. A null or empty list leaves
 * the parent empty and GONE. Otherwise views are added and the parent is made VISIBLE. Wrapped
 * tags go into a wrapping FlexboxLayout, and stacked tags go straight into the parent with fixed
 * height and top margin. Badges go into an inflated FlowLayoutV2, where createBadgeView builds an
 * icon-plus-text item for each ImageVO, and right alignment reads the right margin of the last
 * text view created.
 */
package com.telvilia.mobile.application;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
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

public class BadgeManagerImpl implements BadgeManager {
    /**
     * Returns null and adds nothing when the item has neither an icon URL nor text attributes.
     * Otherwise it adds the inflated item to parent and returns its TextView, even when that view
     * was set GONE for having no text.
     */
    private TextView createBadgeView(final Context context, final ViewGroup parent, final ImageVO data) {
        final String badgeImageUrl = data.getIconUrl();
        final List<TextAttributeVO> textAttr = data.getTextAttr();
        if (StringUtil.isEmpty(badgeImageUrl) && CollectionUtil.isEmpty(textAttr)) {
            return null;
        }

        // Inflated with attachToRoot false, so the item joins parent only after its icon, margins
        // and text are set.
        ViewGroup badgeLayout = (ViewGroup)LayoutInflater.from(context).inflate(com.telvilia.mobile.commonui.R.layout.common_view_text_with_icon, parent, false);
        final ImageView imageView = (ImageView)badgeLayout.findViewById(com.telvilia.mobile.commonui.R.id.icon);
        final TextView textView = (TextView)badgeLayout.findViewById(com.telvilia.mobile.commonui.R.id.text);

        if (StringUtil.isNotEmpty(badgeImageUrl)) {
            ImageLoader.getInstance().load(badgeImageUrl).into(imageView);
            imageView.setVisibility(View.VISIBLE);

            // Only sides with a non-null value replace the layout's margins. The values are
            // assigned as given, with no dp conversion.
            if (data.getImageMargin() != null) {
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
                if (data.getImageMargin().getLeft() != null) {
                    marginLayoutParams.leftMargin = data.getImageMargin().getLeft();
                }
                if (data.getImageMargin().getTop() != null) {
                    marginLayoutParams.topMargin = data.getImageMargin().getTop();
                }
                if (data.getImageMargin().getRight() != null) {
                    marginLayoutParams.rightMargin = data.getImageMargin().getRight();
                }
                if (data.getImageMargin().getBottom() != null) {
                    marginLayoutParams.bottomMargin = data.getImageMargin().getBottom();
                }
            }
        } else {
            imageView.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                // Without an icon, the text's right margin is halved with integer division, e.g. 8
                // becomes 4 and 5 becomes 2.
                marginLayoutParams.rightMargin /= 2;
                textView.setLayoutParams(marginLayoutParams);
            }
        }

        // Applied after the halving above, so a non-null right text margin replaces the halved
        // value.
        if (data.getTextMargin() != null) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)textView.getLayoutParams();

            if (data.getTextMargin().getLeft() != null) {
                marginLayoutParams.leftMargin = data.getTextMargin().getLeft();
            }
            if (data.getTextMargin().getTop() != null) {
                marginLayoutParams.topMargin = data.getTextMargin().getTop();
            }
            if (data.getTextMargin().getRight() != null) {
                marginLayoutParams.rightMargin = data.getTextMargin().getRight();
            }
            if (data.getTextMargin().getBottom() != null) {
                marginLayoutParams.bottomMargin = data.getTextMargin().getBottom();
            }
        }

        if (CollectionUtil.isNotEmpty(textAttr)) {
            SpannableString textWithStyle = SpannedUtil.buildSpannable(data.getTextAttr());
            // Only text attributes that ask for a background get padded, rounded backgrounds.
            // Defaults are 4dp for left and right, 2dp for top and bottom, and a 2dp corner
            // radius.
            if (SpannedUtil.hasBackground(data.getTextAttr())) {
                final int defaultBgPadding = Dp.toPx(context, 4);
                final int defaultBgVerticalPadding = Dp.toPx(context, 2);
                // Each side falls back on its own: left 10 with the rest null gives left 10, top
                // 2dp, right 4dp and bottom 2dp in pixels.
                final int originalBgPaddingLeft = data.getTextBgPadding().getLeft() != null ? data.getTextBgPadding().getLeft() : defaultBgPadding;
                final int originalBgPaddingTop = data.getTextBgPadding().getTop() != null ? data.getTextBgPadding().getTop() : defaultBgVerticalPadding;
                final int originalBgPaddingRight = data.getTextBgPadding().getRight() != null ? data.getTextBgPadding().getRight() : defaultBgPadding;
                final int originalBgPaddingBottom = data.getTextBgPadding().getBottom() != null ? data.getTextBgPadding().getBottom() : defaultBgVerticalPadding;
                final int bgRoundRadius = Dp.toPx(context, 2);

                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop() + originalBgPaddingLeft,
                        textView.getPaddingRight(), textView.getPaddingBottom() + originalBgPaddingBottom);
                textWithStyle = SpannedUtil.applyBackground(textWithStyle, data.getTextAttr(), originalBgPaddingLeft,
                        originalBgPaddingTop, originalBgPaddingRight, originalBgPaddingBottom, bgRoundRadius, 0, 0.0F);
            }

            // SPANNABLE keeps the styled spans as part of the displayed text.
            textView.setText(textWithStyle, TextView.BufferType.SPANNABLE);
        } else {
            // Without text attributes only the icon shows, but the TextView is still returned as
            // the last text view.
            textView.setVisibility(View.GONE);
        }

        parent.addView(badgeLayout);
        return textView;
    }

    /**
     * Right alignment uses the last badge's text right margin, or 0 when no badge was created or
     * its params carry no margins.
     */
    private void applyRightAlignment(@NonNull FlowLayoutV2 flowLayoutV2, @Nullable TextView lastTextView) {
        final int margin;
        if (lastTextView != null && lastTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)lastTextView.getLayoutParams();
            margin = marginLayoutParams.rightMargin;
        } else {
            margin = 0;
        }
        flowLayoutV2.alignRight(margin);
    }

    @Override
    public void showWrappedTags(@Nullable final List<ImageVO> data, final ViewGroup parent) {
        // Clearing first means a repeated call replaces earlier tags rather than adding more.
        parent.removeAllViews();

        if (CollectionUtil.isEmpty(data)) {
            parent.setVisibility(View.GONE);
            return;
        }

        final Context context = parent.getContext();
        final FlexboxLayout flexboxLayout = new FlexboxLayout(context);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setDividerDrawableHorizontal(ContextCompat.getDrawable(context, R.drawable.shape_divider_2dp));
        flexboxLayout.setDividerDrawableVertical(ContextCompat.getDrawable(context, R.drawable.shape_divider_4dp));
        // SHOW_DIVIDER_MIDDLE puts the divider drawables only between items, never at the edges.
        flexboxLayout.setShowDivider(LinearLayout.SHOW_DIVIDER_MIDDLE);

        for (final ImageVO imageVO : data) {
            final Tag tag = Tag.create(context, Tag.Style.TINT_BLUEGRAY_SMALL);
            TagUtil.bind(tag, imageVO);
            tag.setTypeface(null, Typeface.BOLD);
            flexboxLayout.addView(tag);
        }

        parent.addView(flexboxLayout);

        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStackedTags(@Nullable final List<ImageVO> data, final ViewGroup parent) {
        parent.removeAllViews();

        if (CollectionUtil.isEmpty(data)) {
            parent.setVisibility(View.GONE);
            return;
        }

        for (final ImageVO imageVO : data) {
            final Tag tag = Tag.create(parent.getContext(), Tag.Style.TINT_BLUEGRAY_SMALL);
            TagUtil.bind(tag, imageVO);
            tag.setTypeface(null, Typeface.BOLD);

            // Every tag, including the first, gets a fixed 20dp height and a 6dp top margin, so a
            // list of 3 stacks as 3 × (6 + 20) dp.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Dp.toPxOf(parent.getContext(), Integer.valueOf(20)));
            layoutParams.topMargin = Dp.toPx(parent.getContext(), 6);

            parent.addView(tag, layoutParams);
        }

        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadgesWithSpacing(@Nullable final List<ImageVO> data, final ViewGroup parent, final BadgeManager.Alignment alignment,
                  final Integer badgeVSpacing, final Integer badgeHSpacing) {
        parent.removeAllViews();

        if (CollectionUtil.isEmpty(data)) {
            parent.setVisibility(View.GONE);
            return;
        }

        final Context context = parent.getContext();
        final FlowLayoutV2 flowLayout = (FlowLayoutV2)LayoutInflater.from(context).inflate(com.telvilia.mobile.commonui.R.layout.common_view_flowlayout_hori, parent, false);
        // A null spacing argument keeps the spacing that the inflated flow layout already has.
        flowLayout.setSpacing(badgeVSpacing != null ? badgeVSpacing : flowLayout.getVerticalSpacing(),
                badgeHSpacing != null ? badgeHSpacing : flowLayout.getHorizontalSpacing());

        // Items for which createBadgeView returns null are skipped, so lastTextView refers to the
        // last badge actually added.
        TextView lastTextView = null;
        for (final ImageVO imageVO : data) {
            final TextView textView = this.createBadgeView(context, flowLayout, imageVO);
            if (textView != null) {
                lastTextView = textView;
            }
        }

        if (alignment == BadgeManager.Alignment.RIGHT) {
            applyRightAlignment(flowLayout, lastTextView);
        }

        // The flow layout is added and the parent shown even if every item was skipped, so the
        // parent can be visible but empty.
        parent.addView(flowLayout);

        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadges(@Nullable final List<ImageVO> data, final ViewGroup parent, final BadgeManager.Alignment alignment) {
        // Delegates with null spacings, so the flow layout keeps its inflated spacing.
        this.showBadgesWithSpacing(data, parent, alignment, null, null);
    }
}
