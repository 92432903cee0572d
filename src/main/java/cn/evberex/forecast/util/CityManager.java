/*
 * Process-wide holder for one IndexAddress, shared through a static field; it is null until set.
 */
package cn.evberex.forecast.util;

import cn.evberex.forecast.base.model.IndexAddress;

public class CityManager {

    public static IndexAddress indexAddress;

    public static void setIndexAddress(IndexAddress indexAddress) {
        CityManager.indexAddress = indexAddress;
    }

    public static IndexAddress getIndexAddress() {
        return indexAddress;
    }
}
