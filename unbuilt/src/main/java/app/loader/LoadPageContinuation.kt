package app.loader

import kotlin.jvm.internal.Ref

/**
 * Stores the host source's current value in [body], passes [key] on to the sink and,
 * when [notify] is set, posts a [PageEvent] for it to the host's events.
 */
class LoadPageContinuation(
    private val body: Ref.IntRef,
    val host: PageHost,
    val key: Any?,
    val notify: Boolean,
) : suspend (PageSink) -> Unit {

    override suspend fun invoke(sink: PageSink) {
        val source = host.source()
        // Stored before emit, so anyone sharing this ref sees the new value while the sink runs.
        body.element = source.awaitValue().toInt()

        sink.emit(key)

        if (notify) {
            // A null key posts hash 0 through Kotlin's nullable hashCode.
            host.events.post(PageEvent(key, key.hashCode(), body.element))
        }
    }

}
