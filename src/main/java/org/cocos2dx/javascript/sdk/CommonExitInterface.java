/*
 * Callbacks telling the caller whether the user confirmed or cancelled exiting.
 */
package org.cocos2dx.javascript.sdk;

public interface CommonExitInterface {
	
	public void onExitConfirm();

	public void onExitCancel();
}
