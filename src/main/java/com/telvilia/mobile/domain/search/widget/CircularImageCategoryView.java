/*
 * Wraps a CircularImageCategoryContainerView for one list item. It adds the container's categories
 * view with equal top and bottom margins, and bindData decides from the ListItemEntity whether the
 * row shows. Only a LinkGroupEntity with a non-empty entity list is bound. Its header comes from
 * getHeaderNoMore, and a new CircularImageCategoryItemHandler acts as both the view holder handler
 * and the scroll listener.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class CircularImageCategoryView extends LinearLayout {

    private LinkGroupEntity linkGroup;
    private CircularImageCategoryContainerView containerView;

    public CircularImageCategoryView(Context context) {
        super(context);
        init();
    }

    private void init() {
        containerView = new CircularImageCategoryContainerView(getContext());

        final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top and bottom use the same dimension resource, converted to whole pixels.
        layoutParams.topMargin = layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.srp_categories_vertical_margin);
        addView(containerView.getView(), layoutParams);
    }

    public void bindData(ListItemEntity listItemEntity, @Nullable ViewEventSender eventSender) {
        if (!(listItemEntity instanceof LinkGroupEntity)) {
            containerView.setVisibility(GONE);
            return;
        }

        linkGroup = (LinkGroupEntity) listItemEntity;

        // Emptiness is judged on the entity list here, while the container separately returns
        // early when getLinks is empty.
        if (CollectionUtil.isEmpty(linkGroup.getEntityList())) {
            containerView.setVisibility(GONE);
            return;
        }

        containerView.setVisibility(VISIBLE);
        setHeaderData(linkGroup.getHeaderNoMore());

        // A new handler for each bind holds this group and sender, so clicks report against the
        // group just bound.
        CircularImageCategoryItemHandler handler = new CircularImageCategoryItemHandler(linkGroup, eventSender);
        containerView.bindData(linkGroup, handler, handler);
    }

    private void setHeaderData(@Nullable LinkVO headerNoMore) {
        containerView.setHeader(headerNoMore);
    }
}
