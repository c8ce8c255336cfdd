package app.currency.ui

import app.redeem.adapters.CurrencyCalcAdapter
import com.ixsalor.z7.business.main.model.CurrencyToXCashRateData

// The calculator list's rows are given as a whole list.
fun CurrencyCalcAdapter.setItems(items: List<CurrencyToXCashRateData>) = updateItems(items)
