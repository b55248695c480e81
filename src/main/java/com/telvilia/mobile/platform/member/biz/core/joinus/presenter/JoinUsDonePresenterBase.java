/*
 * Abstract presenter that ties the MVP base, bound to JoinUsDoneView, to the done-screen presenter
 * contract that subclasses must implement.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.presenter;

import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;
import com.telvilia.mobile.platform.member.biz.core.joinus.view.JoinUsDoneView;

public abstract class JoinUsDonePresenterBase extends MvpBasePresenter<JoinUsDoneView> implements JoinUsDonePresenter {
}
