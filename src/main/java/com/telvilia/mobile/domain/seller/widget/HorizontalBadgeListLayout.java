/*
 * Custom LinearLayout that renders a list of BadgeVO as a horizontal row inside a scroll view.
 * setData passes the list to renderBadges, which rebuilds the row only when the list has changed.
 * Each badge becomes an image view if it has an image URL, or a text view if it has text. A badge
 * with a requestUri opens it through the scheme handler on click; otherwise the listener stored by
 * setOnClickListener is attached, so that listener must be set before the data it should apply to.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.dto.BadgeVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class HorizontalBadgeListLayout extends LinearLayout {

    @BindView(R.id.layout) View layout;

    /**
     * Used only for badge views; the overridden setOnClickListener never registers it on this
     * layout itself.
     */
    private View.OnClickListener clickListener;
    @BindView(R.id.badge_scroll_view) HorizontalScrollView badgeScrollView;
    @BindView(R.id.badge_list_layout) LinearLayout badgeListLayout;

    /**
     * The last rendered list, compared against on each setData so that redundant rebuilds are
     * skipped.
     */
    private List<BadgeVO> badges;
    /**
     * The handler is fetched through get() only when a badge is clicked.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public HorizontalBadgeListLayout(Context context) {
        super(context);
        init();
    }

    public HorizontalBadgeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalBadgeListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public HorizontalBadgeListLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.horizontal_badge_list_layout, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Overrides the View method so that taps reach individual badges. Because renderBadges returns
     * early for an equal list, a listener set after setData takes effect only on the next render
     * of a different list.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    public void setData(List<BadgeVO> badges) {
        renderBadges(badges);
    }

    private void renderBadges(final List<BadgeVO> badges) {
        // When CollectionUtil.isEqual reports the new list equal to the stored one, the existing
        // views and their listeners are kept as they are.
        if (CollectionUtil.isEqual(this.badges, badges)) {
            return;
        }
        this.badges = badges;
        // Views are rebuilt from scratch rather than updated, and the whole layout is hidden for a
        // null or empty list.
        badgeListLayout.removeAllViews();
        final boolean displayBadges = CollectionUtil.isNotEmpty(badges);
        WidgetUtil.setVisible(this, displayBadges);
        if (!displayBadges) {
            return;
        }
        for (final BadgeVO badge : badges) {
            final View badgeView = createBadgeView(badge);
            // Null badges, and badges with neither an image URL nor text, yield no view and are
            // skipped.
            if (badgeView == null) {
                continue;
            }
            // A badge's own requestUri takes priority over the shared listener; with neither, the
            // view gets no click handler.
            if (StringUtil.isNotEmpty(badge.getRequestUri())) {
                badgeView.setOnClickListener(v -> onBadgeClick(badge, v));
            } else if (clickListener != null) {
                badgeView.setOnClickListener(clickListener);
            }
            badgeListLayout.addView(badgeView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Hands the badge's URI to the scheme handler, using the clicked view's context.
     */
    private void onBadgeClick(BadgeVO badge, View view) {
        schemeHandlerLazy.get().handle(view.getContext(), badge.getRequestUri());
    }

    private View createBadgeView(final BadgeVO badge) {
        if (badge == null) {
            return null;
        }
        // image 를 우선 그린후 text 렌더링.
        if (badge.getImage() != null && StringUtil.isNotEmpty(badge.getImage().getUrl())) {
            return createImageBadge(badge);
        } else if (badge.getText() != null) {
            return createTextBadge(badge);
        }
        // Text is only checked for null, so an empty text still produces a text badge.
        return null;
    }

    private View createTextBadge(final BadgeVO badge) {
        TextView textView = new TextView(getContext());
        textView.setText(SpannedUtil.toSpanned(badge.getText()));
        textView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Font padding is turned off so the text's height follows its glyphs rather than the
        // font's extra top and bottom space.
        textView.setIncludeFontPadding(false);
        WidgetUtil.applyStyle(textView, badge.getStyle());
        return textView;
    }

    private View createImageBadge(BadgeVO badge) {
        final ImageView imageView = new ImageView(getContext());
        final ImageVO image = badge.getImage();
        WidgetUtil.setMargins(imageView, 2, 0, 4, 0);

        // Width and height are taken as dp. With both set, for example 40 x 16 at a density of 2,
        // the image is scaled to fit inside an 80 x 32 px box, keeping its ratio, and is shown
        // without a fade. If either dimension is 0, the image loads at its own size.
        if (image.getWidth() != 0 && image.getHeight() != 0) {
            ImageLoader.getInstance()
                    .load(image.getUrl())
                    .resize(WidgetUtil.dpToPx(image.getWidth()), WidgetUtil.dpToPx(image.getHeight()))
                    .fixedSize(true)
                    .centerInside()
                    .noFade()
                    .build()
                    .into(imageView);
        } else {
            ImageLoader.getInstance()
                    .load(image.getUrl())
                    .build()
                    .into(imageView);
        }
        imageView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        WidgetUtil.applyStyle(imageView, badge.getStyle());
        return imageView;
    }
}
