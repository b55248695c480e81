/*
 * Header block that inflates a layout with a thumbnail, an item count and a title, then fills them
 * from a CollectionInfoVO; all three constructors go through the same inflation step.
 */
package com.telvilia.mobile.domain.vfp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.CollectionInfoVO;
import com.telvilia.mobile.image.loader.ImageLoader;

public class DetailCollectionHeaderView extends RelativeLayout {

   private ImageView thumbnailView;
   private TextView countView;
   private TextView titleView;

   public DetailCollectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initViews(context);
   }

   public DetailCollectionHeaderView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initViews(context);
   }

   public DetailCollectionHeaderView(Context context) {
      super(context);
      initViews(context);
   }

   public void initViews(Context context) {

      // In the layout editor preview nothing is inflated, so the three child fields stay null.
      if (isInEditMode()) {
         return;
      }

      View view = inflate(getContext(), R.layout.activity_coupang_detail_collection_headerview, this);

      thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
      countView = (TextView) view.findViewById(R.id.count);
      titleView = (TextView) view.findViewById(R.id.title);
   }

   /**
    * A null info leaves the previous contents. Otherwise it sets the title and count text and
    * loads the square thumbnail through ImageLoader.
    */
   public void setCollectionInfo(final CollectionInfoVO info) {
      if (info == null) {
         return;
      }
      titleView.setText(info.getTitle());
      countView.setText(info.getItemCountText());

      ImageLoader.getInstance().load(info.getThumbnailSquare(), thumbnailView, 0);
   }

}
