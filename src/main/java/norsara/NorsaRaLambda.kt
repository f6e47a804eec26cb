package norsara

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.basket.DispatchLambda
import feature.debugmenu.LazyItemBuilder

import ui.ThemeColors

import app.report.ShowCardData

/**
 * Content of the bonus cards screens: mode 0 shows the dialog, mode 1 the card list panel.
 * In mode 0 [onCreateAccount] and [onRequestClose] hold the dialog's states,
 * in mode 1 they hold the theme colors and the card click handler.
 */
class NorsaRaLambda private constructor(
    val mode: Int,
    val cards: List<Any?>,
    val onSelectCard: (Any?) -> Unit,
    val onAddCard: () -> Unit,
    val onCancel: (() -> Unit)?,
    val onCreateAccount: Any?,
    val onRequestClose: Any?
) : (Composer, Int) -> Unit {

    /**
     * Mode 0 stores both states untyped. DialogContent casts them back, so only this constructor
     * should build mode 0.
     */
    constructor(
        cards: List<Any?>,
        onSelectCard: (Any?) -> Unit,
        onAddCard: () -> Unit,
        onCancel: (() -> Unit)?,
        onCreateAccount: MutableState<Boolean>,
        onRequestClose: MutableState<UInt?>
    ) : this(0, cards, onSelectCard, onAddCard, onCancel, onCreateAccount, onRequestClose)

    /**
     * Mode 1 puts colors and onCardClick into the onCreateAccount and onRequestClose slots.
     * CardsContent casts them back, so this argument order must stay in step with those casts.
     */
    constructor(
        colors: ThemeColors,
        cards: List<Any?>,
        onSelectCard: (Any?) -> Unit,
        onCardClick: (Any?) -> Unit,
        onAddCard: () -> Unit,
        onCancel: (() -> Unit)?
    ) : this(1, cards, onSelectCard, onAddCard, onCancel, colors, onCardClick)

    /**
     * Any mode other than 0 shows the card list.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = if (mode == 0) {
            { DialogContent() }
        } else {
            { CardsContent() }
        }
        // A composable lambda is compiled to a (Composer, Int) -> Unit, so it runs with the caller's composer.
        // Its changed bits are 0 (unknown): the caller's bits never compared the cards it captures.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same content as a plain composable call. */
    @Composable
    @JvmName("draw")
    operator fun invoke() {
        if (mode == 0) DialogContent() else CardsContent()
    }

    @Composable
    private fun DialogContent() {
        // Erasure means this cast checks only MutableState. A wrong type argument would fail
        // later, when the value is read.
        @Suppress("UNCHECKED_CAST")
        val createAccountState = onCreateAccount as MutableState<Boolean>
        @Suppress("UNCHECKED_CAST")
        val requestCloseState = onRequestClose as MutableState<UInt?>

        @Suppress("UNCHECKED_CAST")
        val onDescription = remember {
                // With no keys, the first DispatchLambda is kept for as long as this call stays in
                // the composition. Later state objects reaching this instance are not picked up.
                DispatchLambda(19, createAccountState, requestCloseState)
            }
        // norsaRa is the bonus card list MyNorsaRa; onDescription records the card and raises the
        // delete confirmation.
        @Suppress("UNCHECKED_CAST")
        MyNorsaRa(cards as List<ShowCardData>, onSelectCard, { onDescription(it) }, onAddCard, { onCancel?.invoke() })
    }

    @Composable
    private fun CardsContent() {
        val colors = onCreateAccount as ThemeColors
        @Suppress("UNCHECKED_CAST")
        val onCardClick = onRequestClose as (Any?) -> Unit
        // Keyed on the list and both handlers, so the rows are rebuilt only when one of them changes.
        val rows = remember(cards, onSelectCard, onCardClick) { LazyItemBuilder(cards, onSelectCard, onCardClick, 1) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colors.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Бонусные карты",
                color = colors.primaryText,
                fontSize = 20.sp
            )

            Spacer(Modifier.height(12.dp))

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One row per card (LazyItemBuilder kind 1): a tap opens it, a long press asks to delete it.
                items(cards.size) { rows(this, it, currentComposer, 0) }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "ОТМЕНА",
                    color = colors.accent,
                    modifier = Modifier.clickable(
                        onClick = onAddCard
                    )
                )

                Spacer(Modifier.width(16.dp))

                // The second button exists only when onCancel is non-null. The local holds the
                // non-null value that the remembered handler captures.
                if (onCancel != null) {
                    val url = onCancel

                    Text(
                        text = "ДОБАВИТЬ КАРТУ",
                        color = colors.accent,
                        modifier = Modifier.clickable(
                            onClick = url
                        )
                    )
                }
            }
        }
    }
}
