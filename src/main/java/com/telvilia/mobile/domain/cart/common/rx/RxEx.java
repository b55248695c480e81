/*
 * Helpers for folding a stream of JSON responses into one map: emptyResponseMap supplies a fresh
 * empty HashMap via Observable.l0, and responseCollector gives an accumulator that puts each
 * response under the given class and returns the same map, so a later response for that class
 * replaces the earlier one.
 */
package com.telvilia.mobile.domain.cart.common.rx;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.HashMap;
import java.util.Map;

public class RxEx {
    private static Map putResponseByClass(Class klass, Map acc, JsonResponse response) {
        acc.put(klass, response);

        return acc;
    }

    public static Observable emptyResponseMap() {
        return Observable.l0(new HashMap());
    }

    public static BiFunction responseCollector(Class klass) {
        return (BiFunction<Map, JsonResponse, Map>) (t1, t2) -> putResponseByClass(klass, t1, t2);
    }
}
