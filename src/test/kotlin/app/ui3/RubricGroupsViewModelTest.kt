package app.ui3

import app.discount.Rubric3Ui
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rubric picker's groups: by rubric2 id; within a group rubrics not in "my rubrics" first, then by name. */
class RubricGroupsViewModelTest {
    private fun rubric(id: Int, name: String, group: String, isMy: Boolean) =
        Rubric3Ui(id, name, 0, group, "g$group", 0, 0, isMy)

    @Test
    fun groupsByRubric2AndMyRubricsLast() {
        val vm = RubricGroupsViewModel(
            listOf(
                rubric(1, "Сыры", "20", isMy = false),
                rubric(2, "Молоко", "10", isMy = true),
                rubric(3, "Хлеб", "10", isMy = false),
                rubric(4, "Кефир", "10", isMy = false),
            )
        )
        @Suppress("UNCHECKED_CAST")
        val groups = vm.state.value.groups as List<TitledItemList<Rubric3Ui>>
        assertEquals(listOf("g10", "g20"), groups.map { it.title })
        assertEquals(listOf(4, 3, 2), groups[0].items.map { it.id })
    }
}
