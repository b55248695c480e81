/*
 * Creates list view holders that wrap a BrandShopCollectionPreviewItemView. Binding casts each
 * entity to BannerEntity and passes it to the view with the list's event listener.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopCollectionPreviewItemView;

public class BrandShopCollectionPreviewItemVHFactory implements CommonViewHolderFactory {

  @Override
  public CommonViewHolder createViewHolder(ViewGroup parent) {
    return new BrandShopCollectionPreviewItemViewHolder(new BrandShopCollectionPreviewItemView(parent.getContext()));
  }

  private static final class BrandShopCollectionPreviewItemViewHolder extends CommonViewHolder {
    /**
     * Assigned only in the constructor, with the same view object that the base holder receives.
     */
    private BrandShopCollectionPreviewItemView itemView;

    private BrandShopCollectionPreviewItemViewHolder(View itemView) {
      super(itemView);
      this.itemView = (BrandShopCollectionPreviewItemView) itemView;
    }

    @Override
    protected void bindEntity(CommonListEntity item) {
      // The cast throws ClassCastException if any entity type other than BannerEntity is routed to
      // this holder.
      itemView.bindItem((BannerEntity) item, getEventListener());
    }
  }
}
