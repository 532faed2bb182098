package app.connectivity

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/** A [NetworkStatus] implementation that uses [ConnectivityManager.NetworkCallback]. */
@SuppressLint("MissingPermission")
internal class NetworkMonitor(
    val connectivityManager: ConnectivityManager,
    private val listener: NetworkStatus.ConnectivityListener,
) : NetworkStatus {

    /**
     * Polls all networks at call time, independent of callback events.
     */
    override fun isConnected(): Boolean {
        return connectivityManager.allNetworks.any(::hasInternetCapability)
    }

    /**
     * Only init registers the callback, so call this once.
     */
    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    private fun hasInternetCapability(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * A lost network can still be listed in allNetworks, so its own flag decides instead of a
     * capabilities lookup.
     */
    private fun reportConnectivity(network: Network, available: Boolean) {
        // Get the current list of networks and see if any of them have internet capabilities.
        // For `network` itself, the reported `available` flag is used instead of its capabilities.
        val isConnected = connectivityManager.allNetworks.any { candidate ->
            if (candidate == network) available else hasInternetCapability(candidate)
        }
        // Fires on every available or lost event, even when the overall result has not changed.
        listener.onConnectivityChanged(isConnected)
    }

    /**
     * Declared before init so it is already built when init registers it; moving it below init
     * would register an uninitialized callback.
     */
    private val callback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                reportConnectivity(network, available = true)
            }

            override fun onLost(network: Network) {
                reportConnectivity(network, available = false)
            }
        }

    init {
        // Request updates for all networks with internet capabilities.
        val request =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, callback)
    }
}
