/*
 * Joins the LoginPresenter contract to the MVP base presenter typed on LoginView, adding nothing
 * else.
 */
package com.telvilia.mobile.platform.member.biz.superapp.presenter;

import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;
import com.telvilia.mobile.platform.member.biz.superapp.view.LoginView;

public abstract class LoginPresenterBase extends MvpBasePresenter<LoginView> implements LoginPresenter {
}
