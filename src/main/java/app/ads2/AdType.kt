package app.ads2

/**
 * The ad format of a block. The declaration order is the one the SQL mappers rely on (ordinal
 * 0..6), and the name is what the ad-limits table stores in ad_type.
 */
enum class AdType {
    Adaptive,
    Feed,
    AdNative,
    AdaptiveInline,
    Interstitial,
    AppOpen,
    Rewarded,
}
