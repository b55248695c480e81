/*
 * Builds toasts whose content is a custom view placed at screen center. createCenteredToast only
 * builds one, and showToastView builds and shows it. showCustomToast inflates the shared toast
 * layout, fills its message TextView and shows it. createToastFromResId resolves a string resource
 * and hands off to showCustomToast, so it shows the toast as well as returning it.
 */
package com.telvilia.mobile.commonui.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.commonui.R;

public class ToastHelper {

  public static Toast createCenteredToast(Context context, View contentView) {
    Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setView(contentView);
    return toast;
  }

  public static Toast createToastFromResId(Context context, int messageId, int duration, int backgroundDrawableId) {
    // An id of 0 or below skips the resource lookup and shows an empty message instead of
    // throwing.
    String message = messageId > 0 ? context.getResources().getString(messageId) : "";
    return showCustomToast(context, message, duration, backgroundDrawableId);
  }

  public static Toast showToastView(Context context, View toastView) {
    Toast toast = createCenteredToast(context, toastView);
    toast.show();
    return toast;
  }

  public static Toast showCustomToast(Context context, String text, int duration, int backgroundDrawableId) {
    View textEntryView = LayoutInflater.from(context).inflate(R.layout.common_view_custom_toast, null);
    TextView textView = (TextView) textEntryView.findViewById(R.id.message_text);
    // Only positive drawable ids are applied; 0 keeps whatever background the layout gives the
    // TextView.
    if (backgroundDrawableId > 0) {
      textView.setBackgroundResource(backgroundDrawableId);
    }
    textView.setText(text);
    Toast toast = Toast.makeText(context, "", duration);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setView(textEntryView);
    toast.show();
    return toast;
  }

}
