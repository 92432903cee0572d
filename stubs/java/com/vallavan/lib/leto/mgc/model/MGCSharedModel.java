// Stand-in for the coin service's shared state (a coin service, not rebuilt): the service's answers fill it, and it refuses them all here, so it holds no coins, no exchange ratio and no withdraw settings.
package com.vallavan.lib.leto.mgc.model;

import com.vallavan.lib.leto.mgc.bean.WithdrawItem;

public class MGCSharedModel {

    public static int myCoin;
    public static int todayCoin;
    public static int historyCoin;
    public static int coinRmbRatio;
    public static int coinExchageType;
    public static boolean thirdpartyWithdraw;
    public static boolean thirdpartyCoin;
    public static int minWithdrawCoin;
    public static boolean thirdLoginEnabled;
    public static WithdrawItem withdrawItem;
}
