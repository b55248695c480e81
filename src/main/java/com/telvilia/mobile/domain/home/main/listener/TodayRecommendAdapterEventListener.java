/*
 * Turns clicks on the today-recommend list into calls on an ITodayRecommendListener, choosing the
 * call from the type of user data attached to the clicked row. A list entity is first recorded as
 * the click contribution on the hosting activity. It is then passed to onItemClick with an
 * ExtraDTO describing the clicked view, followed by onLinkClick for link entities or onItemSelect
 * for the rest. String user data is mapped to a best-category click type that selects the setting,
 * scroll or next-category request.
 */
package com.telvilia.mobile.domain.home.main.listener;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.BestCategoryClickType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.list.action.BaseAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;

public class TodayRecommendAdapterEventListener extends BaseAdapterEventListener<ITodayRecommendListener, CoupangListAdapter, Object>
        implements TodayRecommendEventListenerMarker {

    public TodayRecommendAdapterEventListener(final ITodayRecommendListener listener, final CoupangListAdapter adapter) {
        super(listener, adapter);
    }

    @Override
    protected void onClickEvent(final CoupangListAdapter adapter, final View view, final Object userData) {
        if (userData instanceof ListItemEntity) {
            // Contribution logging runs before any listener callback, so the attribution is
            // already recorded when onItemClick reacts to the click.
            logItemClick(ActivityUtil.getActivity(view.getContext()), (ListItemEntity) userData);
            final ExtraDTO extraDto = new ExtraDTO(null, null, view);
            extraDto.setHighQuality(false);
            extraDto.setClickedView(view);
            extraDto.setSourceType("today_recommend");
            // onItemClick fires for every list entity; the follow-up call below depends on whether
            // the entity is a link.
            listener.onItemClick((ListItemEntity) userData, extraDto);
            if (userData instanceof LinkEntity) {
                final LinkEntity link = (LinkEntity) userData;
                listener.onLinkClick(link.getLink(), link.getSubViewType());
            } else {
                listener.onItemSelect((ListItemEntity) userData, true);
            }
        } else if (userData instanceof String) {
            // String user data carries a click-type key that findClickType maps to a
            // BestCategoryClickType; user data that is neither an entity nor a string is ignored.
            switch (BestCategoryClickType.findClickType((String) userData)) {

                case MOVE_TO_SETTING:
                    listener.moveToSetting();
                    break;
                case MOVE_TO_SCROLL:
                    listener.moveToScroll();
                    break;
                case REQUEST_NEXT_BEST_CATEGORY:
                    listener.requestNextBestCategory();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Records which entity produced the click when the activity acts as a ContributionContext;
     * other contexts and null entities are skipped.
     */
    private void logItemClick(final Context context, final ListItemEntity userData) {
        if (userData != null && context instanceof ContributionContext) {
            final ContributionContext loggerContext = (ContributionContext) context;
            // The previous contribution is reset first, so an entity with no usable logging data
            // leaves none behind rather than a stale one.
            loggerContext.resetContribution();
            if (userData instanceof ProductEntity || userData instanceof ProductVitaminEntity || userData instanceof BannerEntity) {
                loggerContext.setContribution(userData.getLoggingVO());
            } else if (userData instanceof LinkEntity) {
                final LinkEntity linkEntity = (LinkEntity) userData;
                // A link entity without a link keeps the contribution reset.
                if (linkEntity.getLink() != null) {
                    loggerContext.setContribution(linkEntity.getLink().getLoggingVO());
                }
            }
        }
    }
}
