package app.scanmap

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.report.AddCardData
import cards.AddCardListener
import kotlinx.coroutines.launch

/** Runs a card scan (CardScanner.scan) for [config] in the activity's lifecycle scope. */
internal fun scanCard(activity: AppCompatActivity, config: AddCardData, listener: AddCardListener) {
    activity.lifecycleScope.launch { CardScanner(activity, config, listener).scan() }
}
