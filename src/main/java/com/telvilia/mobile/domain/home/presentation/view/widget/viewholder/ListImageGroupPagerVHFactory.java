/*
 * Creates list view holders that show a LinkGroupEntity in an ImageGroupFullyRecyclerPagerView
 * built from the parent's context. On each bind the holder gives the pager three lazily injected
 * helpers, then the entity, then resets the entity's style order, and only then asks the pager to
 * adjust its style. A stop observer is attached to the pager view when subscribeChronometer runs,
 * and each stop it reports is routed through the static handleStop to the pager's offView. Binding
 * alone never registers that observer, so the subscribe call has to happen for stop handling to
 * work.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.ImageGroupFullyRecyclerPagerView;

import kotlin.Lazy;

public class ListImageGroupPagerVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

  @NonNull
  @Override
  public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
    ImageGroupFullyRecyclerPagerView pagerView = new ImageGroupFullyRecyclerPagerView(parent.getContext());
    return new VH(pagerView);
  }

  private static class VH extends CommonViewHolder<LinkGroupEntity> {
    /**
     * Each holder gets its own Lazy wrappers from injectLazy, and the pager receives the wrappers
     * themselves rather than resolved instances.
     */
    private final Lazy<TrackingLogger> trackingLoggerLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
    private final Lazy<ListItemEntityNavigator> navigatorLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
    private final Lazy<InjectedImageLoadRequesterProxy> imageLoadRequesterLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, InjectedImageLoadRequesterProxy.class);

    /**
     * The anonymous observer holds an implicit reference to this holder and forwards each stop
     * callback to handleStop with VH.this.
     */
    private final OnStopObserver stopObserver = new OnStopObserver() {
      @Override
      protected void onStopped() {
          handleStop(VH.this);
      }
    };
    private ImageGroupFullyRecyclerPagerView pagerView;

    private VH(ImageGroupFullyRecyclerPagerView pagerView) {
      super(pagerView);
      this.pagerView = pagerView;
    }

    static void handleStop(VH holder){
        holder.offViewOnStop();
    }

    private void offViewOnStop() {
        this.pagerView.offView();
    }

    /**
     * This mutates the bound entity's own StyleVO, forcing its order type to DEFAULT; an entity
     * with no style is left unchanged.
     */
    private void resetStyleOrder(LinkGroupEntity entity) {
        StyleVO styleVO = entity.getStyle();
        if (styleVO != null) {
            styleVO.setOrderType(StyleVO.OrderType.DEFAULT);
        }
    }

    @Override
    public void subscribeChronometer() {
      super.subscribeChronometer();
      // The superclass subscription runs first, and the pager view is observed only from this
      // point on.
      this.stopObserver.observeView(this.pagerView);
    }

    @Override
    protected void bindEntity(LinkGroupEntity entity) {
      // A null entity is ignored, so the pager keeps whatever it showed from the previous bind.
      if (entity != null) {
        pagerView.setLazyTrackingLogger(this.trackingLoggerLazy);
        pagerView.setLazyListItemEntityNavigator(navigatorLazy);
        pagerView.setLazyImageLoadRequesterProxy(imageLoadRequesterLazy);
        pagerView.setData(entity);
        // The reset sits between setData and adjustStyle: setData sees the original order type,
        // while adjustStyle always sees DEFAULT.
        resetStyleOrder(entity);
        pagerView.adjustStyle(entity);
      }
    }
  }
}
