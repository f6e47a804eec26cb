/*
 * Shows a modal bottom sheet of legal details about a partner whose site the user is on or is
 * leaving for. Whether info.conditions is present switches the intro wording, adds a tappable
 * conditions line and names the partner in the disclaimer. Link-styled spans are annotated strings
 * tagged "URL", while taps go through clickable modifiers that pass a URL to linkClick. The last
 * line shows the license and, when present, the OGRN.
 */
package app.tallato

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import partner.PartnerInfo
import ui.UiTokens.localColors as LocalColors
import ui.UiTokens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartnerInfoBottomSheet(
    onDismiss: () -> Unit,
    info: PartnerInfo,
    linkClick: (String) -> Unit,
) {
    val colors = LocalColors.current
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Built before the sheet content so it can be appended into the license line below; the "URL"
    // tag carries licenseUrl over the license name span.
    val licenseText = buildAnnotatedString {
        pushStringAnnotation("URL", info.licenseUrl)
        withStyle(
            SpanStyle(
                color = colors.accent,
                textDecoration = TextDecoration.Underline,
            ),
        ) {
            append(info.licenseName)
        }
        // Closes the string annotation pushed above; withStyle already closes its own style, so
        // this pop pairs only with pushStringAnnotation.
        pop()
    }

    // Null when the partner has no conditions, which hides the conditions line entirely; the
    // visible text is the partner name while the tag holds the conditions URL.
    val conditionsText = info.conditions?.let { conditions ->
        buildAnnotatedString {
            pushStringAnnotation("URL", conditions.url)
            withStyle(
                SpanStyle(
                    color = colors.accent,
                    textDecoration = TextDecoration.Underline,
                ),
            ) {
                append(info.name)
            }
            pop()
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colors.background,
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp),
            text = buildAnnotatedString {
                // Picks between the on-the-site and leaving-for-the-site wording here, and between
                // two different sentence endings further down.
                val hasConditions = info.conditions != null
                append((if (hasConditions) "Вы находитесь на сайте " else "Вы уходите на сайт ") + info.name + ", ")
                // The partner URL becomes its own underlined accent-colored span, tagged with the
                // same "URL" key.
                pushStringAnnotation("URL", info.url)
                withStyle(
                    SpanStyle(
                        color = colors.accent,
                        textDecoration = TextDecoration.Underline,
                    ),
                ) {
                    append(info.url)
                }
                pop()
                append(
                    if (hasConditions) {
                        ", принадлежащий партнеру. Купить данный товар в рассрочку можно на условиях партнера:"
                    } else {
                        ", принадлежащий партнеру, которой является " + info.infoLink + "."
                    },
                )
            },
            color = colors.secondaryText,
            style = UiTokens.uiTypography.current.b2r,
            fontSize = 12.sp,
        )

        // The tap covers the whole Text and sends conditions.url, not the annotation under the
        // tapped character.
        if (conditionsText != null) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 8.dp)
                    .clickable { info.conditions?.let { linkClick(it.url) } },
                text = conditionsText,
                color = colors.primaryText,
                style = UiTokens.uiTypography.current.b1,
                fontSize = 16.sp,
            )
        }

        Text(
            modifier = Modifier
                .padding(start = 16.dp, bottom = 8.dp)
                .padding(end = 16.dp),
            text = buildAnnotatedString {
                append("Выбранный банковский продукт на Яндекс.Сплите ")
                // The partner's name enters the disclaimer only when conditions exist, so the
                // sentence differs between the two cases.
                if (info.conditions != null) {
                    append("выпущен партнером — ${info.name}, ")
                }
                append("на условиях, установленных партнером и действующих в момент совершения покупки.")
            },
            style = UiTokens.uiTypography.current.b2r,
            color = colors.secondaryText,
            fontSize = 12.sp,
        )

        Text(
            modifier = Modifier
                .padding(top = 8.dp, start = 16.dp, bottom = 32.dp, end = 16.dp)
                .clickable { linkClick(info.licenseUrl) },
            text = buildAnnotatedString {
                append("Лицензия Банка России ")
                append(licenseText)
                // Appended only for a non-empty value, so an empty ogrn ends the line right after
                // the license name.
                if (info.ogrn.isNotEmpty()) append(", ОГРН ${info.ogrn}")
            },
            style = UiTokens.uiTypography.current.b2r,
            color = colors.secondaryText,
            fontSize = 12.sp,
        )
    }
}
