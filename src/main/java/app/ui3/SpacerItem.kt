package app.ui3

/** A row of the basket list that only leaves space (60dp) below the rows before it. */
class SpacerItem : FeedSectionAbstract()
