package com.sv.framework.currency.model;

/**
 * One currency of the server's currency list: its code, its rate (units per US dollar), the
 * rate's change, its symbol, and its place in the list (also the row's stable id).
 */
public final class CurrencyData {

    public final String currencyCode;
    public final double rate;
    public final double fluctuation;
    public final String symbol;
    public final long id;

    public CurrencyData(String currencyCode, double rate, double fluctuation, String symbol, long id) {
        this.currencyCode = currencyCode;
        this.rate = rate;
        this.fluctuation = fluctuation;
        this.symbol = symbol;
        this.id = id;
    }
}
