/*
 * Action whose payload is a string-keyed map with untyped values.
 */
package com.telvilia.mobile.common.action.dto

class DefaultActionVO : ActionVO<Map<String, *>>()
