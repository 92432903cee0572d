// Stand-in for a listener the game platform's host program hands to LetoEvents (the host is not rebuilt): nothing here calls it.
package com.vallavan.lib.leto.listener;

public interface ILetoGameTaskRewardListener {
}
