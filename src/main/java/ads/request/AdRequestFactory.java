/*
 * Builds AdMob ad requests. createBuilder makes a builder that carries the request agent from
 * queryInfo and an AdMob extras bundle. buildRequest then adds the token as the ad string, but
 * only when the token is non-empty.
 */
package ads.request;

import mediation.ContactInfo;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

  /**
   * This must be set before either build method runs, because createBuilder reads requestAgent
   * from it; a null here throws.
   */
  public ContactInfo queryInfo;

  public final AdRequest buildRequest(String token) {
    // An empty token gives a request with no ad string; a null token throws on this call.
    if (token.isEmpty()) {
      return createBuilder().build();
    }
    return createBuilder().setAdString(token).build();
  }

  public final AdRequest.Builder createBuilder() {
    return new AdRequest.Builder()
            .setRequestAgent(queryInfo.requestAgent).addNetworkExtrasBundle(AdMobAdapter.class, androidx.constraintlayout.motion.widget.a_2.b("query_info_type", "requester_type_5"));
  }

}
