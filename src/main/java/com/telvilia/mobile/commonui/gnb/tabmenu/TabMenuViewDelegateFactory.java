/*
 * Builds the view for one bottom-bar tab. createViewDelegate returns the single delegate
 * implementation, whose makeTab inflates a tab item, marks it selected when its affinity matches
 * the selected tab, and picks an icon from the tab type or from an experiment-driven prominent
 * resource. Flags from CommonABTestMap and the configured theme decide the press animator, the top
 * indicator line and the icon and badge spacing; they are read again on every call. The TabType is
 * stored as the tag of the inner tab view so it can be recovered from the view.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

class TabMenuViewDelegateFactory {
    static TabMenuViewDelegate createViewDelegate(Context context, TabMenuConfiguration configuration) {
        return new TabMenuViewDelegateB(context, configuration);
    }

    private static class TabMenuViewDelegateB implements TabMenuViewDelegate {
        final Context context;
        private final TabMenuConfiguration configuration;

        TabMenuViewDelegateB(Context context, TabMenuConfiguration configuration) {
            this.context = context;
            this.configuration = configuration;
        }

        @Override
        public View makeTab(TabType tabType, TabType selectedTabType) {
            // A null selectedTabType means no tab is drawn selected. Otherwise any tab that shares
            // the selected tab's affinity is selected, e.g. HOME2 when HOME is the selected type.
            final boolean selected = selectedTabType != null && TabType.isSimilarTo(tabType, selectedTabType);
            // Inflated with a null parent, so the XML root's layout params are not applied; they
            // are set explicitly below.
            View tabLayout = LayoutInflater.from(context).inflate(R.layout.common_view_gnb_tab_item, null);
            // For CART2 the inflated view is discarded and a CartTabView is used instead. It must
            // contain the same view IDs, because the icon and label lookups below are cast and
            // dereferenced without null checks.
            if (tabType.getStyle().equals(TabType.CART2.getStyle())) {
                tabLayout = new CartTabView(context);
            }
            // Width 0 with weight 1 gives every tab an equal share of a horizontal LinearLayout.
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            View tab = tabLayout.findViewById(R.id.gnb_tab_layout);
            ImageView icon = (ImageView) tabLayout.findViewById(R.id.ib_tab);
            icon.setContentDescription(context.getResources().getString(tabType.getDescriptionResourceId()));
            if (CommonABTestMap.isImproveBottomBarV4() && configuration.getTabMenuTheme() != Theme.RLUX) {
                icon.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.tab_state_animator));
            }
            TabProminentResource prominentResource = resolveProminentResource(tabType, tab);

            // Example: with no experiment flags set, HOME2 resolves to HOME3 and gets the bold
            // prominent icon, while HOME resolves to null and keeps its own drawable.
            int imageResourceId = prominentResource != null ? prominentResource.getImageResourceId() : tabType.getImageResourceId();
            ImageLoader.with(context).load(imageResourceId).into(icon);
            // The tag goes on the inner gnb_tab_layout view, not on the returned root view.
            tab.setTag(tabType);
            // The icon does not consume clicks, so touches reach the enclosing views.
            icon.setClickable(false);

            TextView label = (TextView) tabLayout.findViewById(R.id.ib_tab_text);
            // The label is always hidden, though its color and selected state are still set
            // further down.
            label.setVisibility(View.GONE);

            {
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
                // Example at density 2: with the top indicator the top margin becomes a fixed
                // 28px; without it an existing 10px margin grows to 18px.
                int marginTop = isTopBoldIndicatorEnabled() ? ContextExtensionKt.dpToPxRounded(context, 14) : layoutParams.topMargin + ContextExtensionKt.dpToPxRounded(context, 4);
                layoutParams.setMargins(layoutParams.leftMargin, marginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
                icon.setLayoutParams(layoutParams);
            }

            if (prominentResource != null) {
                label.setTextColor(ContextCompat.getColorStateList(context, prominentResource.getTextColorStateListId()));
            }

            // The inner tab view is marked selected only in this branch, and only when the layout
            // actually contains the indicator line; the notice badge gets its indicator margins
            // here too.
            if (isTopBoldIndicatorEnabled()) {
                View topBoldLine = tab.findViewById(R.id.top_bold_line_indicator);
                if (topBoldLine != null) {
                    topBoldLine.setVisibility(View.VISIBLE);
                    if (selected) {
                        tab.setSelected(true);
                    }
                }
                View noticeBadge = tabLayout.findViewById(R.id.tb_tab_notice_badge);
                if (noticeBadge != null) {
                    applyNoticeBadgeMargins(noticeBadge);
                }
            }

            if (selected) {
                icon.setSelected(true);
                label.setSelected(true);
            }

            // Count badges are optional in the layout, but the cast assumes any view with this ID
            // is a CountBadgeView.
            CountBadgeView badgeView = (CountBadgeView) tabLayout.findViewById(R.id.tb_tab_count_badge);
            if (badgeView != null) {
                applyBadgeMargins(badgeView, configuration.getTabMenuTheme());
            }
            return tabLayout;
        }

        private void applyBadgeMargins(CountBadgeView badgeView, Theme theme) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) badgeView.getLayoutParams();
            // Under RLUX the left margin is 0 and the top is the existing margin plus 1dp, because
            // the top indicator is never enabled for RLUX. Otherwise the left margin is 4dp and
            // the top is 6dp with the indicator, or the existing margin plus 4dp without it. Right
            // and bottom are always reset to 0.
            int marginLeft = theme == Theme.RLUX ? 0 : ContextExtensionKt.dpToPxRounded(context, 4);
            int marginTop = isTopBoldIndicatorEnabled() ? ContextExtensionKt.dpToPxRounded(context, 6) : layoutParams.topMargin + ContextExtensionKt.dpToPxRounded(context, theme == Theme.RLUX ? 1 : 4);
            layoutParams.setMargins(marginLeft, marginTop, 0, 0);
            badgeView.setLayoutParams(layoutParams);
        }

        private void applyNoticeBadgeMargins(View noticeBadge) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) noticeBadge.getLayoutParams();
            // Left and top become absolute 8dp and 5dp while right and bottom keep their layout
            // values; makeTab calls this only when the top indicator is enabled.
            layoutParams.setMargins(ContextExtensionKt.dpToPxRounded(context, 8), ContextExtensionKt.dpToPxRounded(context, 5), layoutParams.rightMargin, layoutParams.bottomMargin);
            noticeBadge.setLayoutParams(layoutParams);
        }

        private boolean isTopBoldIndicatorEnabled() {
            // RLUX never gets the top indicator, whatever the experiment flag says.
            return configuration.getTabMenuTheme() != Theme.RLUX
                    && CommonABTestMap.isBottomBarIndicator();
        }

        // Picks the prominent icon set according to the active bottom bar experiment.
        private TabProminentResource resolveProminentResource(TabType tabType, View indicatorView) {
            // Checks run in a fixed order and the first true flag wins. The search-icon experiment
            // applies only to SEARCH, so other tabs fall through to the indicator and V4 checks.
            // With no flag set, the B indicator mapping is the fallback, so HOME2, CATEGORY2,
            // SEARCH, MYCOUPANG2 and CART still get prominent icons.
            if (CommonABTestMap.isBottomBarSearchIconOpt()
                    && tabType == TabType.SEARCH) {
                return resolveSearchIconOptResource(tabType);
            }
            if (CommonABTestMap.isBBottomBarIndicator()) {
                return resolveBottomBarIndicatorResource(tabType);
            }
            if (CommonABTestMap.isCBottomBarIndicator()) {
                return resolveBottomBarIndicatorCResource(tabType);
            }
            if (CommonABTestMap.isBImproveBottomBarV4()) {
                return resolveImproveV4BResource(tabType);
            }
            if (CommonABTestMap.isCImproveBottomBarV4()) {
                return resolveImproveV4CResource(tabType);
            }
            return resolveBottomBarIndicatorResource(tabType);
        }

        private TabProminentResource resolveSearchIconOptResource(TabType tabType) {
            // Returns the C large search icon when the C flag is set, and the B one in every other
            // case.
            return CommonABTestMap.isCBottomBarSearchIconOpt()
                    ? TabProminentResource.SEARCH_ICON_OPT_C
                    : TabProminentResource.SEARCH_ICON_OPT_B;
        }

        private TabProminentResource resolveBottomBarIndicatorResource(TabType tabType) {
            // Only HOME2, CATEGORY2, SEARCH, MYCOUPANG2 and CART map to a prominent resource.
            // Every other type, including CART2 and all RLUX variants, returns null, so the tab's
            // own drawable is used.
            switch (tabType) {
                case HOME2: return TabProminentResource.HOME3;
                case CATEGORY2: return TabProminentResource.CATEGORY3;
                case SEARCH: return TabProminentResource.SEARCH3;
                case MYCOUPANG2: return TabProminentResource.MYCOUPANG3;
                case CART: return TabProminentResource.CART3;
                default: return null;
            }
        }

        private TabProminentResource resolveImproveV4BResource(TabType tabType) {
            // Same as the indicator mapping except for SEARCH, which gets the V4 B search icon.
            switch (tabType) {
                case HOME2: return TabProminentResource.HOME3;
                case CATEGORY2: return TabProminentResource.CATEGORY3;
                case SEARCH: return TabProminentResource.SEARCHV4B;
                case MYCOUPANG2: return TabProminentResource.MYCOUPANG3;
                case CART: return TabProminentResource.CART3;
                default: return null;
            }
        }

        private TabProminentResource resolveImproveV4CResource(TabType tabType) {
            // Same as the indicator mapping except for SEARCH, which gets the V4 C search icon.
            switch (tabType) {
                case HOME2: return TabProminentResource.HOME3;
                case CATEGORY2: return TabProminentResource.CATEGORY3;
                case SEARCH: return TabProminentResource.SEARCHV4C;
                case MYCOUPANG2: return TabProminentResource.MYCOUPANG3;
                case CART: return TabProminentResource.CART3;
                default: return null;
            }
        }

        private TabProminentResource resolveBottomBarIndicatorCResource(TabType tabType) {
            // Differs from the B indicator mapping only for SEARCH, which gets SEARCHV4.
            switch (tabType) {
                case HOME2: return TabProminentResource.HOME3;
                case CATEGORY2: return TabProminentResource.CATEGORY3;
                case SEARCH: return TabProminentResource.SEARCHV4;
                case MYCOUPANG2: return TabProminentResource.MYCOUPANG3;
                case CART: return TabProminentResource.CART3;
                default: return null;
            }
        }
    }
}
