package com.dalnotra.easyuse.base;

/**
 * A presenter created by its screen and released in onDestroy.
 */
public interface ViewPresenter extends Releasable {
}
