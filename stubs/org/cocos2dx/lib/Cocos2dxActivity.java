// Stand-in for the Cocos engine's activity: there is no GL thread here, so GL-thread tasks run on
// the main thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	public void runOnGLThread(Runnable task) {
		runOnUiThread(task);
	}
}
