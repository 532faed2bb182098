// Stand-in for the app's backend: the endpoints of part P0 (common services) and the uploaded files.
package backend.routes

import backend.*
import java.net.URLDecoder

object P0Routes : Routes {
    override fun register(r: Router) {
        // FileUploader sends no token header; the file part's bytes are kept and its URL is the answer's data
        r.post("/beeToken/equity/common/v1/upload", public = true) { req ->
            val part = req.parts.firstOrNull { it.name == "file" } ?: return@post fail(500, "没有文件")
            val id = req.state.nextId()
            val name = URLDecoder.decode(part.fileName ?: id, "UTF-8")
            req.state.files[id] = StoredFile(name, part.contentType ?: "application/octet-stream", part.bytes)
            ok(Backend.url("files/$id"))
        }
        r.get("/files/{id}", public = true) { req ->
            val file = req.state.files[req.path("id")] ?: return@get fail(404, "文件不存在")
            Reply(200, file.contentType, file.bytes)
        }
    }
}
