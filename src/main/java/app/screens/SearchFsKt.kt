/*
 * Collects the sheet host, modal layer and activity from composition locals and hands them, with
 * the initial query and companies, to SearchShared through an EventDispatcher. The casts throw if
 * the locals hold other types.
 */
package app.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.discount.CompanyUi2
import app.search.SearchShared
import com.dormedor.skorolek.MainActivity

/**
 * Функция-обёртка, которая делегирует всю работу в общий код, собирая необходимые зависимости
 */
@Composable
@ExperimentalMaterial3Api
fun SearchFs(initQ: String, initCompanies: List<CompanyUi2>) {
    val sheetHost = Layout2.LocalLayout.current as SheetHost
    val modal = Layout2.LocalLayer.current as ModalEntry
    val activity = (LocalActivity.current as MainActivity)

    SearchShared(initQ, initCompanies, EventDispatcher(
        modal,
        sheetHost,
        activity,
        4

    ))
}
