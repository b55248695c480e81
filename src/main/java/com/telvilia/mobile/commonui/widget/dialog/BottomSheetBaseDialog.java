/*
 * Base for bottom sheet dialogs whose content a subclass builds in createContentView while the
 * dialog is being constructed. setup installs that view and caches the sheet colour. It also
 * registers a sheet callback that dismisses the dialog once the sheet is hidden. On every slide,
 * the callback first lets the subclass react through onSheetSlide and then retints the window
 * behind the sheet. Peek height is the full screen height, set at construction and set again
 * whenever system UI visibility changes.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.graphics.ColorUtils;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * | 바텀시트 base다이얼로그
 *
 * <p>
 * @packageName	com.telvilia.mobile.commonui.widget.dialog
 */

public abstract class BottomSheetBaseDialog<V extends ViewGroup> extends BottomSheetDialog {

	private boolean dimEnabled = true;
	private ViewGroup contentView;
	private int backgroundColor;

	public BottomSheetBaseDialog(@NonNull Context context) {
		super(context, R.style.StyleFilterDialog);
		setup(context);
	}

	public BottomSheetBaseDialog(@NonNull Context context, @StyleRes int theme) {
		super(context, theme);
		setup(context);
	}

	/**
	 * Runs from the constructors, so the createContentView and getBackgroundColor overrides
	 * execute before any subclass field initializers and must not depend on subclass state.
	 */
	private void setup(Context context) {
		contentView = createContentView(context);
		backgroundColor = getBackgroundColor();

		setContentView(contentView);

		BottomSheetBehavior behavior = getBehavior();
		behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				if (newState == BottomSheetBehavior.STATE_HIDDEN) {
					dismiss();
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
				BottomSheetBaseDialog.this.onSheetSlide(bottomSheet, slideOffset);
				applySlideOffset(BottomSheetBaseDialog.this, slideOffset);
			}

		});
		behavior.setPeekHeight(getPeekHeight());

		contentView.setOnSystemUiVisibilityChangeListener(BottomSheetBaseDialog.this::onSystemUiVisibilityChange);
	}

	private void onSystemUiVisibilityChange(int visibility) {
		BottomSheetBehavior behavior = getBehavior();
		// 시스템 UI 이벤트로 시트 높이 조정
		behavior.setPeekHeight(getPeekHeight());
	}

	protected abstract ViewGroup createContentView(Context context);

	/**
	 * 시트 배경 색
	 */
	@ColorInt
	protected int getBackgroundColor() {
		return WidgetUtil.getColorCompat(getContext().getResources(), R.color.black_111111);
	}

	/**
	 * Valid only after setContentView has wrapped contentView in the sheet container;
	 * BottomSheetBehavior.from throws if that parent does not carry a BottomSheetBehavior.
	 */
	protected @NonNull BottomSheetBehavior getBehavior() {
		return BottomSheetBehavior.from((View) getContentView().getParent());
	}

	protected ViewGroup getContentView() {
		return contentView;
	}

	protected int getPeekHeight() {
		return DeviceInfoUtil.getScreenHeight(getContext());
	}

	protected void onSheetSlide(View bottomSheet, float slideOffset) {
	}

	@Override
	public void show() {
		super.show();
		// Offset 0 gives alpha 100, the same tint as any offset at or above zero, so the tint is
		// in place before any slide event arrives.
		updateDimAlpha(0);
	}

	private void updateDimAlpha(float f) {
		if (dimEnabled && getWindow() != null && getWindow().getDecorView() != null) {
			f = Float.isNaN(f) ? 0.0f : f;
			// slideOffset(-1 ~ 1)에 1을 더해 숨김 상태에서 0이 되도록 하고, 알파는 0~100 범위로 제한
			int alpha = (int) ((f + 1.0f) * 100);
			alpha = Math.max(0, Math.min(100, alpha));
			// Example: offset -0.5 gives 50, -1 gives 0, and 0.8 gives 180, which is clamped to
			// 100. Only the alpha byte of backgroundColor changes, so the tint peaks at 100 of
			// 255.
			int dimColor = ColorUtils.setAlphaComponent(backgroundColor, alpha);
			getWindow().getDecorView().setBackgroundColor(dimColor);
		}
	}

	private static void applySlideOffset(BottomSheetBaseDialog dialog, float slideOffset) {
		dialog.updateDimAlpha(slideOffset);
	}
}
