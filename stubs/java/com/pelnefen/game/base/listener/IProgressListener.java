// Stand-in for the game container's progress listener (the host program is not rebuilt): told of a download's progress, or that it was aborted.
package com.pelnefen.game.base.listener;

public interface IProgressListener {

    void onProgressUpdate(long progress, long total, long contentLength);

    void abort();
}
