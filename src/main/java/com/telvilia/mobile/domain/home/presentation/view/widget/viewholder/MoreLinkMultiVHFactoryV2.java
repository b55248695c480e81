/*
 * Creates view holders that render a LinkGroupEntity in a MultiSeeMoreItemViewV2 made from the
 * parent's context. Each bind passes the entity and a lazily injected navigator to the view, then
 * applies the entity's style; a null entity is ignored, so the view keeps its previous content.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.MultiSeeMoreItemViewV2;

import kotlin.Lazy;

public class MoreLinkMultiVHFactoryV2 implements CommonViewHolderFactory<LinkGroupEntity> {

  @NonNull
  @Override
  public MoreLinkMultiVHFactoryV2.VH createViewHolder(@NonNull ViewGroup parent) {
    MultiSeeMoreItemViewV2 itemView = new MultiSeeMoreItemViewV2(parent.getContext());
    return new MoreLinkMultiVHFactoryV2.VH(itemView);
  }

  private static class VH extends CommonViewHolder<LinkGroupEntity> {

    /**
     * Injected once per holder; the view gets the Lazy wrapper rather than a resolved navigator.
     */
    private Lazy<ListItemEntityNavigator> navigatorLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
    private MultiSeeMoreItemViewV2 seeMoreView;

    private VH(MultiSeeMoreItemViewV2 seeMoreView) {
      super(seeMoreView);
      this.seeMoreView = seeMoreView;
    }

    @Override
    protected void bindEntity(LinkGroupEntity entity) {
      if (entity != null) {
        seeMoreView.bind(entity, navigatorLazy);
        // This runs after bind, and the style value is forwarded without a null check.
        seeMoreView.setStyle(entity.getStyle());
      }
    }

  }
}
