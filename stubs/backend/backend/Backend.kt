// Stand-in for the app's backend: one HTTP server on 127.0.0.1, in-process, seeded from seed.json.
package backend

import backend.routes.MainRoutes
import backend.routes.P0Routes
import backend.routes.P10Routes
import backend.routes.P1Routes
import backend.routes.P2Routes
import backend.routes.P3Routes
import backend.routes.P4Routes
import backend.routes.P5Routes
import backend.routes.P6Routes
import backend.routes.P7Routes
import backend.routes.P8Routes
import backend.routes.P9Routes
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executors

object Backend {
    /** Every part's routes, listed once; each part fills only its own file. */
    private val parts: List<Routes> = listOf(
        MainRoutes, P0Routes, P1Routes, P2Routes, P3Routes, P4Routes,
        P5Routes, P6Routes, P7Routes, P8Routes, P9Routes, P10Routes,
    )

    /** The seed file: system property backend.seed, else stubs/backend/seed.json under the working directory. */
    val seed = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")

    val state = State()
    private val router = Router()
    private var server: HttpServer? = null
    private var baseUrl = ""

    /** Starts the server once (later calls return the same one) and returns its base URL, ending in "/". */
    @Synchronized
    fun start(): String {
        if (server != null) return baseUrl
        state.load(seed)
        parts.forEach { it.register(router) }
        // Started from a daemon thread so that the server's own threads are daemons and never hold the JVM open
        val starter = Thread {
            var created: HttpServer
            do {
                created = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
                // DebugApiClient turns "6085" in the base URL into "6087": keep such ports out
                if (created.address.port.toString().contains("6085")) created.stop(0) else break
            } while (true)
            created.createContext("/") { handle(it) }
            created.executor = Executors.newSingleThreadExecutor { r -> Thread(r, "backend").apply { isDaemon = true } }
            created.start()
            server = created
        }
        starter.isDaemon = true
        starter.start()
        starter.join()
        baseUrl = "http://127.0.0.1:${server!!.address.port}/"
        return baseUrl
    }

    /** Reloads the seed: all data, tokens and uploads start afresh. */
    @Synchronized
    fun reset() {
        state.load(seed)
    }

    /** An absolute URL on this server for path (e.g. "files/12"). */
    fun url(path: String): String = baseUrl + path.trimStart('/')

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.readBytes()
            synchronized(state) {
                router.dispatch(exchange.requestMethod, exchange.requestURI.rawPath, exchange.requestURI.rawQuery, exchange.requestHeaders, body)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Reply(500, "application/json; charset=utf-8", envelope(500, e.toString()).body)
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }
}
