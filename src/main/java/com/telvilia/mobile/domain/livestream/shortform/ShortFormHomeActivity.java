/*
 * Shows the short-form home screen. After the Hilt base class injects the activity, onCreate
 * applies a left-swipe enter transition and adds a ShortFormHomeFragment to the layout's
 * container, passing the feedId extra from the launching intent.
 */
package com.telvilia.mobile.domain.livestream.shortform;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.livestream.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ShortFormHomeActivity extends Hilt_ShortFormHomeActivity {
   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      int containerId = R.id.short_form_home_container;
      ShortFormHomeFragment.Companion companion = ShortFormHomeFragment.Companion;
      // A missing extras bundle and a missing feedId key are treated the same way: for example, an
      // intent with no extras leads to newInstance("-1").
      Bundle extras = this.getIntent().getExtras();
      String feedId;
      if (extras != null) {
         feedId = extras.getString("feedId");
      } else {
         feedId = null;
      }

      String fragmentFeedId = feedId;
      if (feedId == null) {
         fragmentFeedId = "-1";
      }

      transaction.add(containerId, companion.newInstance(fragmentFeedId)).commit();
   }

   @Override
   protected int getLayoutResId() {
      return R.layout.activity_short_form_home;
   }

   @Override
   protected void preInit() {
   }
}
