package feature.debugmenu

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * The SensorListenerBase that MainActivity registers on its SensorManager: a shake (an
 * acceleration of more than [SHAKE_G] times gravity) turns DebugMenuViewModel.debugEnabled on,
 * which opens the debug menu over the home.
 */
class ShakeListener(sensorManager: SensorManager) : SensorListenerBase() {
    init {
        this.sensorManager = sensorManager
    }

    /** Listens to the accelerometer, when the device has one. */
    fun register() {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    fun unregister() = sensorManager.unregisterListener(this)

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        if (sqrt(x * x + y * y + z * z) > SHAKE_G * SensorManager.GRAVITY_EARTH) {
            DebugMenuViewModel.debugEnabled.value = true
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SHAKE_G = 2.7f
    }
}
