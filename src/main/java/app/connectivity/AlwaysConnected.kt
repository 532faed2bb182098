package app.connectivity

/** A [NetworkStatus] instance that is always connected. */
internal class AlwaysConnected : NetworkStatus {
    override fun isConnected() = true

    /**
     * Nothing is registered here, so there is nothing to release.
     */
    override fun shutdown() {
    }
}
