package app.di

import android.util.Log
import app.cities.CityModel
import app.city.CityApiModel
import app.core.JobScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.UUID

object FileUtils {

    private const val TAG = "app"

    /**
     * One scope for the whole process. Work launched here outlives the screen that started it, and
     * the supervisor job keeps one failed child from cancelling the others.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun appScope(): CoroutineScope = scope

    /** A new scope for one view-model job: cancelling it stops only what was launched in it. */
    @JvmStatic
    fun newScope(): JobScope = JobScope()

    /** A new random id; callers use its text as the key of a list item. */
    @JvmStatic
    fun newId(): UUID = UUID.randomUUID()

    /** Reads a flag stored as text: "1" is true (MessageUtils.toBinaryString writes "1" or "0"). */
    @JvmStatic
    fun parseBoolean(value: String): Boolean = value == "1"

    @JvmStatic
    fun toCity(city: CityApiModel): CityModel = CityModel(city.id, city.name, city.name2)

    /** Writes a message to the device log only; it is not sent anywhere. */
    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** Writes the exception with its stack trace to the device log only. */
    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.toString(), e)
    }
}
