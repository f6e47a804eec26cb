/*
 * Static one-call wrappers, each forwarding to a single platform API on an object the caller
 * supplies: a background start mode on activity options, an ads SDK name on a topics request
 * builder, visible line bounds on a cursor anchor builder, and stylus handwriting delegation.
 */
package app.compat.api;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class SystemApiHelper {
  public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
    // Returns whatever the setter returns, passing the fixed mode value 1.
    return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
  }

  public static void setInneractiveSdkName(GetTopicsRequest.Builder builder) {
    builder.setAdsSdkName("com.fyber.inneractive.sdk");
  }

  public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
    builder.addVisibleLineBounds(f, f2, f3, f4);
  }

  public static void acceptStylusDelegation(InputMethodManager inputMethodManager, View view) {
    inputMethodManager.acceptStylusHandwritingDelegation(view);
  }

}
