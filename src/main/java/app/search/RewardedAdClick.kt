/*
 * Pairs a SettingsViewModel with an untyped, nullable ad as a CompanyAction.
 */
package app.search

import app.ui3.SettingsViewModel

data class RewardedAdClick(val vm: SettingsViewModel, val rewardedAd: Any?): CompanyAction
