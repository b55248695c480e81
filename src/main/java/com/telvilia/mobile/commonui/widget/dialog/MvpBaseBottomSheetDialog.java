/*
 * Bottom sheet base that ties itself to an MVP presenter: onCreate runs the subclass's initView
 * and then binds the presenter to this dialog. show and dismiss act only while the hosting
 * activity can be found and is not finishing. They report any exception to the error collector
 * instead of throwing it.
 */
package com.telvilia.mobile.commonui.widget.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

/**
 * | 바텀시트 기본 다이얼로그
 */

public abstract class MvpBaseBottomSheetDialog<V extends MvpView, P extends MvpPresenter<V>> extends BaseBottomSheetDialog {
	protected MvpPresenter presenter;

	protected MvpBaseBottomSheetDialog() {
		super(null, 0);
	}

	protected abstract void initView();

	public MvpView getMvpView() {
		// The cast requires every subclass to implement MvpView; otherwise it throws
		// ClassCastException.
		return (MvpView) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
		// presenter must be assigned before the first show, since onCreate dereferences it here.
		presenter.bindView(getMvpView());
	}

	@Override
	public void show() {
		final Activity activity = ActivityUtil.findActivity(getContext());
		if(activity != null && !activity.isFinishing()) {
			try {
				super.show();
			} catch (Exception e){
				ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
			}
		}
	}

	@Override
	public void dismiss() {
		if(isShowing()){
			final Activity activity = ActivityUtil.findActivity(getContext());
			if(activity != null && !activity.isFinishing()) {
				try {
					super.dismiss();
				} catch (Exception e){
					ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
				}
			}
		}
	}
}
