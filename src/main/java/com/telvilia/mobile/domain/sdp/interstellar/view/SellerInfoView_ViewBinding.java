/*
 * Connects SellerInfoView's fields to the views of its inflated layout and wires click listeners
 * to its handler methods; ButterKnife.bind in SellerInfoView finds it by the ClassName_ViewBinding
 * naming convention. The constructor looks up each required id in source, casts the view and
 * assigns the field. It keeps the views that get listeners so that unbind can detach them. unbind
 * clears the fields and listeners in one pass and may run only once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public class SellerInfoView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also marks whether unbinding has already happened.
   */
  private SellerInfoView target;

  /**
   * The five stored views are those given click listeners, held only so that unbind can remove
   * those listeners.
   */
  private View sellerLinkView;

  private View sellerRatingTextView;

  private View sellerRatingGuideIconView;

  private View guaranteeLayoutView;

  private View sellerNameLayoutView;

  /**
   * Each findRequired call throws IllegalStateException, quoting the field or method text, when
   * the id is missing, and castView throws when the view has another type. The layout must
   * therefore contain every id listed here.
   */
  @UiThread
  public SellerInfoView_ViewBinding(SellerInfoView target, View source) {
    this.target = target;

    View view;
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.seller_info_layout, "field 'infoLayout'", RelativeLayout.class);
    // topDivider and jikguLayout are typed as plain View, so no type check runs for them.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.sellerIcon = Utils.findRequiredViewAsType(source, R.id.seller_icon, "field 'sellerIcon'", ImageView.class);
    target.sellerFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.seller_flex_box_layout, "field 'sellerFlexBoxLayout'", FlexboxLayout.class);
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_link, "field 'sellerLink' and method 'onViewClicked'");
    target.sellerLink = Utils.castView(view, R.id.seller_link, "field 'sellerLink'", TextView.class);
    sellerLinkView = view;
    // Clicks go through DebouncingOnClickListener, which drops a click that arrives before the
    // previous click's re-enable has run on the main thread; that flag is shared by all debounced
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sellerDivider = Utils.findRequiredViewAsType(source, R.id.seller_divider, "field 'sellerDivider'", ImageView.class);
    target.sellerRatingContainer = Utils.findRequiredViewAsType(source, R.id.seller_rating_container, "field 'sellerRatingContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.seller_rating_text, "field 'sellerRatingText', method 'onViewRatingClicked', and method 'onSellerRatingTextClicked'");
    target.sellerRatingText = Utils.castView(view, R.id.seller_rating_text, "field 'sellerRatingText'", TextView.class);
    sellerRatingTextView = view;
    // One listener calls both methods bound to seller_rating_text, onViewRatingClicked first and
    // onSellerRatingTextClicked second; changing the order here changes which presenter call runs
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRatingClicked();
        target.onSellerRatingTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_rating_guide_icon, "field 'sellerRatingGuideIcon' and method 'onSellerRatingGuideIconClicked'");
    target.sellerRatingGuideIcon = Utils.castView(view, R.id.seller_rating_guide_icon, "field 'sellerRatingGuideIcon'", ImageView.class);
    sellerRatingGuideIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellerRatingGuideIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_guarantee_layout, "field 'guaLayout' and method 'onGuaranteeHelpClicked'");
    target.guaLayout = Utils.castView(view, R.id.seller_guarantee_layout, "field 'guaLayout'", RelativeLayout.class);
    guaranteeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuaranteeHelpClicked();
      }
    });
    target.guaImage = Utils.findRequiredViewAsType(source, R.id.seller_guarantee_icon, "field 'guaImage'", ImageView.class);
    target.guaText = Utils.findRequiredViewAsType(source, R.id.seller_guarantee_text, "field 'guaText'", TextView.class);
    target.infoImage = Utils.findRequiredViewAsType(source, R.id.seller_guarantee_info, "field 'infoImage'", ImageView.class);
    target.sellerReviewsView = Utils.findRequiredViewAsType(source, R.id.seller_review_container, "field 'sellerReviewsView'", SellerReviewsView.class);
    target.jikguLayout = Utils.findRequiredView(source, R.id.jikgu_layout, "field 'jikguLayout'");
    target.jikguIcon = Utils.findRequiredViewAsType(source, R.id.jikgu_icon, "field 'jikguIcon'", ImageView.class);
    target.jikguText = Utils.findRequiredViewAsType(source, R.id.jikgu_text, "field 'jikguText'", TextView.class);
    target.sellerInfoIndicator = Utils.findRequiredViewAsType(source, R.id.seller_info_indicator, "field 'sellerInfoIndicator'", ImageView.class);
    target.sellerInfoDetailContainer = Utils.findRequiredViewAsType(source, R.id.seller_info_detail_container, "field 'sellerInfoDetailContainer'", LinearLayoutCompat.class);
    target.sellerBadgesLayout = Utils.findRequiredViewAsType(source, R.id.seller_badge_list, "field 'sellerBadgesLayout'", LinearLayout.class);
    // seller_name_layout has no field, only a click handler, so its view is kept just so unbind
    // can clear the listener.
    view = Utils.findRequiredView(source, R.id.seller_name_layout, "method 'onSellerInfoClicked'");
    sellerNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellerInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerInfoView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's view references; any use of them after unbind throws
    // NullPointerException.
    target.infoLayout = null;
    target.topDivider = null;
    target.sellerIcon = null;
    target.sellerFlexBoxLayout = null;
    target.sellerName = null;
    target.sellerLink = null;
    target.sellerDivider = null;
    target.sellerRatingContainer = null;
    target.sellerRatingText = null;
    target.sellerRatingGuideIcon = null;
    target.guaLayout = null;
    target.guaImage = null;
    target.guaText = null;
    target.infoImage = null;
    target.sellerReviewsView = null;
    target.jikguLayout = null;
    target.jikguIcon = null;
    target.jikguText = null;
    target.sellerInfoIndicator = null;
    target.sellerInfoDetailContainer = null;
    target.sellerBadgesLayout = null;

    // Each stored view loses its listener, so it no longer calls back into the target.
    sellerLinkView.setOnClickListener(null);
    sellerLinkView = null;
    sellerRatingTextView.setOnClickListener(null);
    sellerRatingTextView = null;
    sellerRatingGuideIconView.setOnClickListener(null);
    sellerRatingGuideIconView = null;
    guaranteeLayoutView.setOnClickListener(null);
    guaranteeLayoutView = null;
    sellerNameLayoutView.setOnClickListener(null);
    sellerNameLayoutView = null;
  }
}
