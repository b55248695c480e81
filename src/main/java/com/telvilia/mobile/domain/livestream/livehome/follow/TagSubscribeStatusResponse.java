/*
 * Binds the nested JSON response wrapper to a TagStatusDto payload for status checks.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class TagSubscribeStatusResponse
        extends NestedJsonResponse<TagStatusDto>
{

}
