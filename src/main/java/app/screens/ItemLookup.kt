package app.screens

import app.ads.BannerAdLoader
import app.ads2.AdType

/**
 * Это обёртка-фабрика, которая создаёт объекты для каждого элемента списка
 */
class ItemLookup(
    private val lightTheme: Boolean,
) : (String) -> Any {
    /**
     * Each call builds a new loader for that id; nothing is cached between calls.
     */
    override fun invoke(id: String): Any {
        val loader = BannerAdLoader(id, lightTheme)
        return loader.buildFlow({}, AdType.Adaptive, null)
    }
}
