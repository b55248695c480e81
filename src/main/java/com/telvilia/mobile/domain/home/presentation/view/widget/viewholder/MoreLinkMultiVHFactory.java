/*
 * Creates view holders that show a LinkGroupEntity in a MultiSeeMoreItemView built from the
 * parent's context. On bind the view receives the entity together with a lazily injected
 * navigator, then the entity's style; a null entity is skipped and the earlier content stays.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.MultiSeeMoreItemView;

import kotlin.Lazy;

public class MoreLinkMultiVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

  @NonNull
  @Override
  public VH createViewHolder(@NonNull ViewGroup parent) {
    MultiSeeMoreItemView itemView = new MultiSeeMoreItemView(parent.getContext());
    return new VH(itemView);
  }

  private static class VH extends CommonViewHolder<LinkGroupEntity> {

    /**
     * The navigator is injected per holder and handed over as its Lazy wrapper, so the view
     * decides when to resolve it.
     */
    private Lazy<ListItemEntityNavigator> navigatorLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
    private MultiSeeMoreItemView seeMoreView;

    private VH(MultiSeeMoreItemView seeMoreView) {
      super(seeMoreView);
      this.seeMoreView = seeMoreView;
    }

    @Override
    protected void bindEntity(LinkGroupEntity entity) {
      if (entity != null) {
        seeMoreView.bind(entity, navigatorLazy);
        // The style is applied after bind and is passed through without a null check.
        seeMoreView.setStyle(entity.getStyle());
      }
    }

  }
}
