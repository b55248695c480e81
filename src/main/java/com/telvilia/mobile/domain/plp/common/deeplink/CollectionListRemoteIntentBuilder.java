/*
 * Builds the intent that opens the collection-list screen through its link URI. The intent carries
 * a request URI, a title, a default id and a group id as string extras under the public keys
 * declared here. newBuilder returns the builder, and the chained setters store values until
 * addExtras writes them into the intent together with a contribution provider.
 */
package com.telvilia.mobile.domain.plp.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class CollectionListRemoteIntentBuilder {

    /**
     * Public so the receiving side can read each extra back with the same constant that was used
     * to write it.
     */
    public static final String KEY_REQUEST_URI = "KEY_REQUEST_URI";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_DEFAULT_ID = "KEY_DEFAULT_ID";
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";

    private CollectionListRemoteIntentBuilder()
    {
    }

    public static IntentBuilder newBuilder()
    {
        return new IntentBuilder(PlpIntentLinkInfo.COLLECTION_LIST.getUri());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder>
    {
        private String requestUri;
        private boolean contribution;
        private String title;
        private String defaultId;
        private String groupId;

        IntentBuilder(final String uriStr)
        {
            super(uriStr);
        }

        @Override
        protected void addExtras(Intent intent)
        {
            addIntentProvider(new ContributionIntentProvider(contribution));
            // All four extras are written unconditionally, so any value left unset arrives as a
            // null string rather than being absent.
            intent.putExtra(KEY_REQUEST_URI, requestUri);
            intent.putExtra(KEY_TITLE, title);
            intent.putExtra(KEY_DEFAULT_ID, defaultId);
            intent.putExtra(KEY_GROUP_ID, groupId);
        }

        public IntentBuilder setRequestUri(String requestUri)
        {
            this.requestUri = requestUri;
            return this;
        }

        public IntentBuilder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public IntentBuilder setDefaultId(String defaultId)
        {
            this.defaultId = defaultId;
            return this;
        }

        public IntentBuilder setGroupId(String groupId)
        {
            this.groupId = groupId;
            return this;
        }
    }
}
