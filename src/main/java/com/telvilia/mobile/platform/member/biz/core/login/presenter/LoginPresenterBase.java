/*
 * Abstract base binding the login presenter to LoginView and LoginModel. It is also the
 * LoginCallback and the corporate sign-up callback, so both interactors can report straight back
 * to the presenter.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presenter;

import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.platform.member.biz.core.login.model.LoginModel;
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.CorporateSignUpInteractor;
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.LoginInteractor;
import com.telvilia.mobile.platform.member.biz.core.login.view.LoginView;

public abstract class LoginPresenterBase extends MvpBasePresenterModel<LoginView, LoginModel> implements LoginPresenter, LoginInteractor.LoginCallback, CorporateSignUpInteractor.CorporateSignUpSchemeCallback {
}
