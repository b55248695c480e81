/*
 * Shows a full-screen, swipeable pager of images taken from intent extras, with an optional dot
 * indicator and close button. onCreate reads the extras, merges the URL strings and then the URI
 * items into one list, and calls initView. initView builds the pager adapter before the indicator
 * because the indicator's page count comes from the adapter. Page changes move the indicator, and
 * finish() always returns result code 100 with the position field.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.viewpager.ImageViewPagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class ImageDetailActivity extends Hilt_ImageDetailActivity {

  /**
   * Extra keys read in onCreate. POSITION is also the key of the result extra put in finish().
   */
  public static final String POSITION = "position";
  public static final String IMAGE_URL_LIST = "imageUrlList";
  public static final String IMAGE_URI_LIST = "imageUriList";
  public static final String DOT_PAGE_INDICATOR_ENABLE = "dotPageIndicatorEnable";
  public static final String CLOSE_BUTTON_ENABLE = "closeButtonEnable";
  public static final String RIGHT_CLOSE_BUTTON = "rightCloseButton";

  private MultiTouchViewPager viewPager;
  private DotPageIndicator dotPageIndicator;
  private ImageViewPagerAdapter pagerAdapter;

  private int position;
  private List imageUrls = new ArrayList<>();
  private List imageUris = new ArrayList<>();
  private boolean dotPageIndicatorEnabled;
  private boolean closeButtonEnabled;
  private boolean rightCloseButton;

  /**
   * The adapter's backing list holds URL entries first, then URI entries. For example, with 2 URLs
   * and 1 URI, the URI is at page index 2.
   */
  private final List images = new ArrayList<>();

  private void initView() {
    setupViewPager();
    setupDotIndicator();
    setupCloseButton();

    // Both the pager and the indicator start at the position extra, which defaults to 0.
    viewPager.setCurrentItem(position);
    dotPageIndicator.setCurrentPage(position);

    NewGnbUtils.initStatusBar(this);
    NewGnbUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.rds_black));
  }

  private void setupCloseButton() {
    // rightCloseButton picks which of the two buttons is used; the other button is never touched
    // here.
    final ImageView closeButton = findViewById(rightCloseButton
        ? R.id.right_close_button : R.id.left_close_button);

    // When disabled, the header and the button keep their layout visibility and no click handler
    // is set.
    if (closeButtonEnabled) {
      findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
      closeButton.setVisibility(View.VISIBLE);
      ClickHookDispatcher.setOnClickListener(closeButton, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          finish();
        }
      });
    }
  }

  private void setupViewPager() {
    pagerAdapter = new ImageViewPagerAdapter(images);
    pagerAdapter.setBackgroundRes(R.color.black_111111);

    viewPager = findViewById(R.id.image_detail_pager);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(final int position) {
        // The null check is needed because this listener is attached before setupDotIndicator
        // assigns dotPageIndicator.
        if (dotPageIndicator != null) {
          dotPageIndicator.setCurrentPage(position);
        }
      }

      @Override
      public void onPageScrollStateChanged(final int state) {
      }
    });
  }

  private void setupDotIndicator() {
    dotPageIndicator = findViewById(R.id.dot_page_indicator);
    int dotCount = pagerAdapter.getCount();

    // Example: 3 images show 3 dots, and 1 image hides the indicator. When the option is disabled,
    // the indicator's visibility and page count stay as laid out.
    if (dotPageIndicatorEnabled) {
      dotPageIndicator.setVisibility(dotCount > 1 ? View.VISIBLE : View.GONE);
      dotPageIndicator.setPageCount(dotCount);
    }
  }

  @Override
  public void finish() {
    Intent intent = new Intent();
    intent.putExtra(POSITION, position);
    // Puts the position field, not the pager's current item, under POSITION with result code 100.
    setResult(100, intent);
    super.finish();
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_activity_image_detail);

    final Intent intent = getIntent();
    if (intent != null) {
      position = intent.getIntExtra(POSITION, 0);
      imageUrls = intent.getStringArrayListExtra(IMAGE_URL_LIST);
      imageUris = intent.getParcelableArrayListExtra(IMAGE_URI_LIST);
      dotPageIndicatorEnabled = intent.getBooleanExtra(DOT_PAGE_INDICATOR_ENABLE, false);
      closeButtonEnabled = intent.getBooleanExtra(CLOSE_BUTTON_ENABLE, false);
      rightCloseButton = intent.getBooleanExtra(RIGHT_CLOSE_BUTTON, false);
    }

    // finish() does not stop this method, so initView still runs, here with an empty list.
    if (CollectionUtil.isEmpty(imageUrls) && CollectionUtil.isEmpty(imageUris)) {
      finish();
    }

    if (CollectionUtil.isNotEmpty(imageUrls)) {
      images.addAll(imageUrls);
    }

    if (CollectionUtil.isNotEmpty(imageUris)) {
      images.addAll(imageUris);
    }

    initView();
  }

}
