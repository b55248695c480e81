/*
 * Creates the list view holders for circular image category rows. Each holder wraps a new
 * CircularImageCategoryView and, when it gets a non-null LinkGroupEntity, passes it to the view
 * together with the holder's lazily injected LinkNavigator.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.circularimage;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import kotlin.Lazy;

public class CircularImageCategoryVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public CategoryViewHolder2 createViewHolder(@NonNull ViewGroup parent) {

        final CircularImageCategoryView categoryView = new CircularImageCategoryView(parent.getContext());
        // Full width and content height, as RecyclerView child params, so the row grows to fit its
        // header and strip.
        final RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        categoryView.setLayoutParams(lp);
        return new CategoryViewHolder2(categoryView);
    }

    private static final class CategoryViewHolder2 extends CommonViewHolder<LinkGroupEntity> {

        private CircularImageCategoryView categoryView;
        /**
         * Each holder injects its own lazy navigator, which is resolved only when an item is
         * clicked.
         */
        private final Lazy<LinkNavigator> navigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, LinkNavigator.class);

        private CategoryViewHolder2(CircularImageCategoryView categoryView) {
            super(categoryView);
            this.categoryView = categoryView;
        }

        @Override
        protected void bindItem(@Nullable LinkGroupEntity item) {
            // A null item is skipped, so the view keeps whatever it showed before.
            if (item != null) {
                this.categoryView.bind(item, navigatorLazy);
            }
        }
    }
}
