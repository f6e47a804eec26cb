/*
 * Adapts the Google Play services connection-failure callback into one static call, forwarding the
 * ConnectionResult unchanged to X6.a while keeping no state of its own.
 */
package app.tasks2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.X6;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
  public ConnectionFailedListener() {
  }

  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
    X6.a(connectionResult);
  }
}
