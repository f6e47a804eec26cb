/*
 * SectionEvent for a rewarded ad click, with SettingsViewModel and untyped ad.
 */
package app.lansatec

import app.ui3.SettingsViewModel

data class RewardedAdClick(
    val vm: SettingsViewModel,
    val rewardedAd: Any?
) : SectionEvent
