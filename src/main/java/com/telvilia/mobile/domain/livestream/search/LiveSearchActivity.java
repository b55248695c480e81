/*
 * Shows the live search screen. It inflates the search layout, adds the search fragment to its
 * container during onCreate, and applies swipe transitions on entry and on finish.
 */
package com.telvilia.mobile.domain.livestream.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.livestream.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class LiveSearchActivity extends Hilt_LiveSearchActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
      FragmentTransaction fragTransaction = this.getSupportFragmentManager().beginTransaction();
      fragTransaction.add(R.id.search_container, LiveSearchFragment.Companion.createFragment()).commit();
   }

   @Override
   protected int getLayoutResId() {
      return R.layout.activity_live_search;
   }

   @Override
   protected void preInit() {
   }

   @Override
   public void finish() {
      super.finish();
      // Runs after super.finish() so the exit swipe applies to the closing activity.
      ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
   }
}
