// Stand-in for the host's jump listener held by LetoEvents (the host is not rebuilt): nothing here calls it.
package com.pelnefen.game.base.listener;

public interface IJumpListener {
}
