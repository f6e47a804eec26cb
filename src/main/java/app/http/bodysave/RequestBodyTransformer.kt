package app.http.bodysave

import app.adblock.db.CardsCache
import app.auth.AuthHandler
import app.auth.AuthState
import app.auth.TokenParser
import app.cards.CardsViewModel
import app.di.FileUtils as AppHelpers
import app.events.AppEvents
import io.ktor.utils.io.t
import java.io.InputStream
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.http.bodysave.e

object RequestBodyTransformer {

    /** Proceeds with the pipeline; on failure hands the event to the client's monitor and rethrows. */
    fun receiveFailureInterceptor(client: e): suspend nh.f_2<ah.d_2, og.d_2>.(ah.d_2) -> Unit = {
        try {
            // Proceeding here lets any failure further down the pipeline reach the catch.
            c()
        } catch (cause: Throwable) {
            val monitor = client.k
            b_4.e()
            androidx.constraintlayout.motion.widget.a_2.y((monitor.c as lh.a_2).a(bh.a_2.d))
            // Rethrowing after notifying the monitor keeps the original failure visible to the
            // caller.
            throw cause
        }
    }

    /** Restores the cached auth data, resets the view state and reports a request error. */
    fun authErrorHandler(viewModel: CardsViewModel): suspend FlowCollector<Any?>.(Throwable) -> Unit = { error ->
        AppHelpers.log("auth err $error")
        val cached = CardsCache.cardsCache.read()
        val tokens = if (cached != null) {
            // Tokens stay null when nothing is cached or no element is read from the cache.
            val element = vj.d_2.d.b(vj.q.a, cached) as vj.o?
            if (element != null) {
                TokenParser.fromJson(vj.p_2.d(element))
            } else {
                null
            }
        } else {
            null
        }
        AuthState.handler = AuthHandler()
        AuthState.tokens = tokens
        viewModel.state.update { it.copy(null) }
        AppEvents.events
        wh.q.w0(null, "\u041e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u043f\u0440\u043e\u0441\u0430.")
    }

    /** Wraps strings, byte arrays, channels and input streams into outgoing request content. */
    val defaultRequestTransformer: suspend nh.f_2<Any, yg.c>.(Any) -> Unit = { body ->
        val builder = b_4
        val headers = builder.c
        dh.r.a
        if (headers.g("Accept") == null) {
            // Added only when absent, so an Accept header set by the caller is kept.
            builder.c.c("Accept", "*/*")
        }
        val contentType = eh.i.j(builder)
        val content: gh.d_2? = when (body) {
            is String -> gh.e(body, contentType ?: dh.e.a)
            is ByteArray -> tg.h(contentType, body)
            is t -> tg.i(this, contentType, body)
            is gh.d_2 -> body
            else -> if (body is InputStream) tg.i(builder, contentType, body) else null
        }
        if (content?.b() != null) {
            (builder.c.b as MutableMap<String, Any?>).remove("Content-Type")
            tg.l.a.d("Transformed with default transformers request body for ${builder.a} from ${body::class}")
            // Unsupported body types give null content and pass through the pipeline unchanged.
            d(content)
        }
    }

    /** Turns a channel body into an input stream when an InputStream is expected. */
    val inputStreamResponseTransformer: suspend nh.f_2<ah.d_2, og.d_2>.(ah.d_2) -> Unit = { container ->
        val typeInfo = container.a
        val body = container.b_4
        if (body is t && typeInfo.a == InputStream::class) {
            val job = b_4.coroutineContext[wi.i1_2.b]
            // This branch runs only for channel bodies requested as InputStream; other responses
            // are left untouched.
            val stream = ok.i(ok.i(body, 2), 3)
            d(ah.d_2(typeInfo, stream))
        }
    }

    /** Runs the given block with the pipeline context. */
    fun contextHandler(block: suspend (Any) -> Unit): suspend nh.f_2<Any, Any>.(Any) -> Unit = {
        block(b_4)
    }

    /** Proceeds with the content produced by the transform, if it produced any. */
    fun bodyTransformer(
        transform: suspend (ug.h, yg.c, Any, oh.a_2?) -> gh.d_2?
    ): suspend nh.f_2<Any, yg.c>.(Any) -> Unit = {
        val content = transform(ug.h(), b_4, b(), b_4.f.d(yg.g_2.a))
        if (content != null) {
            // When transform returns null, the pipeline continues with the body it already had.
            d(content)
        }
    }
}
