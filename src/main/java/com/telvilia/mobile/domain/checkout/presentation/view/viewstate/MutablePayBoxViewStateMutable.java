/*
 * Holds one final MutableLiveData per pay box stream and returns it from the matching getter. The
 * return types are narrowed to MutableLiveData, so the writer can set values that the screen
 * observes through ImmutablePayBoxViewState.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate;

import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.subpage.ToastAlertVO;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.VoidEvent;

import java.util.List;

public final class MutablePayBoxViewStateMutable implements ImmutablePayBoxViewState {
    @Override
    public MutableLiveData<List<Data>> getBindData() {
        return _bindData;
    }

    @Override
    public MutableLiveData<ImageVO> getInitLogo() {
        return _initLogo;
    }

    /**
     * Both simplified option pages carry plain CheckoutSubData, not Event, so the last page data
     * stays set and reaches each observer that becomes active.
     */
    @Override
    public MutableLiveData<CheckoutSubData> getShowSimplifiedOptionPage() {
        return _showSimplifiedOptionPage;
    }

    @Override
    public MutableLiveData<CheckoutSubData> getShowSimplifiedInstalmentOptionPage(){
        return _showSimplifiedInstalmentOptionPage;
    }

    /**
     * ToastAlertVO here is the subpage type, not the checkout dto ToastAlertVO used by the
     * checkout view state.
     */
    @Override
    public MutableLiveData<Event<ToastAlertVO>> getShowToastAlert() {
        return _showToastAlert;
    }

    @Override
    public MutableLiveData<VoidEvent> getOnFinish() {
        return _onFinish;
    }

    /**
     * These fields are declared after the getters, yet they are initialised during construction
     * before any getter can run, so no getter returns null.
     */
    private final MutableLiveData<List<Data>> _bindData = new MutableLiveData<>();
    private final MutableLiveData<ImageVO> _initLogo = new MutableLiveData<>();
    private final MutableLiveData<Event<ToastAlertVO>> _showToastAlert = new MutableLiveData<>();
    private final MutableLiveData<CheckoutSubData> _showSimplifiedOptionPage = new MutableLiveData<>();
    private final MutableLiveData<CheckoutSubData> _showSimplifiedInstalmentOptionPage = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _onFinish = new MutableLiveData<>();

}
