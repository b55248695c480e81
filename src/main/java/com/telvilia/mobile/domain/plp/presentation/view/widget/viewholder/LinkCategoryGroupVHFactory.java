/*
 * Creates link category group cells: each holder wraps a LinkCategoryGroupView built in code and,
 * for non-null data, hands it the entity with the lazily injected navigator and tracking logger,
 * leaving both unresolved.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator;
import com.telvilia.mobile.domain.plp.presentation.view.widget.LinkCategoryGroupView;

import kotlin.Lazy;

public class LinkCategoryGroupVHFactory implements CommonViewHolderFactory<LinkCategoryGroupEntity> {
    private static final class LinkCategoryGroupViewHolder extends CommonViewHolder<LinkCategoryGroupEntity> {
        private final Lazy<TrackingLogger> trackingLoggerLazy;
        private final Lazy<LinkCategoryGroupNavigator> navigatorLazy;
        private final LinkCategoryGroupView groupView;

        private LinkCategoryGroupViewHolder(final View itemView) {
            super(itemView);
            groupView = (LinkCategoryGroupView) itemView;
            // The view is built in code rather than inflated, so it gets explicit params here:
            // full parent width and a height that wraps its content.
            groupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
            this.navigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, LinkCategoryGroupNavigator.class);
        }

        @Override
        protected void bindItem(final LinkCategoryGroupEntity data) {
            // Null data binds nothing, so the view keeps whatever an earlier bind put into it.
            if (data != null) {
                groupView.bindEntity(data, navigatorLazy, trackingLoggerLazy);
            }
        }
    }

    @Override
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        // Each call makes a new view from the parent's context; the holder's constructor then sets
        // its layout params.
        return new LinkCategoryGroupViewHolder(new LinkCategoryGroupView(parent.getContext()));
    }
}
