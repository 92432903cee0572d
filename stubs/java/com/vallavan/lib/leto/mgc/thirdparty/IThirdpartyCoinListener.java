// Stand-in for a third-party coin hook the host hands to LetoEvents (the coin service is not rebuilt): nothing here calls it.
package com.vallavan.lib.leto.mgc.thirdparty;

public interface IThirdpartyCoinListener {
}
