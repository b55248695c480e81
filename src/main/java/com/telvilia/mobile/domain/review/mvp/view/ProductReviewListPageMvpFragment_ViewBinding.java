package com.telvilia.mobile.domain.review.mvp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment_ViewBinding;

/**
 * ButterKnife view binding for the product review list page. The base binding is run first and
 * fills the shared list views, and then the three views specific to this page are added. unbind
 * clears this page's fields before delegating to the base class to clear its fields.
 */
public class ProductReviewListPageMvpFragment_ViewBinding extends ReviewListMvpFragment_ViewBinding {
  private ProductReviewListPageMvpFragment target;

  public ProductReviewListPageMvpFragment_ViewBinding(ProductReviewListPageMvpFragment target,
      View source) {
    // Binds the inherited list views before this page's own views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view ID is missing from the layout or has another type.
    target.listParentLayout = Utils.findRequiredViewAsType(source, R.id.review_parent_layout, "field 'listParentLayout'", LinearLayout.class);
    target.bottomWriteReviewButton = Utils.findRequiredViewAsType(source, R.id.to_write_review_btn, "field 'bottomWriteReviewButton'", RelativeLayout.class);
    target.bottomWriteReviewText = Utils.findRequiredViewAsType(source, R.id.review_write_text, "field 'bottomWriteReviewText'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductReviewListPageMvpFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listParentLayout = null;
    target.bottomWriteReviewButton = null;
    target.bottomWriteReviewText = null;

    // Lets the base class clear the shared fields and drop its own reference to the target.
    super.unbind();
  }
}
