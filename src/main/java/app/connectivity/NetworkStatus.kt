package app.connectivity

import androidx.annotation.MainThread

interface NetworkStatus {
    fun isConnected(): Boolean

    /**
     * Stops monitoring; call once when the status is no longer needed.
     */
    fun shutdown()

    /** Listener for connectivity-related events. */
    interface ConnectivityListener {
        /** Called when connectivity changes. */
        @MainThread
        fun onConnectivityChanged(isConnected: Boolean)
    }
}
