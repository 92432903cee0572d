/*
 * Hook that takes a response and returns it, possibly transformed.
 */
package com.dalnotra.easyuse.base.mark;

public interface ResultFilter<T> {

    T onResult(T response);
}
