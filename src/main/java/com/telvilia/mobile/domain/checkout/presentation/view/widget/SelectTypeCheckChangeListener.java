/*
 * Package-private callback that receives the non-null CheckoutSelectTypeVO when a select-type
 * option is checked.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectTypeVO;

interface SelectTypeCheckChangeListener {
    void onCheck(@NonNull CheckoutSelectTypeVO selectTypeVO);
}
