/*
 * Creates view holders that render a ProductBannerEntity in a ProductBannerAD1View built from the
 * parent's context. Every bind first hands the view a lazily injected navigator and then the
 * entity; unlike the link-group holders, there is no null check, so a null entity reaches setData
 * unchanged.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductBannerAD1View;

import kotlin.Lazy;

public class ProductBannerAd1VHFactory implements CommonViewHolderFactory<ProductBannerEntity> {

  @NonNull
  @Override
  public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
    ProductBannerAD1View view = new ProductBannerAD1View(parent.getContext());
    return new VH(view);
  }

  private static final class VH extends CommonViewHolder<ProductBannerEntity> {

    private ProductBannerAD1View bannerView;
    /**
     * This wrapper is created per holder and the same instance is passed to the view on every
     * bind.
     */
    private final Lazy<ListItemEntityNavigator> navigatorLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);

    private VH(ProductBannerAD1View bannerView) {
      super(bannerView);
      this.bannerView = bannerView;
    }

    @Override
    protected void bindEntity(ProductBannerEntity entity) {
      // The navigator is set before setData, so the view already has it while it processes the new
      // data.
      bannerView.setLazyListItemEntityNavigator(navigatorLazy);
      bannerView.setData(entity);
    }
  }

}
