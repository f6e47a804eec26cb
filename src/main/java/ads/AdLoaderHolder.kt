package ads

/** The ad AdManager hands out for one slot, under the name the feed's ad items use. */
typealias AdLoaderHolder = app.ads2.AdLoadResult
