/*
 * Pairs a bank code with its display name; UserBankInfoBean.getBankByCode finds banks by
 * bank_code.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

/**
 * A bank the withdraw service pays to, by its code.
 */
@Keep
public class BankBean {
    public String bank_code;
    public String bank_name;

    public String getBank_name() {
        return bank_name;
    }
}
