/*
 * Fills ReviewerNewProfileView's annotated view fields by looking up each id in the inflated
 * layout, and clears them again in unbind. The constructor runs when the view's initView calls
 * ButterKnife.bind. Utils.findRequiredViewAsType fails if an id is missing or its view has another
 * type, and it names the field in its message. unbind works once: it drops its target, and a
 * second call throws.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView;

public class ReviewerNewProfileView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ReviewerNewProfileView target;

  @UiThread
  public ReviewerNewProfileView_ViewBinding(ReviewerNewProfileView target, View source) {
    this.target = target;

    // source is the view itself, because the inflate call attaches the layout into it; each lookup
    // also checks that the found view fits the declared field type.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ViewGroup.class);
    target.reviewerProfileImage = Utils.findRequiredViewAsType(source, R.id.reviewer_profile_image, "field 'reviewerProfileImage'", CircleImageView.class);
    target.reviewerName = Utils.findRequiredViewAsType(source, R.id.reviewer_id, "field 'reviewerName'", TextView.class);
    target.reviewerGoToMySetting = Utils.findRequiredViewAsType(source, R.id.reviewer_go_to_setting, "field 'reviewerGoToMySetting'", ImageButton.class);
    target.badgeContainer = Utils.findRequiredViewAsType(source, R.id.badge_layout, "field 'badgeContainer'", ViewGroup.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", ViewGroup.class);
    target.helpfulText = Utils.findRequiredViewAsType(source, R.id.helpful_text, "field 'helpfulText'", TextView.class);
    target.rankingText = Utils.findRequiredViewAsType(source, R.id.ranking_text, "field 'rankingText'", TextView.class);
    target.goToCoupangLoungeLayout = Utils.findRequiredViewAsType(source, R.id.go_to_lounge_layout, "field 'goToCoupangLoungeLayout'", ViewGroup.class);
    target.loungeIntroToggle = Utils.findRequiredViewAsType(source, R.id.lounge_intro_toggle, "field 'loungeIntroToggle'", ImageView.class);
    target.goToCoupangLounge = Utils.findRequiredViewAsType(source, R.id.go_to_lounge, "field 'goToCoupangLounge'", TextView.class);
    target.reviewerGoToMyPage = Utils.findRequiredViewAsType(source, R.id.reviewer_go_to_my_page, "field 'reviewerGoToMyPage'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewerNewProfileView target = this.target;
    // Refuses a second unbind instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the references this binding placed on the view, so any later
    // bindData or listener use of them would hit null.
    target.parentLayout = null;
    target.reviewerProfileImage = null;
    target.reviewerName = null;
    target.reviewerGoToMySetting = null;
    target.badgeContainer = null;
    target.infoLayout = null;
    target.helpfulText = null;
    target.rankingText = null;
    target.goToCoupangLoungeLayout = null;
    target.loungeIntroToggle = null;
    target.goToCoupangLounge = null;
    target.reviewerGoToMyPage = null;
  }
}
