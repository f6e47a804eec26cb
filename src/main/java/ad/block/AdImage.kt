package ad.block

/** A catalogue page as the catalogue request reads it: the same record as [app.ui3.Scan]. */
typealias AdImage = app.ui3.Scan
