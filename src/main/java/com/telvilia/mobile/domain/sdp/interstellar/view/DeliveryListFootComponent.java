/*
 * Abstract base for a footer piece that holds one root view and binds its children.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;

import com.telvilia.mobile.foundation.dto.VO;

abstract class DeliveryListFootComponent<T extends VO> {

    public View view;

    abstract void bindViews();
}
