/*
 * Lifecycle and display hooks for a detail screen, mirroring activity callbacks, plus setup steps
 * and methods that display detail data.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;

import com.telvilia.mobile.common.dto.product.CoupangDetailVO;

public interface DetailActivityCycleImpl {

    void init(final Context context);

    void initLayout();

    void initLayoutEvent();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onDisplay(CoupangDetailVO coupangDetailVo, String source);

    void prepareDisplay(String value);
}
