package core

import ads.request.Database

/**
 * Set once in App.onCreate.
 */
lateinit var database: Database
