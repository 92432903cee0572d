// Stand-in for a page that holds the game container (the host program is not rebuilt).
package com.vallavan.lib.leto.interfaces;

public interface ILetoContainerProvider {
    ILetoContainer getLetoContainer();
}
