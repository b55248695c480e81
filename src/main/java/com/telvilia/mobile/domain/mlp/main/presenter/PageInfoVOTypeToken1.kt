/*
 * A Gson TypeToken subclass that captures PageInfoVO as a type for deserialization.
 */
package com.telvilia.mobile.domain.mlp.main.presenter

import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.google.gson.reflect.TypeToken

class PageInfoVOTypeToken1 : TypeToken<PageInfoVO>()
