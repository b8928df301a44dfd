/*
 * Suspend wrapper that returns whatever the holder's source loads, possibly null.
 */
package app.coroutine

suspend fun loadDefault(handler: DataSourceHolder): Any? = handler.source.load()
