/*
 * Checks how RubricsState builds the my-rubrics sections from a set of selected ids and a flat
 * rubric list: the order of the sections, the order inside a section, and which rubrics are
 * flagged.
 */
package app.ui3

import app.discount.Rubric3Ui
import org.junit.Assert.assertEquals
import org.junit.Test

/** The my-rubrics sheet's list: group "404" first, then by group name; rubric 404, then 148, lead their group. */
class RubricsStateTest {
    private fun rubric(id: Int, group: String, groupName: String) =
        Rubric3Ui(id, "r$id", 0, group, groupName, 0, 0, isMy = false)

    @Test
    fun sectionsOrderAndSelectionFlags() {
        val all = listOf(
            rubric(1, "7", "Аптеки"),
            rubric(2, "404", "Популярное"),
            rubric(148, "404", "Популярное"),
            rubric(404, "404", "Популярное"),
            rubric(3, "5", "Автотовары"),
        )
        // Ids 148 and 3 are selected. So 148 is flagged inside "Популярное", and 3 is the single,
        // flagged item of "Автотовары", which comes before "Аптеки" by name.
        val state = RubricsState(setOf(148, 3), all)

        assertEquals(listOf("Популярное", "Автотовары", "Аптеки"), state.rubrics.map { it.title })
        val first = state.rubrics.first().items.map { it as FlaggedItem }
        // Rubric 2 has no fixed place, so it follows 404 and 148.
        assertEquals(listOf(404, 148, 2), first.map { it.item.id })
        assertEquals(listOf(false, true, false), first.map { it.flagged })
        assertEquals(true, (state.rubrics[1].items.single() as FlaggedItem).flagged)
    }
}
