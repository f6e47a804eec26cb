package models

/** On/off states by key; a key never set reads as absent (off). */
class FlagStates {
    private val _states = HashMap<Any?, Boolean>()

    val states: Map<Any?, Boolean>
        get() = _states

    fun update(key: Any?, enabled: Boolean) {
        _states[key] = enabled
    }
}
