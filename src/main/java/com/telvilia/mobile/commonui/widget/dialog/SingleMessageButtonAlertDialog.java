/*
 * One-message alert with a confirm row, an optional arrow and a close button. Its view and Dialog
 * are built in createView while the superclass constructor runs, so the chainable setters work
 * right after construction. Confirm, the back key and cancel all end in the inherited dismiss, and
 * the dismiss listener then reports onDialogDismiss. The close button only notifies the listener
 * and leaves dismissal to it.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;

public class SingleMessageButtonAlertDialog extends CommonAlertDialog {

	/**
	 * No field here has an initializer, because createView assigns them during the superclass
	 * constructor; an initializer would run afterwards and overwrite them.
	 */
	private TextView messageView;
	private TextView buttonText;
	private ImageView buttonArrow;
	private ImageButton closeButton;
	private LinearLayout confirmLayout;
	private OnDialogListener listener;
	public interface OnDialogListener {
		void onConfirmButtonClick();

		void onCloseButtonClick();

		void onDialogDismiss();
	}

	@Override
	protected void createView(Context context) {
		final View contentView = LayoutInflater.from(context).inflate(R.layout.common_dialog_single_button_single_message, null);
		dialog = CommonDialog.createViewDialog(context, contentView);
		dialog.setCanceledOnTouchOutside(true);
		messageView = contentView.findViewById(R.id.dialog_message);
		buttonText = contentView.findViewById(R.id.button_text);
		closeButton = contentView.findViewById(R.id.dialog_close);
		confirmLayout = contentView.findViewById(R.id.confirm_layout);
		buttonArrow = contentView.findViewById(R.id.button_arrow);

		ClickHookDispatcher.setOnClickListener(closeButton, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCloseButtonClick();
				}
			}
		});

		ClickHookDispatcher.setOnClickListener(confirmLayout, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onConfirmButtonClick();
				}
				// Confirm notifies first and then dismisses, so the listener sees
				// onConfirmButtonClick followed by onDialogDismiss.
				dismiss();
			}
		});

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
				}
				// Returning true consumes every key event, not only back, so no other key reaches
				// the dialog's default handling.
				return true;
			}
		});
		// Outside touches cancel the dialog. dismiss checks isShowing, so calling it again here
		// does nothing if cancel has already closed the dialog.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dismiss();
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (listener != null) {
					listener.onDialogDismiss();
				}
			}
		});
	}

	public SingleMessageButtonAlertDialog(Context context) {
		super(context);
	}

	public SingleMessageButtonAlertDialog setArrowVisibility(final int visibility) {
		buttonArrow.setVisibility(visibility);
		return this;
	}

	public SingleMessageButtonAlertDialog setButtonText(String text) {
		buttonText.setText(text);
		return this;
	}

	public SingleMessageButtonAlertDialog setMessage(String message) {
		messageView.setText(message);
		return this;
	}

	public void setListener(OnDialogListener listener) {
		this.listener = listener;
	}
}
