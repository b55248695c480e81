/*
 * Captures the generic map type at runtime so Gson can parse JSON into it.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.datasource

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.google.gson.reflect.TypeToken

class DefaultLayoutMapTypeToken : TypeToken<Map<String, LegoPieceVO<*>>>()
