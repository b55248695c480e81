/*
 * A title bar in the WHITE_GNB_BACK_LIVE_TAB style. It has a back button on the left, a logo in
 * the center, a my-tab button with a live indicator on the right, and a search button. Clicks on
 * the my-tab and search buttons go through ClickHookDispatcher to callbacks kept in fields. The
 * callbacks are read when a click happens, so the setters work whether they are called before or
 * after the views are wired.
 */
package com.telvilia.mobile.domain.livestream.widget.titlebar;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class WhiteGnbBackLiveTabType extends BaseTitleBar {
   /**
    * Runs when the my-tab button is clicked. If it is null, clicks do nothing.
    */
   @Nullable
   private Function0<Unit> myTabListener;
   @Nullable
   private Function0<Unit> searchListener;
   /**
    * Cached by initSubclassViews. It stays null if the inflated layout has no button_my view.
    */
   @Nullable
   private ContainerButton myTabButton;
   /**
    * Cached by initSubclassViews. It stays null when the layout has no my_live_indicator, and then
    * setMyLiveIndicatorVisible has no effect.
    */
   @Nullable
   private View myLiveIndicator;

   public WhiteGnbBackLiveTabType(Context context) {
      super(context, TitleBarStyle.WHITE_GNB_BACK_LIVE_TAB);
   }

   /**
    * true sets the indicator to VISIBLE (0) and false sets it to GONE (8). A call made before
    * initSubclassViews has cached the view is dropped and is not replayed later.
    */
   public final void setMyLiveIndicatorVisible(boolean visible) {
      if (visible) {
         View indicator = this.myLiveIndicator;
         if (indicator != null) {
            indicator.setVisibility(0);
         }
      } else {
         View indicator = this.myLiveIndicator;
         if (indicator != null) {
            indicator.setVisibility(8);
         }
      }

   }

   @Override
   protected void onPreInit() {
      // Selects the title-bar layout resource. The stub ids inflated in initSubclassViews are
      // looked up within this layout.
      this.layoutResId = R.layout.view_live_title_bar_base;
   }

   @Override
   public void initSubclassViews() {
      this.inflateStub(com.telvilia.mobile.commonui.R.id.layout_left, com.telvilia.mobile.commonui.R.layout.white_titlebar_left_back);
      this.inflateStub(com.telvilia.mobile.commonui.R.id.layout_center, R.layout.view_live_title_bar_logo);
      this.inflateStub(com.telvilia.mobile.commonui.R.id.layout_right, R.layout.view_live_title_bar_my_tab);
      // GONE (8) removes the delimiter line from layout entirely, so it takes up no space under
      // the bar.
      this.setVisibilityOf(8, this.findViewById(com.telvilia.mobile.commonui.R.id.delimiter_line));
      // The cast assumes button_my is a ContainerButton. If the id is absent, findViewById yields
      // null and the check below skips wiring the click.
      this.myTabButton = (ContainerButton)this.findViewById(R.id.button_my);
      this.myLiveIndicator = this.findViewById(R.id.my_live_indicator);
      final ContainerButton button = this.myTabButton;
      if (button != null) {
         // The lambda reads myTabListener at click time, so a listener set later through
         // setMyTabListener still takes effect.
         ClickHookDispatcher.setOnClickListener((View)button, it -> {
            Function0<Unit> listener = this.myTabListener;
            if (listener != null) {
               listener.invoke();
            }
         });
      }

   }

   @Override
   protected void initView() {
      super.initView();
      // The search button is looked up after super.initView(). If the layout lacks button_search,
      // wiring is skipped without error.
      final View searchButton = this.findViewById(R.id.button_search);
      if (searchButton != null) {
         ClickHookDispatcher.setOnClickListener(searchButton, it -> {
            Function0<Unit> listener = this.searchListener;
            if (listener != null) {
               listener.invoke();
            }
         });
      }

   }

   /**
    * Replaces any earlier search callback. Passing null makes later search clicks no-ops.
    */
   public final void setOnSearchListener(@Nullable Function0<Unit> searchListener) {
      this.searchListener = searchListener;
   }

   /**
    * Replaces the my-tab callback. The click lambda picks up the new value on the next click.
    */
   public final void setMyTabListener(@Nullable Function0<Unit> myTabListener) {
      this.myTabListener = myTabListener;
   }
}
