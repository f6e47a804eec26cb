package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.onEvent
import app.ui3.CompanyItem
import app.ui3.RubricViewModel
import app.ui3.SearchIntent

/**
 * The row of one list item, chosen by [kind]: 0 a company of the company picker (its name and a
 * check box; a tap toggles it in [handler], the picker's RubricViewModel), 1 any item shown as its
 * text, whose tap goes to [handler].
 */
@Suppress("UNCHECKED_CAST")
fun ListItemContent(items: List<*>, handler: Any?, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    when (kind) {
        0 -> {
            val company = item as CompanyItem
            val toggle = { (handler as RubricViewModel).onEvent(SearchIntent.Toggle(company)) }
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = company.isSelected, onCheckedChange = { toggle() })
                Text(company.companyUi.name)
            }
        }
        else -> Text(
            text = item.toString(),
            modifier = Modifier.fillMaxWidth().clickable { (handler as (Any) -> Unit)(item!!) }.padding(16.dp),
        )
    }
}
