/*
 * AdLoadHandle passes each constant's name() unchanged to BannerView.loadAd, and the constant also
 * keys NativeAdCache.nativeAdsByType, so renaming a constant changes both the requested ad space
 * and the cache key.
 */
package adunits

/**
 * The screens' native ad slots. Each has an on/off flag and a layout style in AppPreferences,
 * which NativeAdCache.getAdPlacement turns into an AdLayout; the name is the slot's ad space id.
 */
enum class AdPlacement {
    Home,
    PrizeMoneyStatus,
    NativeMyParticipationHistory,
    NativeLastDrawResult,
    NativeWithdrawalStatus,
    NativeApplyWithdrawal,
    XCashHome,
    XCashHomeSub,
    XCashExchangeList,
    XCashExchangeListSub,
    XCashExchangeCalc,
    XCashExchangeCalcSub,
    WalletDetail,
    WalletDetailSub,
    RedeemList,
    RedeemListSub,
    RedeemFee,
    RedeemFeeSub,
    Withdrawal,
    WithdrawalSub,
    XCashExchangeTo,
    XCashExchangeToSub,
    MyBudget
}
