/*
 * Receives the item whose add button was tapped in the substitute list.
 */
package com.telvilia.mobile.domain.cart.widget;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;

public interface CartSubActionListener {
    void onSubItemClick(@NonNull CartSubItemDTO dto);
}
