/*
 * A broadcast receiver that checks the active network on each broadcast and calls onConnected or
 * onDisconnected, which do nothing until a caller assigns them.
 */
package net.ixrino

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {
    var onConnected: () -> Unit = {}
    var onDisconnected: () -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // No active network counts as disconnected.
        if (networkInfo != null && networkInfo.isConnected) {
            onConnected()
        } else {
            onDisconnected()
        }
    }
}
