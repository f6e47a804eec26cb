package pairs

/**
 * A value for each theme mode, given by theme: [lightTheme] first, [darkTheme] second.
 *
 * ThemeColors takes [dark] when its flag is set and [light] otherwise, and every caller of the
 * first commit sets that flag for the light theme (MainScreenContent passes `!isSystemInDarkTheme()`
 * to ThemeContent, AvmTheme `isSystemInDarkTheme().not()`, MenuBasketContent and MyNorsaRaContent
 * `isLightTheme`): so the member named [dark] holds the light theme's value, [light] the dark one's.
 */
class ResultCallback<T>(lightTheme: T, darkTheme: T) {
    @JvmField val dark: T = lightTheme
    @JvmField val light: T = darkTheme
}
