/*
 * Keeps one Toast made at construction and reuses it for every message, so a new message replaces
 * the text and duration of the toast already in use instead of stacking another. Empty messages
 * are skipped, and any exception while showing is only logged.
 */
package com.telvilia.mobile.commonui.widget.toast;

import android.content.Context;
import android.widget.Toast;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ToastManager {

  private Toast toast;

  public ToastManager(Context context) {
    toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
  }

  public void cancelToast() {
    toast.cancel();
  }

  public void showMessage(String message) {
    showMessageWithDuration(message, Toast.LENGTH_SHORT);
  }

  public void showMessageWithDuration(String message, int duration) {
    if (StringUtil.isEmpty(message)) {
      return;
    }

    try {
      toast.setText(message);
      toast.setDuration(duration);
      toast.show();
    } catch (Exception e) {
      L.d(getClass().getSimpleName(), e);
    }
  }

}
