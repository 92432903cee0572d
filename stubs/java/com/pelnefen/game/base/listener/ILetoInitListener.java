// Stand-in for the ad engine's start-up listener that LetoCore hands on (the ad engine is not rebuilt): nothing here calls it.
package com.pelnefen.game.base.listener;

public interface ILetoInitListener {
}
