/*
 * Adapts the Play Billing PurchasesResponseListener callback: the billing result and purchase list
 * it receives are forwarded, together with the stored ub_2 owner and listener, to ub_2.a or ub_2.b
 * depending on mode.
 */
package app.tasks2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.pb_2;
import com.inmobi.media.ub_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesResponseHandler implements PurchasesResponseListener {
  public final int mode;
  public final Function1 listener;
  public final ub_2 owner;

  /**
   * The listener parameter is typed pb_2 but stored as Function1. Mode 0 picks the first
   * handler.
   */
  public PurchasesResponseHandler(ub_2 owner, pb_2 listener, int i) {
    this.mode = i;
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
    switch (this.mode) {
      case 0:
        ub_2.a(this.owner, this.listener, billingResult, list);
        return;
      default:
        // Any mode other than 0 reaches ub_2.b with the same four arguments.
        ub_2.b(this.owner, this.listener, billingResult, list);
        return;
    }
  }
}
