/*
 * Full-width alert dialog with one message and two buttons, built from one layout in createView.
 * Unlike SingleMessageTwoButtonDialog it has no subtitle or close icon, so the back key and touch
 * outside are its only built-in ways to close. Button clicks go to OnDialogListener without
 * dismissing, and every dismissal reports onDialogDismiss.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.dialog.CommonAlertDialog;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class SingleMessageTwoButtonSimpleDialog extends CommonAlertDialog implements View.OnClickListener {
  private SingleMessageTwoButtonSimpleDialog.OnDialogListener dialogListener;
  
  private Button negativeButton;
  
  private TextView messageView;
  
  private Button positiveButton;
  
  public SingleMessageTwoButtonSimpleDialog(Context paramContext) {
    super(paramContext);
  }
  
  protected void createView(Context paramContext) {
    View view = LayoutInflater.from(paramContext).inflate(R.layout.dialog_review_simple_two_button_single_message, null, false);
    this.dialog = CommonDialog.createViewDialog(paramContext, view);
    this.dialog.setCanceledOnTouchOutside(true);
    // The window attributes are changed after the dialog exists; a width of -1 is
    // WindowManager.LayoutParams.MATCH_PARENT, so the dialog fills the available width.
    WindowManager.LayoutParams layoutParams = this.dialog.getWindow().getAttributes();
    layoutParams.width = -1;
    layoutParams.height = Dp.convertToPixels(paramContext, -2);
    // setAttributes makes the window apply the edited params.
    this.dialog.getWindow().setAttributes(layoutParams);
    this.messageView = view.<TextView>findViewById(R.id.dialog_message);
    this.positiveButton = view.<Button>findViewById(R.id.positive_button);
    this.negativeButton = view.<Button>findViewById(R.id.negative_button);
    // Only the two buttons get a click listener, and onClick in this class handles both.
    ClickHookDispatcher.setOnClickListener(this.positiveButton, this);
    ClickHookDispatcher.setOnClickListener(this.negativeButton, this);
    // Every key is consumed; only the back key (4) closes the dialog.
    this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          public boolean onKey(DialogInterface param1DialogInterface, int param1Int, KeyEvent param1KeyEvent) {
            if (param1Int == 4)
              SingleMessageTwoButtonSimpleDialog.this.dismiss(); 
            return true;
          }
        });
    // Touching outside cancels the dialog, and the cancel is turned into this.dismiss(), the same
    // call the back key makes.
    this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          public void onCancel(DialogInterface param1DialogInterface) {
            SingleMessageTwoButtonSimpleDialog.this.dismiss();
          }
        });
    this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          // Runs for every dismissal and tells the listener, if one is set.
          public void onDismiss(DialogInterface param1DialogInterface) {
            if (SingleMessageTwoButtonSimpleDialog.this.dialogListener != null)
              SingleMessageTwoButtonSimpleDialog.this.dialogListener.onDialogDismiss(); 
          }
        });
  }
  
  /**
   * Text setters use views bound in createView and return this for chaining.
   */
  public SingleMessageTwoButtonSimpleDialog setMessageText(String paramString) {
    this.messageView.setText(paramString);
    return this;
  }
  
  public SingleMessageTwoButtonSimpleDialog setNegativeButtonText(String paramString) {
    this.negativeButton.setText(paramString);
    return this;
  }
  
  /**
   * Replaces any earlier listener; it returns void, so it can only be the last call in a chain of
   * setters.
   */
  public void setDialogListener(SingleMessageTwoButtonSimpleDialog.OnDialogListener paramOnDialogListener) {
    this.dialogListener = paramOnDialogListener;
  }
  
  public SingleMessageTwoButtonSimpleDialog setPositiveButtonText(String paramString) {
    this.positiveButton.setText(paramString);
    return this;
  }
  
  /**
   * Only passes the click on to the listener and never dismisses; with no listener, or any other
   * id, a click does nothing.
   */
  public void onClick(View paramView) {
    if (paramView.getId() == R.id.positive_button) {
      if (this.dialogListener != null)
        this.dialogListener.onPositiveButtonClick(); 
    } else if (paramView.getId() == R.id.negative_button && this.dialogListener != null) {
      this.dialogListener.onNegativeButtonClick();
    } 
  }
  
  /**
   * Has no close callback, since this dialog has no close button.
   */
  public static interface OnDialogListener {
    void onDialogDismiss();
    
    void onNegativeButtonClick();
    
    void onPositiveButtonClick();
  }
}
