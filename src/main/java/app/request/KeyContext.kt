package app.request

import android.content.Context

/**
 * What a cache key may depend on besides the model: the context it is loaded in.
 */
class KeyContext(val context: Context)
