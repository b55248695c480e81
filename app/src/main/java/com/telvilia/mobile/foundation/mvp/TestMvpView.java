/*
 * Empty view contract over MvpView, implemented by the test views, the activity and the presenter.
 */
package com.telvilia.mobile.foundation.mvp;

public interface TestMvpView extends MvpView {

}
