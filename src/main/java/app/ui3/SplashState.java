/*
 * Immutable pair of splash flags with value equality over both fields.
 */
package app.ui3;

public final class SplashState {
    public final boolean isAppReady;
    public final boolean proceedAfterSplash;

    public SplashState(boolean z, boolean z2) {
        this.isAppReady = z;
        this.proceedAfterSplash = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashState)) {
            return false;
        }
        SplashState splashState = (SplashState) obj;
        // Both flags must match, so (true, false) and (false, true) are unequal.
        return this.isAppReady == splashState.isAppReady && this.proceedAfterSplash == splashState.proceedAfterSplash;
    }

    public final int hashCode() {
        // The two hashes are combined with the usual 31 multiplier: for (true, false), 1231 * 31 +
        // 1237 gives 39398.
        return Boolean.hashCode(this.proceedAfterSplash) + Boolean.hashCode(this.isAppReady) * 31;
    }

    public final String toString() {
        return "State(isAppReady=" + this.isAppReady + ", proceedAfterSplash=" + this.proceedAfterSplash + ")";
    }
}
