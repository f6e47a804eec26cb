package base;

/**
 * A marker type: it declares no members (app.util2.Marker2 extends it).
 */
public interface Marker {
}
