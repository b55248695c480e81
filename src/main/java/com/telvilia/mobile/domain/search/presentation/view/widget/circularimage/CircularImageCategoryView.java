/*
 * Hosts a CircularImageCategoryContainerView by adding its inflated section with equal top and
 * bottom margins. On each bind it checks the data, hides the container when there is nothing to
 * show, and otherwise sets the header and builds a new item handler for the group. That handler is
 * passed to the container both as the view holder handler and as the scroll listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.circularimage;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import kotlin.Lazy;

public class CircularImageCategoryView extends LinearLayout {

    private LinkGroupEntity linkGroup;
    private CircularImageCategoryContainerView containerView;

    public CircularImageCategoryView(@NonNull final Context context) {
        super(context);
        initView();
    }

    private void initView() {
        containerView = new CircularImageCategoryContainerView(getContext());
        final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin comes from the resources, and the bottom margin reuses the same value.
        lp.topMargin = getResources().getDimensionPixelSize(R.dimen.srp_categories_vertical_margin);
        lp.bottomMargin = lp.topMargin;

        addView(containerView.getView(), lp);
    }

    private void setHeaderData(@Nullable final LinkVO header) {
        containerView.setHeader(header);
    }

    public void bind(@Nullable final ListItemEntity data, final Lazy<LinkNavigator> navigatorLazy) {
        // Null data and any type other than LinkGroupEntity hide the container.
        if (!(data instanceof LinkGroupEntity)) {
            containerView.setVisibility(GONE);
            return;
        }

        linkGroup = (LinkGroupEntity) data;

        // This check uses the entity list, while the container's bind checks the links list.
        if (CollectionUtil.isEmpty(linkGroup.getEntityList())) {
            containerView.setVisibility(GONE);
            return;
        }

        containerView.setVisibility(VISIBLE);

        setHeaderData(linkGroup.getHeaderNoMore());

        // A new handler is made on every bind, so each bind gets one tied to its own group and
        // navigator.
        final CircularImageCategoryItemHandler handler = new CircularImageCategoryItemHandler(linkGroup);
        handler.setNavigatorLazy(navigatorLazy);
        containerView.bind(linkGroup, handler, handler);
    }
}
