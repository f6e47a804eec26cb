/*
 * Static wrappers around newer platform calls: text layout width bounds, a view's content
 * sensitivity, and fresh ad-selection builders, so callers reach these APIs through one class.
 */
package app.compat.api;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.adselection.GetAdSelectionDataRequest;
import android.text.StaticLayout;
import android.view.View;

public abstract class ViewAdsApiHelper {
  public static void disableBoundsForWidth(StaticLayout.Builder builder) {
    builder.setUseBoundsForWidth(false);
  }

  public static void setContentSensitive(View view) {
    view.setContentSensitivity(1);
  }

  public static void setContentAuto(View view) {
    view.setContentSensitivity(0);
  }

  public static AdSelectionFromOutcomesConfig.Builder newAdSelectionFromOutcomesConfigBuilder() {
    return new AdSelectionFromOutcomesConfig.Builder();
  }

  /**
   * Each call returns a new, unconfigured builder, and nothing is cached.
   */
  public static GetAdSelectionDataRequest.Builder newGetAdSelectionDataRequestBuilder() {
    return new GetAdSelectionDataRequest.Builder();
  }
}
