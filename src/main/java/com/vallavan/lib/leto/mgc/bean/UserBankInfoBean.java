/*
 * Pairs the bound account with the list of banks, so the account's code can be turned into a bank.
 */
package com.vallavan.lib.leto.mgc.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The user's bound bank account, with the banks it may name.
 */
@Keep
public class UserBankInfoBean {
    public MemberBankBean mem_bank;
    public List<BankBean> banks;

    public MemberBankBean getMem_bank() {
        return mem_bank;
    }

    /**
     * Returns the first bank whose bank_code equals code, where TextUtils.equals counts two nulls
     * as equal. Returns null when banks is null or nothing matches.
     */
    public BankBean getBankByCode(String code) {
        if (banks != null) {
            for (BankBean bank : banks) {
                if (TextUtils.equals(bank.bank_code, code)) {
                    return bank;
                }
            }
        }
        return null;
    }
}
