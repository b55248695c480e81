/*
 * Alert dialog with a title, subtitle, close button and confirm button, all built from one layout
 * in createView. Texts are set through chainable setters on the views bound there, and a single
 * OnDialogListener hears confirm clicks and every dismissal. The close button and the back key
 * dismiss the dialog; confirm only notifies the listener and does not dismiss by itself.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.dialog.CommonAlertDialog;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.review.R;

public class MessageWithTitleAlertDialog extends CommonAlertDialog {
  /**
   * Protected so subclasses can reach the bound views and the listener.
   */
  protected ImageButton closeButton;
  
  protected Button confirmButton;
  
  protected MessageWithTitleAlertDialog.OnDialogListener dialogListener;
  
  protected TextView subTitleView;
  
  protected TextView titleView;
  
  public MessageWithTitleAlertDialog(Context paramContext) {
    super(paramContext);
  }
  
  protected void createView(Context paramContext) {
    // Inflated without a parent; the whole view is handed to CommonDialog.createViewDialog as the
    // dialog content.
    View view = LayoutInflater.from(paramContext).inflate(R.layout.dialog_review_title_with_message, null);
    this.dialog = CommonDialog.createViewDialog(paramContext, view);
    this.closeButton = view.<ImageButton>findViewById(R.id.dialog_close);
    this.confirmButton = view.<Button>findViewById(R.id.confirm_button);
    this.titleView = view.<TextView>findViewById(R.id.dialog_title);
    this.subTitleView = view.<TextView>findViewById(R.id.dialog_sub_title);
    // One listener serves both buttons and branches on the view id; a confirm click does nothing
    // when no listener is set.
    View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View param1View) {
          if (param1View.getId() == R.id.dialog_close) {
            MessageWithTitleAlertDialog.this.dismissDialog();
          } else if (param1View.getId() == R.id.confirm_button && MessageWithTitleAlertDialog.this.dialogListener != null) {
            MessageWithTitleAlertDialog.this.dialogListener.onConfirmButtonClick();
          } 
        }
      };
    // Touching outside cancels the dialog, which also dismisses it and so reaches the dismiss
    // listener below.
    this.dialog.setCanceledOnTouchOutside(true);
    ClickHookDispatcher.setOnClickListener(this.closeButton, onClickListener);
    ClickHookDispatcher.setOnClickListener(this.confirmButton, onClickListener);
    // Every key is consumed; only the back key (4) closes the dialog.
    this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          public boolean onKey(DialogInterface param1DialogInterface, int param1Int, KeyEvent param1KeyEvent) {
            if (param1Int == 4)
              MessageWithTitleAlertDialog.this.dialog.dismiss(); 
            return true;
          }
        });
    this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          // Fires for every way the dialog closes: close button, back key and touch outside.
          public void onDismiss(DialogInterface param1DialogInterface) {
            if (MessageWithTitleAlertDialog.this.dialogListener != null)
              MessageWithTitleAlertDialog.this.dialogListener.onDialogDismiss(); 
          }
        });
  }
  
  /**
   * Skips dismiss when the dialog isn't showing, so calling it on a hidden dialog does nothing.
   */
  public void dismissDialog() {
    if (this.dialog.isShowing())
      this.dialog.dismiss(); 
  }
  
  /**
   * These setters use views bound in createView, so they need createView to have run first; each
   * returns this for chaining.
   */
  public MessageWithTitleAlertDialog setConfirmButtonText(String paramString) {
    this.confirmButton.setText(paramString);
    return this;
  }
  
  public MessageWithTitleAlertDialog setSubTitleText(String paramString) {
    this.subTitleView.setText(paramString);
    return this;
  }
  
  /**
   * Replaces any earlier listener; passing null turns all callbacks off.
   */
  public void setDialogListener(MessageWithTitleAlertDialog.OnDialogListener paramOnDialogListener) {
    this.dialogListener = paramOnDialogListener;
  }
  
  public MessageWithTitleAlertDialog setTitleText(String paramString) {
    this.titleView.setText(paramString);
    return this;
  }
  
  public static interface OnDialogListener {
    void onConfirmButtonClick();
    
    void onDialogDismiss();
  }
}
