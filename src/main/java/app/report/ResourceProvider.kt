package app.report

/**
 * Where a sections list is shown; its ordinal picks the rubric metrics event (CallbackDispatcher
 * kind 11). The home screen is the only one the code names.
 */
enum class ResourceProvider {
    Home,
    // The company screen's sections (CompanyContent); ordinal 1 in CallbackDispatcher kind 11.
    Company,
}
