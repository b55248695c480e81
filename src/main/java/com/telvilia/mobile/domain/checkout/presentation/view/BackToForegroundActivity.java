/*
 * Trampoline activity: as soon as it is created it finishes itself and starts the app's launcher
 * activity, which brings the app's task back to the front.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.common.util.CheckoutFontScaledActivity;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 자신을 바로 종료하고 앱의 런처 진입점 Activity를 다시 앞으로 가져오는 Activity.
 */
@AndroidEntryPoint
@SuppressLint("Android11PackageVisibility")
public final class BackToForegroundActivity extends Hilt_BackToForegroundActivity implements CheckoutFontScaledActivity {
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // finish() only schedules the activity's destruction, so the lines below still run and start
    // the launcher intent.
    finish();

    // 앱의 런처 진입점으로 이동한다.
    final String packageName = this.getApplicationContext().getPackageName();
    final Intent intent = (packageName != null) ? this.getPackageManager().getLaunchIntentForPackage(packageName) : null;

    // getLaunchIntentForPackage returns null when the package has no launcher activity, and then
    // nothing is started and the activity just closes.
    if(intent != null) {
      intent.setPackage(null);
      // NEW_TASK lets the launch run as a task start, and RESET_TASK_IF_NEEDED lets the system
      // reset the task in the same way a launcher tap would.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      this.startActivity(intent);
    }
  }
}
