package pairs

/**
 * A value for each theme mode: [light] for the light palette and [dark] for the dark one.
 */
class ResultCallback<T>(
    @JvmField val light: T,
    @JvmField val dark: T,
)
