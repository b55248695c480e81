/*
 * Inflates the quick search bar row and binds a LinkCategoryEntity to its SearchBar. Binding shows
 * the bar only when the entity carries an RDS component, then fills the title text, routes taps on
 * both the bar and its edit text to one handler, and sends exposure logs. A tap lands through the
 * lazily injected LinkCategoryNavigator, then sends click logs from the entity's logging data or,
 * if it has none, through the TrackingLogger.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkCategoryNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.rds.units.search.SearchBar;

import java.util.List;

import kotlin.Lazy;

public class QuickSearchBarVHFactory implements CommonViewHolderFactory<LinkCategoryEntity> {

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_search_bar_item, parent, false);
        return new QuickSearchBarViewHolder(itemView);
    }

    private static final class QuickSearchBarViewHolder extends CommonViewHolder<LinkCategoryEntity> {
        private final Lazy linkCategoryNavigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, LinkCategoryNavigator.class);
        private final Lazy trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private final SearchBar searchBar;

        @Override
        protected void bindEntity(final LinkCategoryEntity item) {

            // A null item returns before touching visibility, so a recycled holder keeps its
            // previous state.
            if (item == null) {
                return;
            }

            if (item.getRdsComponent() != null) {
                // Visibility is set in both branches because a recycled holder may arrive hidden
                // from an earlier bind.
                searchBar.setVisibility(View.VISIBLE);
                bindTitle(item.getTitle());

                View.OnClickListener listener = v -> onItemClicked(item, v);
                // Both the edit text and the bar get the listener, so a tap on either leads to the
                // same landing and logging.
                ClickHookDispatcher.setOnClickListener(searchBar.getEditText(), listener);
                ClickHookDispatcher.setOnClickListener(searchBar, listener);
                // Sent on every bind, so rebinding the same item logs its exposure again.
                ComponentLogFacade.sendExposureLogs(item.getLoggingVO());
            } else {
                searchBar.setVisibility(View.GONE);
            }
        }

        private QuickSearchBarViewHolder(View itemView) {
            super(itemView);
            this.searchBar = itemView.findViewById(R.id.search_bar_button);
        }

        private void onItemClicked(final LinkCategoryEntity item, View view) {
            LinkCategoryNavigator linkCategoryNavigator = (LinkCategoryNavigator) linkCategoryNavigatorLazy.getValue();
            // A null navigator skips landing, but the click logging below still runs.
            if (linkCategoryNavigator != null) {
                linkCategoryNavigator.landing(item, "plp", "plp_search_bar");
            }

            if (item.getLoggingVO() != null) {
                ComponentLogFacade.sendClickLogs(item.getLoggingVO());
            } else {
                ViewEventLogHelper.logClickWithEntity((TrackingLogger) trackingLoggerLazy.getValue(), itemView, null, item, TrackingActionHolder.InnerViewType.ITEM);
            }
        }

        private void bindTitle(List titleList) {
            // A null title list leaves the bar's current text unchanged.
            if (titleList == null) {
                return;
            }

            SpannableString spannable = SpannedUtil.buildSpannableList(itemView.getContext(), titleList);
            searchBar.setTextWithNotify(spannable, false);
        }
    }
}
