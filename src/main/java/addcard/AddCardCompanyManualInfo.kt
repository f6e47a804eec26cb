package addcard

/** A company's text for entering a card's code by hand. */
data class AddCardCompanyManualInfo(val description: String)
