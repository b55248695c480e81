/*
 * Declares the same five methods as EatsProductCardTimerView but is a separate type. A view that
 * implements only one of the two cannot be passed where the other is expected.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductCardTimerView extends MvpView {
   void setTimerText(@NotNull PromotionTimerViewState viewState);

   void showStatusText(@NotNull List<? extends TextAttributeVO> statusTexts);

   void hideStatusText();

   void hideTicker();

   void setBottomButton(@Nullable LinkUrlVO linkUrl);
}
