/*
 * Extends the section screen contract with the commands of a recommendation feed: replacing or
 * appending list entities, snack bar, survey and ad feedback, empty state, top banner, progress,
 * toast, scrolling, footer, tooltip and an item shown at an index. Every method returns nothing,
 * so all display state lives in the implementation and the caller only issues show and hide
 * commands.
 */
package com.telvilia.mobile.domain.home.main.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;

import java.util.ArrayList;
import java.util.List;

public interface TodayRecommendView extends MainSectionView {
    /**
     * Takes the whole entity list, while addEntity below adds one entity.
     */
    void showRecommendList(List<CommonListEntity> entityList);

    void addEntity(CommonListEntity commonListEntity);

    void showSnackBar(@NonNull SnackBarMessageVO snackBarMessageVO);

    void hideSnackBar();

    void showSurveyDialog();

    void showAdFeedback();

    void hideAdFeedback();

    void hideSurvey();

    void scrollToTop();

    void showEmptyState();

    void hideEmptyState();

    void showTopBanner();

    void hideTopBanner();

    void showProgress();

    void hideProgress();

    void showToast(@StringRes int stringRes);

    /**
     * All three arguments are marked non-null, and the carousel must be a concrete ArrayList, not
     * any List.
     */
    void showAdCarousel(@NonNull SponsoredPropertiesVO properties, @NonNull SurveyInfoModuleEntityVO surveyInfoModuleEntityVO,
                        @NonNull ArrayList<AdFeedbackCarouselItemVO> carousel);

    void scrollToPosition(int position);

    void refresh();

    void showVitaminItem(ProductVitaminEntity vitaminEntity, int itemIndex);

    void setFooterVisible(boolean visible);

    void showToolTip(SpannedToolTipVO tooltipModel, View dummy);
}
