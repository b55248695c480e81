/*
 * Builds and immediately shows a popup with an optional title, message and two buttons from
 * resource ids, where -1 leaves a part out. The alpha id and listener make the right button, and
 * the beta id and listener make the left. Any exception is logged and no dialog appears.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.L;

/**
 * | 다이얼로그 매니저
 */

public class DialogManager {
	public static void showDialog(Context context, int titleResId, int messageResId, int alphaResId, DialogInterface.OnClickListener alphaListener, int betaResId, DialogInterface.OnClickListener betaListener) {
		try {
			Popup builder = Popup.with(context);

			if (titleResId != -1) {
				builder.setTitleResId(titleResId);
			}

			if (messageResId != -1) {
				builder.setMessageResId(messageResId);
			}

			// Only -1 is treated as absent here, so an id of 0 reaches context.getString, and that
			// failed lookup ends in the catch below.
			if (alphaResId != -1) {
				builder.setRightButton(DialogButtonInfo.createPrimaryTextButton(context.getString(alphaResId), alphaListener));
			}

			if (betaResId != -1) {
				builder.setLeftButton(DialogButtonInfo.createPrimaryTextButton(context.getString(betaResId), betaListener));
			}

			TouchHookDispatcher.showDialog(builder.create());
		} catch (final Exception e) {
			L.error(context, e.getMessage(), e);
		}
	}
}
