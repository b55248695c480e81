/*
 * Builds list view holders that show a LinkGroupEntity in a CircularImageCategoryView created in
 * code. createViewHolder makes the view full width with wrap-content height and wraps it in VH. On
 * each bind, VH passes the entity and the holder's view event sender to the view, so events raised
 * inside the view go through the list's sender.
 */
package com.telvilia.mobile.domain.search.commonviewtype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.widget.CircularImageCategoryView;

public class CircularImageCategoryVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        CircularImageCategoryView linkGroupView = new CircularImageCategoryView(parent.getContext());
        linkGroupView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new VH(linkGroupView);
    }


    private static final class VH extends CommonViewHolder<LinkGroupEntity> {

        @NonNull
        private CircularImageCategoryView view;

        @Override
        protected void onBind(@Nullable LinkGroupEntity data) {
            // A null entity returns early, leaving whatever the view showed from its previous
            // bind.
            if (data == null) return;
            view.bindData(data, getViewEventSender());
        }

        private VH(@NonNull CircularImageCategoryView view) {
            super(view);
            this.view = view;
        }


    }
}
