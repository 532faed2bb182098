package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import app.request.KeyContext
import app.util.ConfigurationKeys

/**
 * If [data] is an [android.content.ContentResolver.SCHEME_ANDROID_RESOURCE] [Uri], append a key
 * derived from the context's resource [Configuration] to the [Uri] and use it as the cache key.
 * Otherwise, use [data]'s [Uri.toString] as the cache key.
 */
class UriKeyGenerator : KeyGenerator<Uri> {

    override fun key(data: Uri, keyContext: KeyContext): String {
        return when {
            // Resource URIs can resolve to different drawables per configuration, so the
            // configuration hash joins the key to keep variants apart.
            data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                // Cache key is data.toString(), a dash and the configuration key.
                "$data-${ConfigurationKeys.hashOf(keyContext.context.resources.configuration)}"
            }
            else -> {
                // Cache key is just data.toString().
                data.toString()
            }
        }
    }
}
