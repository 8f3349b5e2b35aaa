/*
 * Reports internet only when an active network exists and is connected; a missing
 * ConnectivityManager gives false.
 */
package com.selmemex.ats.util

import android.net.ConnectivityManager

class NetworkHandler(private val connectivityManager: ConnectivityManager?) {
    @Suppress("DEPRECATION")
    fun hasInternet(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected == true
}
