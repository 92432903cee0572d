package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

/**
 * The answer to a withdraw request; nothing here reads it.
 */
@Keep
public class WithdrawResultBean {
}
