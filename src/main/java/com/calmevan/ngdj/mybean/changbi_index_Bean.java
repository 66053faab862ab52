/*
 * Read-only balance summary: currency and commission balances, an exchange rate and a consumption
 * figure, all held as whole ints.
 */
package com.calmevan.ngdj.mybean;

public class changbi_index_Bean {
    private int currencyBalance;
    private int commissionBalance;
    private int exchangeRate;
    private int currencyConsumption;

    public int getCurrencyBalance() {
        return currencyBalance;
    }

    public int getCommissionBalance() {
        return commissionBalance;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public int getCurrencyConsumption() {
        return currencyConsumption;
    }
}
