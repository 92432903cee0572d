/*
 * Selection callback: onSelect gets the picked item, while onDeselect gets only an untyped extra.
 */
package com.dalnotra.easyuse.base.mark;

public interface MarkSelectListener<T> {

    void onSelect(int pickType, T pickItem);

    void onDeselect(int pickType, Object extra);
}
