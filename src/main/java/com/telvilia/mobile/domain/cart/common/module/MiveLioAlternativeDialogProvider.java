/*
 * Contract that builds a bottom-sheet dialog from text attributes, list items, button images keyed
 * by string and wish API info.
 */
package com.telvilia.mobile.domain.cart.common.module;

import android.content.Context;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.wish.common.dto.WishApiInfo;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiveLioAlternativeDialogProvider {

    /**
     * Every input may be null and the returned dialog may be null, so callers must check it before
     * showing; onDataChanged is required and receives a Boolean flag.
     */
    @Nullable
    BaseBottomSheetDialog getDialog(
            @Nullable Context context,
            @Nullable List<? extends TextAttributeVO> infoList,
            @Nullable List<? extends CommonListEntity> itemList,
            @Nullable  Map<String, ? extends ImageVO> buttonImage,
            @Nullable WishApiInfo wishApiInfo,
            @NotNull Function1<? super Boolean, Unit> onDataChanged
    );


    final class DefaultImpls {
    }
}
