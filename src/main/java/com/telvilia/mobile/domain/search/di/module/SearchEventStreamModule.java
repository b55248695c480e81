/*
 * Wires the search screen's event and view-state streams into Hilt's activity-retained component.
 * The companion builds each concrete stream with a no-argument constructor. The @Binds methods
 * expose those streams under the narrower types SimpleUIStream, Publisher and Subscriber, so code
 * can depend on only the side it uses. Several stream classes are bound under more than one of
 * these types. Every binding is activity-retained scoped, so each interface request returns one
 * instance per retained component.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.domain.search.presentation.event.AutoCompleteEvent;
import com.telvilia.mobile.domain.search.presentation.event.KeywordUpdateAction;
import com.telvilia.mobile.domain.search.presentation.event.SearchFilterEventBase;
import com.telvilia.mobile.domain.search.presentation.event.SearchRedesignEvent;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.presentation.event.ShortcutTooltipAction;
import com.telvilia.mobile.domain.search.presentation.stream.AppBarViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.AutoCompleteEventStream;
import com.telvilia.mobile.domain.search.presentation.stream.BottomSheetWebviewActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.CategoryBoxViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStreamImpl;
import com.telvilia.mobile.domain.search.presentation.stream.ImeUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.KeywordUpdateActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.LayoutConfigurationUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ProgressBarEventUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ScreenFinishActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchFilterEventStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchRedesignEventStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchResultHeaderViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchResultStatusUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchRouterStream;
import com.telvilia.mobile.domain.search.presentation.stream.ShortcutTooltipActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ToastUIStream;
import com.telvilia.mobile.domain.search.presentation.viewstate.AppBarViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.CategoryBoxViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LayoutConfigurationState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultStatusState;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.Publisher;
import com.telvilia.mobile.foundation.arch.Subscriber;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface SearchEventStreamModule {

    /**
     * ContributionActionStreamImpl has no create method in the companion below, so this binding
     * does not rely on the companion for its instance.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    ContributionActionStream bindContributionActionStream(@NotNull ContributionActionStreamImpl impl);


    /**
     * SearchFilterEventStream is bound again below as Publisher<Event<SearchFilterEventBase>>. The
     * class must be assignable to both types with the same Event type argument, or the module will
     * not compile.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    SimpleUIStream<Event<SearchFilterEventBase>> bindSimpleUISearchFilterEventStream(
            @NotNull SearchFilterEventStream impl);

    /**
     * AutoCompleteEventStream is bound only as a SimpleUIStream here, so a request for a Publisher
     * or Subscriber of auto-complete events finds no binding in this module.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    SimpleUIStream<Event<AutoCompleteEvent>> bindSimpleUiAutoCompleteEventStream(@NotNull AutoCompleteEventStream impl);

    /**
     * BottomSheetWebviewActionStream, like the contribution stream, has no create method in the
     * companion.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    SimpleUIStream<Event<OpenBottomSheetWebviewDataVO>> bindSimpleUiBottomSheetWebviewActionStream(
            @NotNull BottomSheetWebviewActionStream impl);

    /**
     * KeywordUpdateActionStream is also bound as a Publisher below, so this one class satisfies
     * both injection types.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    SimpleUIStream<Event<KeywordUpdateAction>> bindSimpleUiKeywordUpdateActionStream(
            @NotNull KeywordUpdateActionStream impl);

    /**
     * SearchRedesignEventStream is also bound as a Subscriber below, but never as a Publisher in
     * this module.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    SimpleUIStream<Event<SearchRedesignEvent>> bindSimpleUiSearchRedesignEventStream(
            @NotNull SearchRedesignEventStream impl);

    /**
     * SearchRouterStream is the one class bound under all three types: SimpleUIStream here, then
     * Publisher and Subscriber below.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    SimpleUIStream<Event<SearchRouterEvent>> bindSimpleUiSearchRouterStreamEvent(
            @NotNull SearchRouterStream impl);

    /**
     * These payloads are view states wrapped in Event, unlike the view-state Publisher bindings
     * further down, which carry plain states.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    SimpleUIStream<Event<SearchResultStatusState>> bindSimpleUiSearchResultStatusStream(
            @NotNull SearchResultStatusUIStream impl);
    
    /**
     * ShortcutTooltipActionStream is bound again below as a Publisher of the same Event type.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    SimpleUIStream<Event<ShortcutTooltipAction>> bindSimpleUiShortcutTooltipActionStream(
            @NotNull ShortcutTooltipActionStream impl);

    /**
     * The AppBarViewState, CategoryBoxViewState and LayoutConfigurationState publishers carry
     * plain states rather than Event wrappers. A request for Publisher<Event<AppBarViewState>>
     * therefore finds no binding.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    Publisher<AppBarViewState> bindPublisherAppBarViewStateStream(@NotNull AppBarViewStateStream impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    Publisher<CategoryBoxViewState> bindPublisherCategoryBoxViewStateStream(
            @NotNull CategoryBoxViewStateStream impl);

    /**
     * Publisher<Event<KeywordUpdateAction>> and Publisher<AppBarViewState> are different keys
     * because of their type arguments, so Dagger keeps them apart without any qualifier.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    Publisher<Event<KeywordUpdateAction>> bindPublisherKeywordUpdateActionStream(
            @NotNull KeywordUpdateActionStream impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    Publisher<Event<SearchFilterEventBase>> bindPublisherSearchFilterEventStream(@NotNull SearchFilterEventStream impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    Publisher<Event<SearchRouterEvent>> bindPublisherSearchRouterStreamEvent(@NotNull SearchRouterStream impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    Publisher<Event<ShortcutTooltipAction>> bindPublisherShortcutTooltipActionStream(@NotNull ShortcutTooltipActionStream impl);

    /**
     * LayoutConfigurationUIStream is bound only as a Publisher; its instance comes from
     * createLayoutConfigurationUIStream below.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    Publisher<LayoutConfigurationState> bindLayoutConfigurationUIStream(@NotNull LayoutConfigurationUIStream impl);


    /**
     * Subscriber bindings exist only for the redesign and router streams. No other stream can be
     * injected as a Subscriber through this module.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    Subscriber<Event<SearchRedesignEvent>> bindSubscriberSearchRedesignEventStream(@NotNull SearchRedesignEventStream impl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    Subscriber<Event<SearchRouterEvent>> bindSubscriberSearchRouterStreamEvent(@NotNull SearchRouterStream impl);


    // Shared instance of the companion that creates the stream objects.
    @NotNull
    Companion companion = Companion.INSTANCE;

    /**
     * Gathers the construction of the stream classes as plain constructor calls. The provide
     * factories in this package reach it through the interface's companion field.
     */
    final class Companion {

        /**
         * The one instance, reached through the companion field; the private constructor stops any
         * other from being made.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Each create method returns a new stream on every call and keeps no reference to it.
         * Sharing one stream among its users therefore depends on the scoped binding that calls
         * the method, not on this class.
         */
        public final @NotNull AppBarViewStateStream createAppBarViewStateStream() {
            return new AppBarViewStateStream();
        }

        public final @NotNull AutoCompleteEventStream createAutoCompleteEventStream() {
            return new AutoCompleteEventStream();
        }

        public final @NotNull CategoryBoxViewStateStream createCategoryBoxViewStateStream() {
            return new CategoryBoxViewStateStream();
        }

        /**
         * ImeUIStream, ProgressBarEventUIStream, ScreenFinishActionStream,
         * SearchResultHeaderViewStateStream and ToastUIStream are created here but bound to no
         * interface in this module, so only their concrete types are available from it.
         */
        public final @NotNull ImeUIStream createImeUIStream() { return new ImeUIStream(); }

        public final @NotNull KeywordUpdateActionStream createKeywordUpdateActionStream() {
            return new KeywordUpdateActionStream();
        }

        public final @NotNull LayoutConfigurationUIStream createLayoutConfigurationUIStream() {
            return new LayoutConfigurationUIStream();
        }

        public final @NotNull ProgressBarEventUIStream createProgressBarEventUIStream() {
            return new ProgressBarEventUIStream();
        }

        public final @NotNull ScreenFinishActionStream createScreenFinishActionStream() {
            return new ScreenFinishActionStream();
        }

        public final @NotNull SearchFilterEventStream createSearchFilterEventStream() {
            return new SearchFilterEventStream();
        }

        public final @NotNull SearchRedesignEventStream createSearchRedesignEventStream() {
            return new SearchRedesignEventStream();
        }

        public final @NotNull SearchResultHeaderViewStateStream createSearchResultHeaderViewStateStream() {
            return new SearchResultHeaderViewStateStream();
        }

        public final @NotNull SearchResultStatusUIStream createSearchResultStatusUIStream() {
            return new SearchResultStatusUIStream();
        }

        public final @NotNull SearchRouterStream createSearchRouterStream() {
            return new SearchRouterStream();
        }

        public final @NotNull ShortcutTooltipActionStream createShortcutTooltipActionStream() {
            return new ShortcutTooltipActionStream();
        }

        public final @NotNull ToastUIStream createToastUIStream() {
            return new ToastUIStream();
        }
    }

}
