/*
 * Screen that hosts the notice detail fragment and passes it the outcome of a screen that returns
 * a result. onCreate ensures app initialization, inflates the layout and finds the fragment. For
 * request code 1001 only, onActivityResult parses a JSON "data" extra and tells the fragment
 * either to request a marketing link or to share directly. Opening and closing use left and right
 * swipe transitions.
 */
package com.telvilia.mobile.domain.livestream.detail;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class NoticeDetailActivity extends Hilt_NoticeDetailActivity {
  /**
   * Only results that carry this code are handled in onActivityResult; any other code is ignored.
   */
  private final int requestCode = 1001;
  private NoticeDetailFragment noticeDetailFragment;

  @Override
  public void finish() {
    super.finish();
    ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // LiveInitializer runs before setContentView, so the layout is inflated only after that setup
    // is done.
    LiveInitializer.INSTANCE.ensureAppInit(this);
    setContentView(R.layout.activity_notice_detail);
    ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
    // initView() must follow setContentView(), because the fragment is looked up by its id in the
    // inflated layout.
    initView();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == this.requestCode) {
      // A cancelled result still ends in a plain share; any other result code does nothing.
      if(resultCode == RESULT_OK) {
        handleResultData(data);
      } else if(resultCode == RESULT_CANCELED) {
        if(noticeDetailFragment != null) {
          noticeDetailFragment.executeShare();
        }
      }
    }
  }

  private void initView() {
    // This is null if the layout holds no fragment with that id, which is why every use checks for
    // null.
    noticeDetailFragment = (NoticeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.notice_detail_fragment);
  }

  private void handleResultData(Intent data) {
    try {
      // Trace: {"isAccepted":true} calls requestMarketingLink(). {"isAccepted":false}, an object
      // without the key, or input that throws while parsing or reading a boolean all fall back to
      // executeShare(). A null intent or an empty extra triggers neither.
      if(data != null) {
        String resultData = data.getStringExtra("data");
        if (StringUtil.isNotEmpty(resultData)) {
          JsonObject resultDataJsonObject= new JsonParser().parse(resultData).getAsJsonObject();
          if (resultDataJsonObject != null && resultDataJsonObject.has("isAccepted")) {
            boolean isAccepted = resultDataJsonObject.get("isAccepted").getAsBoolean();
            if (isAccepted) {
              if (noticeDetailFragment != null) {
                noticeDetailFragment.requestMarketingLink();
              }
            } else {
              if (noticeDetailFragment != null) {
                noticeDetailFragment.executeShare();
              }
            }
          } else {
            if(noticeDetailFragment != null) {
              noticeDetailFragment.executeShare();
            }
          }
        }
      }
    } catch (Exception e) {
      if(noticeDetailFragment != null) {
        noticeDetailFragment.executeShare();
      }
    }
  }

}
