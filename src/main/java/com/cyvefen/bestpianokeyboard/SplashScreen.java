/*
 * Shows a fullscreen splash layout, then a background thread waits about two seconds, opens
 * Launch_Activity with a slide transition and finishes the splash. A splash that is not the task
 * root finishes at once, and onDestroy interrupts the waiting thread, so an interrupted sleep ends
 * run without launching anything.
 */
package com.cyvefen.bestpianokeyboard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

	public final int sdkVersion = Build.VERSION.SDK_INT;
	private Thread sTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_screen);
		if (!isTaskRoot()) {
			finish();
			return;
		}
		LaunchTask sTask = new LaunchTask();
		sTracker = new Thread(sTask);
		sTracker.start();


	}


	@Override
	public void onDestroy() {
		if (sTracker != null) {
			sTracker.interrupt();
		}
		super.onDestroy();
	}

	public class LaunchTask implements Runnable {
		@Override
		public void run() {
			// The loop runs ten times (i = 0, 10 … 90), each sleeping 200 ms, for 2000 ms in
			// total.
			for (int i = 0; i < 100; i += 10) {
				try {
					Thread.sleep(200);
				} catch (Exception e) {
					return;
				}
			}
			Intent launchIntent = null;
			if (sdkVersion >= Build.VERSION_CODES.N) {
				launchIntent = new Intent(SplashScreen.this, Launch_Activity.class);
				isInMultiWindowMode();
			} else {
				launchIntent = new Intent(SplashScreen.this, Launch_Activity.class);
			}
			startActivity(launchIntent);
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
			finish();
		}
	}
}
