/*
 * Immutable pair of notification flags, one for the OS level and one for the API level, with
 * isEnabled true only when both are true. Equality, hashing and toString use only the two inputs.
 */
package app.discount;

public final class NotifEnabled {
	public final boolean isEnabled;
	
	public final boolean isEnabledApi;
	
	public final boolean isEnabledOs;
	
	public NotifEnabled(boolean isEnabledOs, boolean isEnabledApi) {
		this.isEnabledOs = isEnabledOs;
		this.isEnabledApi = isEnabledApi;
		this.isEnabled = isEnabledOs && isEnabledApi;
	}
	
	/**
	 * isEnabled is left out of the comparison because it follows from the other two fields.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NotifEnabled)) {
			return false;
		}
		NotifEnabled notifEnabled = (NotifEnabled) obj;
		if (this.isEnabledOs != notifEnabled.isEnabledOs) {
			return false;
		}
		return this.isEnabledApi == notifEnabled.isEnabledApi;
	}
	
	@Override
	public final int hashCode() {
		// Boolean.hashCode is 1231 for true and 1237 for false. For example, isEnabledOs true and
		// isEnabledApi false give 1237 + 1231 * 31 = 39398.
		return Boolean.hashCode(this.isEnabledApi) + (Boolean.hashCode(this.isEnabledOs) * 31);
	}
	
	@Override
	public final String toString() {
		return "NotifEnabled(isEnabledOs=" + this.isEnabledOs + ", isEnabledApi=" +
		       this.isEnabledApi + ")";
	}
}
