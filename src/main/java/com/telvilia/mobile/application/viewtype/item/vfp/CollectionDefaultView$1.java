/*
 * Forwards a click, together with the stored entity, to the owner view's click listener, and does
 * nothing while the owner has none.
 */
package com.telvilia.mobile.application.viewtype.item.vfp;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;

class CollectionDefaultView$1 implements View.OnClickListener {
    CollectionDefaultView owner;
    CommonListEntity entity;
    @Override
    public void onClick(View v) {
        if (owner.clickListener != null) {
            owner.clickListener.a(entity, v);
        }
    }
}
