/*
 * Contract between the home list screen and its collapsible header. The header exposes its views
 * and title bar height, and renders the title, logo, tabs and sticky gender tab. It follows list
 * scrolling through onScrolled, and follows explicit state changes through forceRatio,
 * collapseWithoutAnimation and initializeFoldingState. The tab renderers take a Kotlin function
 * that is called with the clicked RluxTabVO. The two loggers are stored and read back through
 * paired getters and setters.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.DurationVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity;
import com.telvilia.mobile.common.dto.widget.RluxTabVO;
import com.telvilia.mobile.domain.home.common.module.IHomeLogger;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RluxHomeHeaderCallback {

    @Nullable
    ImageView getLogoImageView();

    @NotNull
    View getView();

    /**
     * Only the title string, category, listener and search button view may be null; screenCode
     * must not be null.
     */
    void setTitle(@Nullable String latestTitle, @Nullable CategoryVO latestGNBCategory, @Nullable final View.OnClickListener searchGateOnClickListener, @NotNull String screenCode, @Nullable final View searchButtonView);

    void hideExpandedLogo();

    void showExpandedLogo(@NotNull ImageVO logoImageUrl);

    /**
     * onClickTab is a Kotlin Function1 returning Unit, so Java callers must return Unit.INSTANCE
     * from it.
     */
    void renderTabs(@NotNull RluxTabGroupEntity tabSchema, @NotNull Function1<? super RluxTabVO, Unit> onClickTab);

    void collapseWithoutAnimation();

    void setAnimationDuration(@NotNull DurationVO duration);

    void showRluxSearchBar(@NotNull CategoryVO categoryVO);

    @Nullable
    View getTitleBar();

    /**
     * 타이틀 바의 높이를 구한다.
     */
    int getTitleBarHeight();

    void setScrollDelegate();

    void forceRatio(float ratio);

    void initializeFoldingState(boolean isTop);

    /**
     * The signature matches RecyclerView.OnScrollListener.onScrolled, so a scroll listener can
     * forward its arguments unchanged.
     */
    void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy);

    void renderStickyGenderTab(@NotNull RluxTabGroupEntity tabSchema, int tabPadding, @NotNull Function1<? super RluxTabVO, Unit> onClickPipeline);

    void removeStickyGenderTab();

    @Nullable
    RluxHomeListLogger getHomeListLogger();

    void setHomeListLogger(@Nullable RluxHomeListLogger rluxHomeListLogger);

    @Nullable
    IHomeLogger getHomeSectionLogger();

    void setHomeSectionLogger(@Nullable IHomeLogger homeSectionLogger);

    @Nullable
    ImageView getFamilyAppDropDownImageView();

    @Nullable
    ImageView getSubFamilyAppDropDownImageView();

}
