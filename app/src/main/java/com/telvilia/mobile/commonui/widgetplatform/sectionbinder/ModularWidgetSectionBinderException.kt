/*
 * Exception that carries only a message; the binder factory below throws it for unknown section
 * types.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

class ModularWidgetSectionBinderException(message: String): Exception(message)
