/*
 * Abstract sensor listener carrying a SensorManager field for subclasses to use.
 */
package feature.debugmenu;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public abstract class SensorListenerBase implements SensorEventListener {
    public SensorManager sensorManager;
}
