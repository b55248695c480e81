/*
 * Looks up image-load log decorators by exact class. get returns null for a missing or
 * non-decorator value, and getAll returns every value unfiltered.
 */
package com.telvilia.mobile.common.logger.image

class ImageLoadsPerfLogDecoratorProviderImpl(
    private val decorators: Map<Class<*>, Any>
) : ImageLoadsPerfLogDecoratorProvider {

    override fun get(data: Class<*>): ImageLoadsPerfLogDecorator? {
        return decorators[data] as? ImageLoadsPerfLogDecorator
    }

    override fun getAll(): List<Any> {
        return decorators.values.toList()
    }
}
