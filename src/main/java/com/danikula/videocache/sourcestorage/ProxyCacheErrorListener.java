/*
 * Declares a single callback that receives a Throwable through onError.
 */
package com.danikula.videocache.sourcestorage;

public interface ProxyCacheErrorListener {

	void onError(Throwable throwable);

}
