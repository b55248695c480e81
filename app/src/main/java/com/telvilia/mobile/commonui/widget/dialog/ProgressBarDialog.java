/*
 * Shows an untitled dialog with a transparent window background, holding an indeterminate progress
 * bar from the common_dialog_progress layout. The setters only store their options in fields.
 * setupView reads those fields once, when onCreate runs, so they must be set before the dialog is
 * first shown.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;

public class ProgressBarDialog extends Dialog {
	private boolean dimBehind = true;
	/**
	 * Zero means no colour override, so a colour int of exactly 0 can never be applied through
	 * setProgressColor.
	 */
	private int progressColor = 0;

	CoupangProgressBar progressBar;

	public ProgressBarDialog(Context context) {
		super(context);
	}

	private void setupView() {
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			if(dimBehind) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
		}

		setContentView(R.layout.common_dialog_progress);

		progressBar = findViewById(R.id.progressbar);
		progressBar.setIndeterminate(true);

		if(progressColor != 0) {
			progressBar.setColor(progressColor);
		}

	}

	public void disableDimBehind() {
		this.dimBehind = false;
	}


	public void setProgressColor(int color){
		this.progressColor = color;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupView();
	}
}
