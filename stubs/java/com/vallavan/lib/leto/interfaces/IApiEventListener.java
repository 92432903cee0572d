// Stand-in for the host's game-API event listener held by LetoEvents (the host is not rebuilt): nothing here calls it.
package com.vallavan.lib.leto.interfaces;

public interface IApiEventListener {
}
