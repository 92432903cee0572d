/*
 * Implemented by BasePresenter and, through ViewPresenter, by ListPresenter.
 */
package com.dalnotra.easyuse.base;

/**
 * Something a screen lets go of when it is destroyed.
 */
public interface Releasable {
    void release();
}
