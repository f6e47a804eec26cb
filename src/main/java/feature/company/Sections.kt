/*
 * Company event that wraps a SectionEvent from the company screen.
 */
package feature.company

import app.lansatec.SectionEvent

data class Sections(val event: SectionEvent) : CompanyEvent
