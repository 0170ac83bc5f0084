/*
 * Stand-in for Luban (top.zibin.luban, not served here): told about an asynchronous compression
 * started with Luban.Builder.launch(), on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Called before a compression starts. */
    void onStart();

    /** Called with each compressed (or, below ignoreBy, unchanged) file. */
    void onSuccess(File file);

    /** Called when a file cannot be compressed. */
    void onError(Throwable e);
}
