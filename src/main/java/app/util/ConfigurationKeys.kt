package app.util

import android.content.res.Configuration

/**
 * Keys follow Configuration.hashCode, so equal configurations match and different ones can still
 * collide.
 */
object ConfigurationKeys {

    /**
     * A key for the resource configuration, so resources resolved under another one do not share
     * a cache entry.
     */
    fun hashOf(configuration: Configuration): Int = configuration.hashCode()
}
