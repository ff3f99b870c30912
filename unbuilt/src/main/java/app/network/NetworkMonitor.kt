/*
 * Follows connectivity changes. createIntentFilter supplies the broadcast action, and onReceive
 * re-reads the state from ConnectivityManager and passes it to updateState. getNetworkState reads
 * the same state on demand.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.billing.BillingConnection
import app.logging.AppLog

class NetworkMonitor(context: Context, connection: BillingConnection) : BaseNetworkReceiver(context, connection) {

    val connectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager

    override fun getNetworkState() = NetworkStates.readState(connectivityManager)

    override fun createIntentFilter() = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    override fun onReceive(intent: Intent) {
        // The action is checked again so that any other intent delivered here is ignored.
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            AppLog.get().debug(NetworkStates.TAG, "Network broadcast received")
            updateState(NetworkStates.readState(connectivityManager))
        }
    }
}
