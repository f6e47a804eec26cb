/*
 * Mutable holder with one public ContactInfo field, settings, which starts as null.
 */
package holders;

import info.ContactInfo;

public final class SettingsHolder {

    public ContactInfo settings;

}
