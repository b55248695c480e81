/*
 * Base for extractor managers that owns a response parser, which picks an extractor for each
 * target class. Subclasses supply the lookup through findExtractor. When that lookup yields null,
 * the parser falls back to the default extractor. It creates one from the Gson provider the first
 * time and stores it in the same field that getDefaultExtractor and setDefaultExtractor use.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.IOException;
import java.io.Reader;

public abstract class BaseJsonExtractorManager implements JsonExtractorManager {

    private JsonExtractor defaultExtractor;
    private final ResponseParser responseParser;

    public BaseJsonExtractorManager(CommonGsonProvider provider) {
        this.responseParser = new JsonResponseParser(provider);
    }

    @Nullable
    @Override
    public JsonExtractor getDefaultExtractor() {
        return defaultExtractor;
    }

    @NonNull
    @Override
    public ResponseParser getResponseParser() {
        return responseParser;
    }

    @Override
    public void setDefaultExtractor(@NonNull JsonExtractor defaultExtractor) {
        this.defaultExtractor = defaultExtractor;
    }

    protected abstract JsonExtractor findExtractor(Class aClass);

    /**
     * As an inner class it reaches the manager's findExtractor and defaultExtractor, so it sees
     * both the subclass lookup and any default set earlier.
     */
    private class JsonResponseParser implements ResponseParser {
        private final CommonGsonProvider provider;
        public JsonResponseParser(CommonGsonProvider provider) {
            this.provider = provider;
        }

        @Override
        public Object onParse(Reader responseStream, Class parameterizedType, String requestMethod) throws IOException {
            JsonExtractor extractor = findExtractor(parameterizedType);
            if (extractor == null) {
                // fall back to a lazily created default extractor
                if (defaultExtractor == null) {
                    defaultExtractor = new CoupangDefaultExtractor(provider);
                }
                extractor = defaultExtractor;
            }

            // The target class serves both as the lookup key above and as the type the chosen
            // extractor parses into.
            return extractor.parse3(parameterizedType, responseStream);
        }
    }
}
