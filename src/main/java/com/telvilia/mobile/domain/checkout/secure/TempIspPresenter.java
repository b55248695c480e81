/*
 * Presenter with no behavior beyond MvpBasePresenter, paired with the ISP result activity.
 */
package com.telvilia.mobile.domain.checkout.secure;

import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;

public class TempIspPresenter extends MvpBasePresenter<TempIspMvpView> {
}
