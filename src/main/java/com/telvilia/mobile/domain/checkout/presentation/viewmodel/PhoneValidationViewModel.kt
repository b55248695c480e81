package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.checkout.domain.usecase.IsInternationalPhoneUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 전화번호 유효성 검사와 관련된 Viewmodel
 */
@HiltViewModel
class PhoneValidationViewModel @Inject constructor(
    private val isInternationalPhoneUseCase: IsInternationalPhoneUseCase
) : ViewModel() {

    /**
     * 입력된 전화번호가 국제전화번호가 아닌지 검사, true가 return 되면 국제전화번호
     */
    fun isInternationalPhone(phone: String?) = isInternationalPhoneUseCase(phone)

}
