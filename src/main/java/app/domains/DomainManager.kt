package app.domains

/**
 * The backend environments the debug menu offers: title -> base URL. The chosen URL is stored
 * in the app_config preference selected_base_url, which the start and KtorfitHolder read.
 * "Prod" is the domain the debug menu treats as selected when nothing is stored.
 */
object DomainManager : Map<String, String> by linkedMapOf(
    "Prod" to "https://api.backend.example",
    "Test" to "https://test.api.backend.example",
)
