/*
 * Read-only billing details: account and unit names, an identification number, address, bank,
 * account number and mailbox. It is Serializable, so the whole object can be placed in an Intent
 * extra or a Bundle.
 */
package com.calmevan.ngdj.mybean;

import java.io.Serializable;

public class myfapiaoxinxi_Bean implements Serializable {
    private String accountName;
    private String unitName;
    private String identificationNumber;
    private String address;
    private String bankDeposit;
    private String account;
    private String mailbox;

    public String getAccountName() {
        return accountName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }

    public String getAccount() {
        return account;
    }

    public String getMailbox() {
        return mailbox;
    }
}
