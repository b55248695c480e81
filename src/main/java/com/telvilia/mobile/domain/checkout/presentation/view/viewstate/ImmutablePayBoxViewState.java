/*
 * Read-only view of the pay box screen's state: a bound Data list, a logo image, toast alerts, two
 * simplified option pages and a finish signal, all implemented by MutablePayBoxViewStateMutable.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.subpage.ToastAlertVO;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.VoidEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ImmutablePayBoxViewState {
    @NotNull
    LiveData<List<Data>> getBindData();

    @NotNull
    LiveData<ImageVO> getInitLogo();

    @NotNull
    LiveData<Event<ToastAlertVO>> getShowToastAlert();

    @NotNull
    LiveData<CheckoutSubData> getShowSimplifiedOptionPage();

    @NotNull
    LiveData<CheckoutSubData> getShowSimplifiedInstalmentOptionPage();

    /**
     * Unlike the other getters, this one is declared as MutableLiveData, so holders of this
     * interface can also set it.
     */
    @NotNull
    MutableLiveData<VoidEvent> getOnFinish();
}
