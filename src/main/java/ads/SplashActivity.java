package ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by HeytapAds when the game starts. No splash placement is configured, so it shows no ad
 * and returns to the game at once.
 */
public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishing in onCreate means isFinishing is already true once setup returns.
		finish();
	}
}
