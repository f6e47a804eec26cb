package app.companymap

/** The company whose branches the map screen shows; handed over in CompanyMapActivity.companyData. */
data class CompanyData(
    val companyId: Int,
    val name: String,
    val logoUrl: String
)
