package app.common

import app.company.Company
import app.discount.CompanyUi2

/** The company of the profile answer as the screens show it. */
fun Company.toCompanyUi(): CompanyUi2 = CompanyUi2(
    id = id,
    name = name,
    imageUrl = imageUrl,
    sortName = sortName,
    parentId = parentId,
    updateTime = updateTime,
    discountsCount = discountsCount,
    scansCount = scansCount,
    pinTime = pinTime,
    keywordsRaw = keywordsRaw,
)
