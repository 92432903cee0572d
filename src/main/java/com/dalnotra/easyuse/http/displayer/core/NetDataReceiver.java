/*
 * Lets the inspector's views take a full list of records at once.
 */
package com.dalnotra.easyuse.http.displayer.core;

import com.dalnotra.easyuse.http.displayer.NetRecord;

import java.util.List;

/**
 * Takes the captured records to show.
 */
public interface NetDataReceiver {
    void setData(List<NetRecord> dataList);
}
