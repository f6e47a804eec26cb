/*
 * Feed event that carries an optional banner UI model.
 */
package app.ui3

import raldavia.model.TallaToUiModel

data class TallaTo(val bannerUiModel: TallaToUiModel?) : FeedEventBase()
