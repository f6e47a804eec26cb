package time;

import compat.CompatLambda;
import platform.PlatformLambda;
import sdk.SdkInfo;

public abstract class Clocks {

  public static final InstantSource CLOCK;

  static {
    // Chooses the implementation by the platform API level (below 26 or not).
    boolean z = true;
    Integer minVersion = SdkInfo.apiLevel;
    // A null API level is treated like 26 or newer, so the platform implementation is chosen.
    if (minVersion == null || minVersion.intValue() >= 26) {
      z = false;
    }
    if (z) {
      CLOCK = new CompatLambda(9);
    } else {
      CLOCK = new PlatformLambda(10);
    }
  }
}
