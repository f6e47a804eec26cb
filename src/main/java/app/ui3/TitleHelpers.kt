package app.ui3

import app.discount.AuthData
import app.discount.CompanyUi2

/** Texts of the navigation bar's search block. */
object TitleHelpers {
    /**
     * The search placeholder: "Поиск в <company>" on a company's screen, otherwise "Поиск в <city>"
     * (just "Поиск" before the city is known).
     */
    @JvmStatic
    fun buildTitle(company: CompanyUi2?, auth: AuthData?): String {
        if (company != null) return "Поиск в " + company.name
        val cityName = auth?.cityUi?.name
        return "Поиск" + (if (cityName != null) " в $cityName" else "")
    }
}
