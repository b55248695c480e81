/*
 * Empty view type that adds nothing to MvpView and serves as the view parameter for the ISP result
 * activity.
 */
package com.telvilia.mobile.domain.checkout.secure;

import com.telvilia.mobile.foundation.mvp.MvpView;

public class TempIspMvpView implements MvpView {
}
