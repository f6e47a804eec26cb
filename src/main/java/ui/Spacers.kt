package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Takes up the remaining free space of the column
@Composable
fun ColumnScope.columnSpacer() = Box(Modifier.weight(1f))

// Takes up the remaining free space of the row
@Composable
fun RowScope.rowSpacer() = Box(Modifier.weight(1f))
