// Stand-in for the app's backend: routing, requests and the app's response envelope.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import java.net.URLDecoder

/** One part's endpoints; each part fills its own object in routes/. */
interface Routes {
    fun register(r: Router)
}

/** What a handler answers: an HTTP status and a body. */
class Reply(val status: Int, val contentType: String, val body: ByteArray)

/** One uploaded multipart part. */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

class Request(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val queryParams: Map<String, List<String>>,
    val headers: Headers,
    val body: ByteArray,
    /** Id of the user whose token came in X-Access-Token, null when none or unknown. */
    val userId: String?,
) {
    val state: State get() = Backend.state

    /** The logged-in user's record in state "users", or null. */
    val user: JsonObject? get() = userId?.let { state.user(it) }

    /** A {name} segment of the route's path. */
    fun path(name: String): String = pathParams[name] ?: error("no path param $name")

    fun query(name: String): String? = queryParams[name]?.firstOrNull()

    fun queryAll(name: String): List<String> = queryParams[name] ?: emptyList()

    /** pageNum as the app sends it (1-based), 1 when absent. */
    val pageNum: Int get() = query("pageNum")?.toIntOrNull()?.coerceAtLeast(1) ?: 1

    val pageSize: Int get() = query("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 10

    /** The JSON body as an object; empty when there is none. */
    val json: JsonObject by lazy {
        val text = String(body, Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }

    /** The parts of a multipart/form-data body. */
    val parts: List<Part> by lazy { parseMultipart() }

    private fun parseMultipart(): List<Part> {
        val type = headers.getFirst("Content-Type") ?: return emptyList()
        val boundary = type.substringAfter("boundary=", "").trim('"').ifEmpty { return emptyList() }
        // ISO-8859-1 maps bytes to chars one to one, so the binary content survives the split
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val section = chunk.removePrefix("\r\n")
            val split = section.indexOf("\r\n\r\n")
            if (split < 0) return@mapNotNull null
            val head = section.substring(0, split)
            val content = section.substring(split + 4).removeSuffix("\r\n")
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            Part(
                Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: "",
                Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(":")?.trim(),
                content.toByteArray(Charsets.ISO_8859_1),
            )
        }
    }
}

class Router {
    private class Route(val method: String, val segments: List<String>, val public: Boolean, val handler: (Request) -> Reply)

    private val routes = mutableListOf<Route>()

    /** Registers GET path ({name} segments are path params); public = callable without a token. */
    fun get(path: String, public: Boolean = false, handler: (Request) -> Reply) = add("GET", path, public, handler)

    fun post(path: String, public: Boolean = false, handler: (Request) -> Reply) = add("POST", path, public, handler)

    fun put(path: String, public: Boolean = false, handler: (Request) -> Reply) = add("PUT", path, public, handler)

    private fun add(method: String, path: String, public: Boolean, handler: (Request) -> Reply) {
        routes += Route(method, path.trim('/').split('/'), public, handler)
    }

    /** Finds the route (literal segments win over {params}), checks the token and runs the handler. */
    fun dispatch(method: String, rawPath: String, rawQuery: String?, headers: Headers, body: ByteArray): Reply {
        val segments = rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val matches = routes.filter { it.method == method && it.segments.size == segments.size }.mapNotNull { route ->
            val params = HashMap<String, String>()
            for ((pattern, value) in route.segments.zip(segments)) {
                if (pattern.startsWith("{") && pattern.endsWith("}")) params[pattern.trim('{', '}')] = value
                else if (pattern != value) return@mapNotNull null
            }
            route to params
        }
        val (route, params) = matches.minByOrNull { it.second.size } ?: run {
            System.err.println("backend: no route for $method $rawPath")
            return reply(fail(404, "no route for $method $rawPath"), 404)
        }
        val query = LinkedHashMap<String, MutableList<String>>()
        rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            query.getOrPut(key) { mutableListOf() } += URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val userId = Backend.state.userId(headers.getFirst("X-Access-Token"))
        if (!route.public && userId == null) return fail(LOGGED_OUT, "请先登录")
        return route.handler(Request(method, "/" + segments.joinToString("/"), params, query, headers, body, userId))
    }

    private fun reply(envelope: Reply, status: Int) = Reply(status, envelope.contentType, envelope.body)

    companion object {
        /** The code the stand-in answers when the token is missing or unknown. */
        const val LOGGED_OUT = -9998
    }
}

private val gson = Gson()

/** Any value (bean, map, list, JsonElement) as a Gson tree. */
fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    else -> gson.toJsonTree(value)
}

/** An envelope: code, msg and, when given, one payload field. */
fun envelope(code: Int, msg: String, field: String? = null, payload: Any? = null, extra: Map<String, Any?> = emptyMap()): Reply {
    val obj = JsonObject()
    obj.addProperty("code", code)
    obj.addProperty("msg", msg)
    if (field != null && payload != null) obj.add(field, toJson(payload))
    extra.forEach { (k, v) -> obj.add(k, toJson(v)) }
    return Reply(200, "application/json; charset=utf-8", obj.toString().toByteArray(Charsets.UTF_8))
}

/** Success with the payload in "data" (none when null). */
fun ok(data: Any? = null) = envelope(200, "操作成功", "data", data)

/** Success with the payload in "result", where most of the app's listeners read it. */
fun result(value: Any?) = envelope(200, "操作成功", "result", value)

/** Success with a list in "rows" and its full size in "total". */
fun rows(list: Any, total: Int) = envelope(200, "操作成功", "rows", list, mapOf("total" to total))

/** One page (the request's pageNum/pageSize) of list in "result" as the app's BaseListBean {records, total, size}. */
fun page(list: List<Any?>, req: Request): Reply {
    val records = JsonArray()
    pageOf(list, req.pageNum, req.pageSize).forEach { records.add(toJson(it)) }
    return result(json("records" to records, "total" to list.size, "size" to req.pageSize))
}

/** A failure: the app shows msg for most codes. */
fun fail(code: Int, msg: String) = envelope(code, msg)
