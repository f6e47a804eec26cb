/*
 * Same-shaped table: one int per NotificationType constant, entry 0 holds 1, and a
 * NoSuchFieldError during setup is swallowed so the class still initializes.
 */
package notify;

public abstract class NotificationTypeSwitchMapAlt {
    public static final int[] $SwitchMap$notify$NotificationType;

    static {
        int[] switchMap = new int[NotificationType.values().length];
        try {
            NotificationType type = NotificationType.NOTIFICATIONS;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$notify$NotificationType = switchMap;
    }
}
