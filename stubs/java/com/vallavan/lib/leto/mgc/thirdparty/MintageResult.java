// Stand-in for a host's coin-mintage answer (the coin service is not rebuilt): error code 0 and the coins granted, or an error code.
package com.vallavan.lib.leto.mgc.thirdparty;

public class MintageResult {

    public int errCode;
    public int coin;

    public int getErrCode() {
        return errCode;
    }

    public int getCoin() {
        return coin;
    }
}
