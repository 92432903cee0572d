/*
 * Holds the bound account number and bank code; UserBankInfoBean.getBankByCode resolves the code
 * to a named bank.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

/**
 * The bank account the user bound for withdrawals.
 */
@Keep
public class MemberBankBean {
    public String bank_code;
    public String bank_account;

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_code() {
        return bank_code;
    }
}
