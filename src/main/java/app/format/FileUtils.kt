package app.format

import android.content.Context
import java.io.File

object FileUtils {

    /**
     * Path of fileName in the folder dir under the app's external files (internal files when
     * there is no external storage); the folder is created.
     */
    @JvmStatic
    fun getStoragePath(context: Context, dir: String, fileName: String): String {
        // getExternalFilesDir gives null when external storage is unavailable; internal files are
        // used then.
        val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, dir)
        // mkdirs also returns false when the folder already exists; the path is returned either
        // way.
        folder.mkdirs()
        return File(folder, fileName).absolutePath
    }
}
