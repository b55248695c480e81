/*
 * Handles clicks on rows of the recommendation list. A clicked ListItemEntity first has its
 * logging data recorded as the contribution of the hosting activity, and is then passed to the
 * presenter's onItemClick. Clicks on any other kind of object are ignored.
 */
package com.telvilia.mobile.domain.recommendation.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.list.action.BaseAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.recommendation.presenter.RecommendationListPresenter;

public class RecommendationListAdapterEventListener extends BaseAdapterEventListener<RecommendationListPresenter, CoupangListAdapter, Object> {

    public RecommendationListAdapterEventListener(RecommendationListPresenter presenter, CoupangListAdapter adapter) {
        super(presenter, adapter);
    }

    @Override
    protected void handleItemClick(CoupangListAdapter adapter, View view, Object o) {
        if (o instanceof ListItemEntity) {
            // ActivityUtil maps the view's context to an Activity. logEntityClick handles a result
            // that is null or is not a ContributionContext by doing nothing.
            Activity activity = ActivityUtil.getActivity(view.getContext());
            logEntityClick(activity, (ListItemEntity) o);
            presenter.onItemClick(view, (ListItemEntity) o);
        }
    }

    /**
     * Acts only when the context is a ContributionContext, and returns early for a null item.
     */
    private void logEntityClick(Context context, Object item) {
        if (item == null) {
            return;
        }

        if (context instanceof ContributionContext) {
            ContributionContext contributionContext = (ContributionContext) context;
            // The previous contribution is cleared on every click. An item type that matches
            // neither branch below therefore leaves the context with no contribution rather than a
            // stale one.
            contributionContext.resetContribution();

            // These three entity types are read through ListItemEntity.getLoggingVO.
            if (item instanceof ProductEntity
                || item instanceof ProductVitaminEntity
                || item instanceof BannerEntity) {
                ListItemEntity entity = (ListItemEntity) item;
                contributionContext.setContribution(entity.getLoggingVO());
            } else if (item instanceof LinkEntity) {
                LinkEntity itemEntity = (LinkEntity) item;
                if (itemEntity.getLink() != null) {
                    contributionContext.setContribution(itemEntity.getLink().getLoggingVO());
                }
            }
        }
    }
}
