/*
 * MVP view contract for a product card with a promotion timer. A presenter sets the timer state,
 * shows or hides the status texts and the ticker, and sets the bottom button from a nullable link.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EatsProductCardTimerView extends MvpView {
   void setTimerText(@NotNull PromotionTimerViewState viewState);

   void showStatusText(@NotNull List<? extends TextAttributeVO> statusTexts);

   void hideStatusText();

   void hideTicker();

   void setBottomButton(@Nullable LinkUrlVO linkUrl);
}
