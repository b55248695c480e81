/*
 * Two-button alert dialog with a message, a subtitle and a close icon, all built from one layout
 * in createView. The dialog handles every click itself and routes each one to the matching
 * OnDialogListener callback without dismissing, so closing on a button is left to the listener.
 * The back key and touch outside go through this.dismiss(), and every dismissal reports
 * onDialogDismiss.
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

public class SingleMessageTwoButtonDialog extends CommonAlertDialog implements View.OnClickListener {
  /**
   * Views are bound in createView; the setters below throw a NullPointerException if called before
   * it.
   */
  private TextView messageView;
  
  private Button negativeButton;
  
  private SingleMessageTwoButtonDialog.OnDialogListener dialogListener;
  
  private Button positiveButton;
  
  private TextView subTitleView;
  
  public SingleMessageTwoButtonDialog(Context paramContext) {
    super(paramContext);
  }
  
  protected void createView(Context paramContext) {
    View view = LayoutInflater.from(paramContext).inflate(R.layout.dialog_review_two_button_single_message, null, false);
    this.dialog = CommonDialog.createViewDialog(paramContext, view);
    this.dialog.setCanceledOnTouchOutside(true);
    // The close icon is kept only as a local: it gets the click listener but has no text setter.
    ImageButton imageButton = view.<ImageButton>findViewById(R.id.dialog_close);
    this.messageView = view.<TextView>findViewById(R.id.dialog_message);
    this.subTitleView = view.<TextView>findViewById(R.id.dialog_sub_title);
    this.positiveButton = view.<Button>findViewById(R.id.positive_button);
    this.negativeButton = view.<Button>findViewById(R.id.negative_button);
    // This class is the listener for all three buttons; onClick tells them apart by id.
    ClickHookDispatcher.setOnClickListener(imageButton, this);
    ClickHookDispatcher.setOnClickListener(this.positiveButton, this);
    ClickHookDispatcher.setOnClickListener(this.negativeButton, this);
    // Every key is consumed; only the back key (4) closes the dialog.
    this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          public boolean onKey(DialogInterface param1DialogInterface, int param1Int, KeyEvent param1KeyEvent) {
            if (param1Int == 4)
              SingleMessageTwoButtonDialog.this.dismiss(); 
            return true;
          }
        });
    // Touching outside cancels the dialog, and the cancel is routed to this.dismiss(), the same
    // call the back key makes.
    this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          public void onCancel(DialogInterface param1DialogInterface) {
            SingleMessageTwoButtonDialog.this.dismiss();
          }
        });
    this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          // Reports every dismissal, whatever caused it, but only when a listener is set.
          public void onDismiss(DialogInterface param1DialogInterface) {
            if (SingleMessageTwoButtonDialog.this.dialogListener != null)
              SingleMessageTwoButtonDialog.this.dialogListener.onDialogDismiss(); 
          }
        });
  }
  
  /**
   * Each text setter returns this, e.g.
   * setMessageText(a).setPositiveButtonText(b).setNegativeButtonText(c).
   */
  public SingleMessageTwoButtonDialog setMessageText(String paramString) {
    this.messageView.setText(paramString);
    return this;
  }
  
  public SingleMessageTwoButtonDialog setNegativeButtonText(String paramString) {
    this.negativeButton.setText(paramString);
    return this;
  }
  
  /**
   * Returns void, unlike the text setters, so it can only be the last call in a chain.
   */
  public void setDialogListener(SingleMessageTwoButtonDialog.OnDialogListener paramOnDialogListener) {
    this.dialogListener = paramOnDialogListener;
  }
  
  public SingleMessageTwoButtonDialog setPositiveButtonText(String paramString) {
    this.positiveButton.setText(paramString);
    return this;
  }
  
  public SingleMessageTwoButtonDialog setSubTitleText(String paramString) {
    this.subTitleView.setText(paramString);
    return this;
  }
  
  /**
   * Only notifies the listener; with no listener set a click does nothing, and no branch dismisses
   * the dialog. Ids other than the three buttons are ignored.
   */
  public void onClick(View paramView) {
    if (paramView.getId() == R.id.dialog_close) {
      if (this.dialogListener != null)
        this.dialogListener.onCloseButtonClick(); 
    } else if (paramView.getId() == R.id.positive_button) {
      if (this.dialogListener != null)
        this.dialogListener.onPositiveButtonClick(); 
    } else if (paramView.getId() == R.id.negative_button && this.dialogListener != null) {
      this.dialogListener.onNegativeButtonClick();
    } 
  }
  
  /**
   * Close, positive and negative clicks each have their own callback, so a listener can tell the
   * close icon apart from the negative button.
   */
  public static interface OnDialogListener {
    void onCloseButtonClick();
    
    void onDialogDismiss();
    
    void onNegativeButtonClick();
    
    void onPositiveButtonClick();
  }
}
