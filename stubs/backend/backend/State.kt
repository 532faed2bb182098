// Stand-in for the app's backend: its in-memory state, loaded from seed.json.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID

/** An uploaded file, served back at its URL. */
class StoredFile(val name: String, val contentType: String, val bytes: ByteArray)

/**
 * The whole backend state: the seed's JSON tree (one top-level key per part, plus the shared "users"),
 * the tokens handed out and the uploaded files.
 */
class State {
    var root = JsonObject()
        private set
    /** token -> user id */
    val tokens = HashMap<String, String>()
    val files = HashMap<String, StoredFile>()
    private var lastId = 100000L

    @Synchronized
    fun load(seed: File) {
        root = JsonParser.parseString(seed.readText()).asJsonObject
        tokens.clear()
        files.clear()
        lastId = 100000L
    }

    /** The part's own object (top-level key, e.g. "p4"), created empty when the seed has none. */
    fun part(key: String): JsonObject = root.getAsJsonObject(key) ?: JsonObject().also { root.add(key, it) }

    /** The array name inside the part's object, created empty when missing. */
    fun list(key: String, name: String): JsonArray = part(key).let { p ->
        p.getAsJsonArray(name) ?: JsonArray().also { p.add(name, it) }
    }

    /** A fresh id, unique within this state (above the seed's small ids). */
    @Synchronized
    fun nextId(): String = (++lastId).toString()

    /** Hands out a token for the user; requests carrying it in X-Access-Token run as that user. */
    @Synchronized
    fun issueToken(userId: String): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = userId }

    @Synchronized
    fun userId(token: String?): String? = token?.let { tokens[it] }

    /** Ends the session of this token (logout). */
    @Synchronized
    fun dropToken(token: String?) {
        tokens.remove(token)
    }

    /** The shared user records (top-level "users"). */
    fun users(): JsonArray = root.getAsJsonArray("users") ?: JsonArray().also { root.add("users", it) }

    fun user(id: String): JsonObject? = users().findBy("id", id)

    fun userByPhone(phone: String): JsonObject? = users().findBy("phone", phone)
}

/** The objects of the array. */
fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

/** The first object whose field (as text) equals value. */
fun JsonArray.findBy(field: String, value: String): JsonObject? = objects().firstOrNull { it.str(field) == value }

/** The objects whose field (as text) equals value. */
fun JsonArray.filterBy(field: String, value: String): List<JsonObject> = objects().filter { it.str(field) == value }

/** The field as text: "" when missing or null. */
fun JsonObject.str(field: String): String = get(field)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""

/** A JSON object from pairs; values go through toJson. */
fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, toJson(v)) } }

/** Page pageNum (1-based) of pageSize items. */
fun <T> pageOf(list: List<T>, pageNum: Int, pageSize: Int): List<T> =
    list.drop((pageNum.coerceAtLeast(1) - 1) * pageSize).take(pageSize)
