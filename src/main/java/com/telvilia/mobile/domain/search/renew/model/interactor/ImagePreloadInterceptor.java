/*
 * Network interceptor that takes responses through emit and holds the parts of an image-preloading
 * pipeline for deal lists. Its functions fit together by their types: jsonDealFilter picks
 * JsonDealList responses, dealListExtractor pulls out their DealListVO, preloadFlowMapper turns
 * its entities into URL and size pairs via entityToPreloadPair and validPreloadFilter, and
 * preloadRequestMapper makes a sized image load for one pair. Sizes come from modelsByClass, keyed
 * by entity class. The shared state is that map and the subject that receives responses.
 */
package com.telvilia.mobile.domain.search.renew.model.interactor;

import android.util.Pair;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class ImagePreloadInterceptor<T> extends Interceptor<T> {

    /**
     * Target of emit; as a PublishSubject it replays nothing, so observers see only items pushed
     * after they subscribe.
     */
    private final PublishSubject<Object> subject = PublishSubject.create();
    /**
     * Lookups use ProductBaseEntity.class exactly, so an entry under a subclass key is never
     * found; while that key is absent every pair gets a null model and validPreloadFilter drops
     * it.
     */
    private final Map<Class, ImagePreloadModel> modelsByClass = new HashMap<>();
    /**
     * Accepts only JsonDealList responses, the precondition for the unchecked cast in
     * dealListExtractor.
     */
    private Predicate<Object> jsonDealFilter = new Predicate<Object>() {
        @Override
        public boolean test(Object o) throws Exception {
            return o instanceof JsonDealList;
        }
    };
    /**
     * Throws ClassCastException if the response is not a JsonDealList or its rdata is another
     * type, so it belongs after jsonDealFilter.
     */
    private Function<Object, DealListVO> dealListExtractor = new Function<Object, DealListVO>() {
        @Override
        public DealListVO apply(Object source) {
            return (DealListVO) ((JsonDealList) source).getRdata();
        }
    };
    /**
     * Flattens one deal list into pairs: each entity goes through entityToPreloadPair and the
     * results through validPreloadFilter before being returned as an Observable.
     */
    private Function<DealListVO, Observable<Pair<String, ImagePreloadModel>>> preloadFlowMapper =
            new Function<DealListVO, Observable<Pair<String, ImagePreloadModel>>>() {
                @Override
                public Observable<Pair<String, ImagePreloadModel>> apply(DealListVO dealListVO) {
                    return Flowable.m(dealListVO.getEntityList())
                            .p(4L)
                            .q(entityToPreloadPair)
                            .k(validPreloadFilter)
                            .N();
                }
            };
    private Function<CommonListEntity, Pair<String, ImagePreloadModel>> entityToPreloadPair =
            new Function<CommonListEntity, Pair<String, ImagePreloadModel>>() {
                @Override
                public Pair<String, ImagePreloadModel> apply(CommonListEntity entity) {
                    // Non-product entities map to a pair of nulls rather than null itself, since
                    // RxJava streams reject null items; the filter step then discards the pair.
                    Pair<String, ImagePreloadModel> nullPair = Pair.create(null, null);
                    if (entity instanceof ProductBaseEntity) {
                        // Example: a ProductBaseEntity with a non-empty image URL, while a model
                        // is registered, yields (url, model) ready for preload.
                        return Pair.create(new DisplayItemData((ProductBaseEntity) entity).getImageUrl(),
                                modelsByClass.get(ProductBaseEntity.class));
                    }
                    return nullPair;
                }
            };
    private Predicate<Pair<String, ImagePreloadModel>> validPreloadFilter =
            new Predicate<Pair<String, ImagePreloadModel>>() {
                @Override
                public boolean test(Pair<String, ImagePreloadModel> curPair) throws Exception {
                    // A pair passes only with a non-empty URL and a size model, which is what
                    // keeps entry.second non-null inside preload.
                    return StringUtil.isNotEmpty(curPair.first) && curPair.second != null;
                }
            };
    private Function<Pair<String, ImagePreloadModel>, Observable<Pair<String, ImagePreloadModel>>>
            preloadRequestMapper = new Function<Pair<String, ImagePreloadModel>, Observable<Pair<String, ImagePreloadModel>>>() {
        @Override
        public Observable<Pair<String, ImagePreloadModel>> apply(Pair<String, ImagePreloadModel> entry) {
            // Turns one pair into its deferred preload Observable; nothing loads until that
            // Observable is subscribed.
            return preload(entry).u0(Schedulers.b());
        }
    };
    /**
     * Does nothing with a finished preload; the pair carries no result to act on.
     */
    private Consumer<Pair<String, ImagePreloadModel>> successConsumer = new Consumer<Pair<String, ImagePreloadModel>>() {
        @Override
        public void accept(Pair<String, ImagePreloadModel> imagePreloadResult) {

        }
    };
    /**
     * Does nothing with an error it receives.
     */
    private Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {

        }
    };

    /**
     * Private, so instances can only be created from within this class.
     */
    private ImagePreloadInterceptor() {

    }

    /**
     * fromCallable defers the ImageLoader call until subscription and returns the same pair so
     * downstream sees which URL finished; a null entry.second makes getImageWidth throw
     * NullPointerException.
     */
    private Observable<Pair<String, ImagePreloadModel>> preload(
            final Pair<String, ImagePreloadModel> entry) {

        return Observable.fromCallable(new Callable<Pair<String, ImagePreloadModel>>() {
            @Override
            public Pair<String, ImagePreloadModel> call() throws Exception {
                ImageLoader.start()
                        .fromUrlSized(entry.first, entry.second.getImageWidth(),
                                entry.second.getImageHeight(), true);

                return entry;
            }
        });
    }

    /**
     * The response type is not checked here; jsonDealFilter is the piece that checks it.
     */
    @Override
    public void emit(T response) {
        subject.e(response);
    }

    /**
     * Target width and height handed to fromUrlSized for one entity class; set once in the
     * constructor, with no setters.
     */
    public static class ImagePreloadModel {
        private int imageWidth;
        private int imageHeight;

        public ImagePreloadModel(int imageWidth, int imageHeight) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public int getImageWidth() {
            return imageWidth;
        }
    }
}
