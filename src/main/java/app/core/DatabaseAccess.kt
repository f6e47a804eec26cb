/*
 * Returns the Database held in core.database, as one of the AppHelpersKt helpers.
 */
@file:JvmName("AppHelpersKt")
@file:JvmMultifileClass

package app.core

import ads.request.Database

fun getDatabase(): Database = core.database
