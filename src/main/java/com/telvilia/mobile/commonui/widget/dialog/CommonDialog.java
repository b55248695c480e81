/*
 * Static helpers build and show Popup-based dialogs: alerts, a dialog around a custom view, and
 * single-choice lists. The resource-id variants turn ids into strings with getResourceString. The
 * alert calls then pass down through showAlert, showAlertSafely and createAlert to buildAlert,
 * which adds only the parts that are non-empty. Dialogs are shown through
 * TouchHookDispatcher.showDialog. Exceptions are logged and turned into a null dialog or a false
 * result instead of being thrown.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * | 시스템다이얼로그 리스트 관련 Util 클래스
 *
 * <p>
 * @packageName	com.telvilia.mobile.commonui.widget.dialog
 */

public class CommonDialog {

	private static final String TAG = "CommonDialog";

	/**
	 * Returns null when either argument is null, so callers must check the result before showing
	 * it.
	 */
	public static Dialog createViewDialog(Context context, View view) {
		if (context == null || view == null) {
			return null;
		}
		return Popup.newInstance(context).setView(view).create();
	}

	/**
	 * The context must not be null, because its resources are read before any try block. Each id
	 * is resolved on its own, and an id of zero or below becomes null, which buildAlert skips;
	 * passing 0 for middleTextId gives a dialog without a middle button.
	 */
	public static Dialog createAlertByResIds(Context context, int titleId, int messageId, int rightTextId, int middleTextId, int leftTextId,
											 final DialogInterface.OnClickListener listener) {
		Resources res = context.getResources();
		final Dialog dialog = buildAlert(context,
				getResourceString(res, titleId),
				getResourceString(res, messageId),
				getResourceString(res, rightTextId),
				getResourceString(res, middleTextId),
				getResourceString(res, leftTextId),
				listener, null);
		return dialog;
	}

	public static Dialog createAlert(Context context, String title, String message, String right, String middle, String left, final DialogInterface.OnClickListener listener) {
		final Dialog dialog = buildAlert(context, title, message, right, middle, left, listener, null);
		return dialog;
	}

	/**
	 * One listener gets the clicks from every button that is added. The right and left buttons use
	 * the primary style and the middle one the basic style. Any exception while building is logged
	 * and the method returns null.
	 */
	public static Dialog buildAlert(Context context, String title, String message, String right, String middle, String left, final DialogInterface.OnClickListener listener, final DialogInterface.OnDismissListener dismissListener) {
		Dialog dialog = null;
		try {
			Popup builder = Popup.newInstance(context);
			// Each part is set only when its text is non-empty, so null or empty leaves it out;
			// for example, right "OK" with left "" gives a dialog with a single button.
			if (StringUtil.isNotEmpty(title)) {
				builder.setTitle(title);
			}
			if (StringUtil.isNotEmpty(message)) {
				builder.setMessage(message);
			}
			if (StringUtil.isNotEmpty(right)) {
				builder.setRightButton(DialogButtonInfo.createPrimaryTextButton(right, listener));
			}
			if (StringUtil.isNotEmpty(left)) {
				builder.setLeftButton(DialogButtonInfo.createPrimaryTextButton(left, listener));
			}
			if (StringUtil.isNotEmpty(middle)) {
				builder.setMiddleButton(DialogButtonInfo.createBasicTextButton(middle, listener));
			}
			if (dismissListener != null) {
				builder.setOnDismissListener(dismissListener);
			}

			dialog = builder.create();

		} catch (final Exception e) {
			L.d(TAG, "[", context.getClass().getSimpleName(), "]", e);
		}
		return dialog;
	}

	/**
	 * For an id of zero or below, this returns null without touching resources. If a lookup
	 * throws, for example because the id is unknown, the error is logged and the result is also
	 * null.
	 */
	public static String getResourceString(Resources resources, int id) {
		String result = null;
		try {
			if (id > 0) {
				result = resources.getString(id);
			}
		} catch (Exception e) {
			L.d(TAG, e);
		}
		return result;
	}

	public static boolean showAlertByResIds(Context context, int titleId, int messageId, int rightTextId, int leftTextId,
											final DialogInterface.OnClickListener listener) {
		Resources res = context.getResources();
		return showAlert(context,
				getResourceString(res, titleId),
				getResourceString(res, messageId),
				getResourceString(res, rightTextId),
				getResourceString(res, leftTextId),
				listener);
	}

	public static boolean showAlertMixed(Context context, String title, String message, int rightTextId, int leftTextId,
										 final DialogInterface.OnClickListener listener) {
		Resources res = context.getResources();
		return showAlert(context,
				title,
				message,
				getResourceString(res, rightTextId),
				getResourceString(res, leftTextId),
				listener);
	}

	/**
	 * Always passes null for middle, so alerts made through here have at most two buttons.
	 */
	public static boolean showAlert(Context context, String title, String message, String right, String left,
									final DialogInterface.OnClickListener listener) {
		return showAlertSafely(context, title, message, right, null, left, listener);
	}

	public static boolean showAlertSafely(Context context, String title, String message, String right, String middle, String left,
										  final DialogInterface.OnClickListener listener) {
		// Returns true once showDialog returns without throwing. Any exception from building or
		// showing is logged with the caller's class name and reported as false.
		try {
			Dialog dialog = CommonDialog.createAlert(context, title, message, right, middle, left, listener);
			TouchHookDispatcher.showDialog(dialog);
			return true;
		} catch (Exception e) {
			L.d(TAG, "[", context.getClass().getSimpleName(), "]", e);
			return false;
		}
	}

	/**
	 * List items are added only when a listener is given, so a null listener gives a dialog with
	 * just the title. level is passed on as the checked position. Returns the shown dialog, or
	 * null after a logged exception.
	 */
	public static Dialog showChoiceDialog(Context context, int theme, String title, String[] items, int level,
										  final DialogInterface.OnClickListener listener) {
		final Dialog dialog;
		try {
			Popup builder = Popup.newInstance(context);
			if (title != null) {
				builder.setTitle(title);
			}
			if (listener != null) {
				builder.setSingleChoiceItems(items, level, listener);
			}

			dialog = builder.create();

			TouchHookDispatcher.showDialog(dialog);
			return dialog;
		} catch (Exception e) {
			L.d(TAG, "[", context.getClass().getSimpleName(), "]", e);
			return null;
		}
	}
}
