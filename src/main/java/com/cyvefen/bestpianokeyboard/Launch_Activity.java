/*
 * Launcher menu for the piano app: each button records a target screen in pendingScreen and goes
 * through showInterstitialThenLaunch, which either calls d on the stored interstitial object or
 * starts the matching activity at once through launchPendingScreen. onCreate requests audio and
 * storage permissions, starts an ad loader that fills adPlaceholder, and begins an interstitial
 * load whose callback, LaunchStateHolder, stores the result in interstitialAd. Back presses never
 * leave directly: they open a RatingPrompt dialog whose choices finish the activity and record
 * answers in private shared preferences.
 */
package com.cyvefen.bestpianokeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ui.LaunchResetTask;

import c.b.b.a.a.AdRequest;
import c.b.b.a.a.c_2;
import c.b.b.a.a.l;
import c.b.b.a.e.a.fg;
import c.b.b.a.e.a.h1;
import c.b.b.a.e.a.i1;
import c.b.b.a.e.a.pt2;
import c.b.b.a.e.a.q;
import c.b.b.a.e.a.qs2;
import c.b.b.a.e.a.rt2;
import c.b.b.a.e.a.t1;
import c.b.b.a.e.a.tt2;
import c.b.b.a.e.a.u1;
import c.b.b.a.e.a.xs2;
import c.b.b.a.e.a.yc;

import com.cyvefen.bestpianokeyboard.mycreation.MyCreationActivity;

import java.io.IOException;
import java.util.Locale;

public class Launch_Activity extends AppCompatActivity {

	/**
	 * Cached so the multi-window checks can be gated, since isInMultiWindowMode exists only from
	 * API 24 (N).
	 */
	public final int sdkVersion = Build.VERSION.SDK_INT;

	public static class RatingPrompt {
		private static final String PREFS_NAME = "erd_rating";
		/** Пользователь выбрал, чтобы не напоминать ему */
		private static final String KEY_NEVER_REMINDER = "KEY_NEVER_REMINDER";
		/** Пользователь оценил приложение */
		private static final String KEY_WAS_RATED = "KEY_WAS_RATED";

		/**
		 * Must be an Activity: the button and cancel listeners cast it to Activity to finish it,
		 * so any other context throws ClassCastException on click.
		 */
		public final Context context;
		public final SharedPreferences prefs;
		/**
		 * Keeps the last created dialog so showDialog can tell whether one is already on screen.
		 */
		public Dialog dialog;

		/**
		 * Returns early while a dialog is visible, so repeated back presses do not stack dialogs;
		 * any failure while creating or showing is logged rather than thrown.
		 */
		public final void showDialog(Context context) {
			boolean isShowing = dialog != null && dialog.isShowing();
			if (isShowing) {
				return;
			}
			try {
				dialog = null;
				dialog = createDialog(context);
				dialog.show();
			} catch (Exception e) {
				Log.e(RatingPrompt.class.getSimpleName(), e.getMessage());
			}
		}

		public RatingPrompt(Context context) {

			this.context = context;
			this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		}

		/**
		 * "No thanks" stores KEY_NEVER_REMINDER and finishes the host, "remind me later" only
		 * finishes it, "rate now" opens the store page and stores KEY_WAS_RATED but leaves the
		 * host open, and cancelling the dialog finishes the host.
		 */
		public final Dialog createDialog(final Context context) {
			return new AlertDialog.Builder(context).setTitle(R.string.app_name)
					.setMessage(R.string.erd_message)
					.setNegativeButton(R.string.erd_no_thanks,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									prefs.edit()
											.putBoolean(KEY_NEVER_REMINDER, true)
											.apply();
									((Activity) RatingPrompt.this.context).finish();
								}
							})
					.setNeutralButton(R.string.erd_remind_me_later,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {

									((Activity) RatingPrompt.this.context).finish();
								}
							})
					.setPositiveButton(R.string.erd_rate_now,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {

									String packageName = RatingPrompt.this.context.getPackageName();

									// The details URL ends with the running app's package name, so
									// it follows whatever package the build installs under.
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
									// The store or browser opens in its own task, separate from
									// this activity's task.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									RatingPrompt.this.context.startActivity(intent);
									prefs.edit()
											.putBoolean(KEY_WAS_RATED, true)
											.apply();
								}
							})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override public void onCancel(DialogInterface dialog) {
							((Activity) RatingPrompt.this.context).finish();
						}
					})
					.create();
		}
	}

	@Override
	public void onBackPressed() {
		// super is never called, so back does not close the launcher directly; closing happens
		// only through the dialog choices.
		ratingPrompt.showDialog(ratingPrompt.context);
	}

	public RatingPrompt ratingPrompt;
	public String lang;
	public FrameLayout adPlaceholder;
	public c.b.b.a.a.x.a_2 interstitialAd;
	public c.b.b.a.a.z.b_2 nativeAd;
	/**
	 * Must be set before showInterstitialThenLaunch; launchPendingScreen ignores any value outside
	 * 1 to 5, including the default 0.
	 */
	public int pendingScreen; // 1=SinglePiano, 2=DoubleRows, 3=SinglePianoData, 4=DoubleRowsString, 5=Tabla

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Build.VERSION.SDK_INT>=23){
			// -1 is PERMISSION_DENIED; only RECORD_AUDIO is checked, but when it is missing all
			// three permissions are requested together.
			if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == -1){
				requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
			}
		}
		// The fullscreen flag is added before setContentView.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.launch_activity);

		try {
			// The exit code of the process is ignored; only I/O or interrupt failures are caught,
			// and they are only printed.
			Runtime.getRuntime().exec("/system/bin/ping -c 1 8.8.8.8").waitFor();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Two-letter language code of the default locale, such as "en"; it is only logged here.
		lang = Locale.getDefault()
				.getLanguage();
		Log.d("Lang", "Device Language: =" + lang);

		// selectedMode numbers differ from pendingScreen numbers: mode 2 leads to screen 3 and
		// mode 3 to screen 2, while 1 and 4 match.
		if (selectedMode == 1) {
			requestSinglePiano();
		} else if (selectedMode == 2) {
			requestSingleData();
		} else if (selectedMode == 3) {
			requestDoubleRows();
		} else if (selectedMode == 4) {
			requestDoubleRowsString();
		}

		// Looked up before the listeners are built, because the listener below hides this view.
		adPlaceholder = findViewById(R.id.fl_adplaceholder);

		// Native ad loader, set up and started by hand
		String nativeAdUnitId = getString(R.string.NativeAd);
		c.b.b.a.a.v.a_2.f(this, "context cannot be null");
		rt2 clientApi = tt2.a.c;
		yc adapterCreator = new yc();
		q adLoaderBuilder = (q) new pt2(clientApi, this, nativeAdUnitId, adapterCreator).d(this, false);
		c.b.b.a.a.z.b_2.c_2 nativeAdListener = new c.b.b.a.a.z.b_2.c_2() {};
		try {
			if (false) {
				throw (RemoteException) null;
			}
			adLoaderBuilder.H3(new fg(nativeAdListener));
		} catch (RemoteException e) {
			c.b.b.a.a.v.a_2.W2("Failed to add google native ad listener", e);
		}
		// View.GONE removes the placeholder from layout, so its space collapses instead of staying
		// blank.
		c_2 adListener = new c_2() {
			@Override
			public void c(l errorCode) {
				adPlaceholder.setVisibility(View.GONE);
			}
		};
		try {
			if (false) {
				throw (RemoteException) null;
			}
			adLoaderBuilder.j0(new qs2(adListener));
		} catch (RemoteException e) {
			c.b.b.a.a.v.a_2.W2("Failed to set AdListener.", e);
		}
		c.b.b.a.a.d adLoader;
		try {
			if (false) {
				throw (RemoteException) null;
			}
			// Either this line or the catch assigns adLoader, so the load call below always has a
			// loader to use.
			adLoader = new c.b.b.a.a.d(this, adLoaderBuilder.b(), xs2.a);
		} catch (RemoteException e) {
			c.b.b.a.a.v.a_2.J2("Failed to build AdLoader.", e);
			u1 fallbackLoader = new u1();
			adLoader = new c.b.b.a.a.d(this, new t1(fallbackLoader), xs2.a);
		}
		h1 nativeRequestBuilder = new h1();
		nativeRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
		i1 nativeRequest = new i1(nativeRequestBuilder);
		try {
			if (false) {
				throw (RemoteException) null;
			}
			adLoader.c_4.W(adLoader.a.a(adLoader.b, nativeRequest));
		} catch (RemoteException e) {
			c.b.b.a.a.v.a_2.J2("Failed to load ad.", e);
		}

		// The interstitial is requested with a default request, and LaunchStateHolder receives the
		// result.
		AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
		AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
		c.b.b.a.a.x.a_2.a(
				this,
				getString(R.string.InterstitialAd),
				interstitialRequest,
				new LaunchStateHolder());

		// Create the rating prompt bound to this activity
		ratingPrompt = new RatingPrompt(this);

	}

	/** The interstitial load callback. The ad it keeps opens the pending screen once dismissed. */
	public class LaunchStateHolder extends c.b.b.a.a.x.b_2 {
		/**
		 * Public reference to the enclosing activity, reachable from anything that receives this
		 * holder, including the LaunchResetTask created in b.
		 */
		public final Launch_Activity activity = Launch_Activity.this;

		@Override
		public void b(Object loaded) {
			// Storing the loaded object in interstitialAd makes later button presses call its d
			// method instead of launching the screen directly.
			c.b.b.a.a.x.a_2 ad = (c.b.b.a.a.x.a_2) loaded;
			interstitialAd = ad;
			ad.b(new LaunchResetTask(this));
		}
	}

	/**
	 * These lifecycle overrides only delegate to the superclass.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Opens the store page for a fixed package id; if no activity handles the VIEW intent, a long
	 * toast is shown instead of a crash.
	 */
	public void onclickrate(View v) {
		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.pianoapp");

		Intent rateapp_intent = new Intent(Intent.ACTION_VIEW, uri);

		try {
			startActivity(rateapp_intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(),
					" unable to find market app", Toast.LENGTH_LONG).show();
		}

	}

	public void onclickrecording(View v) {

		startActivity(new Intent(getApplicationContext(),
				MyCreationActivity.class));


	}

	public void onclickrecordingtabla(View v) {
		startActivity(new Intent(getApplicationContext(), Tabla_Records_Activity.class));
	}


	public void onclickshare(View v) {
		String appName = "Perfect Piano Keyboard";
		String appUrl = "https://play.google.com/store/apps/details?id=com.example.pianoapp";

		// The shared text has no space after the comma, e.g. "Hey! Check Out Perfect Piano
		// Keyboard,<url>".
		String shareBody = "Hey! Check Out " + appName + "," + appUrl;
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(sendIntent);
	}


	/**
	 * The selection handlers store selectedMode and then request the mapped screen through the ad
	 * path.
	 */
	public void select1RowVar(View v) {
		selectedMode = 2;
		requestSingleData();
	}

	public void select2Rows(View v) {
		selectedMode = 3;
		requestDoubleRows();
	}


	public void select2RowsVar(View v) {
		selectedMode = 4;
		requestDoubleRowsString();
	}


	public void signlepiano(View v) {
		selectedMode = 1;
		requestSinglePiano();
	}

	/**
	 * Screens 1 to 4 start their activity and finish this one, so back does not return here;
	 * screen 5 starts the tabla activity without finishing, so the launcher stays on the back
	 * stack.
	 */
	public final void launchPendingScreen() {
		Intent i = null;
		if (pendingScreen == 1) {
			if (sdkVersion >= Build.VERSION_CODES.N) {
				i = new Intent(Launch_Activity.this, Single_Piano_Activity.class);
				// In multi-window mode the target gets FLAG_ACTIVITY_NEW_TASK and starts in a new
				// task.
				if (isInMultiWindowMode()) {
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
			} else {
				i = new Intent(Launch_Activity.this, Single_Piano_Activity.class);
			}
		} else if (pendingScreen == 2) {
			if (sdkVersion >= Build.VERSION_CODES.N) {
				i = new Intent(Launch_Activity.this, Piano_Double_Rows_Activity.class);
				if (isInMultiWindowMode()) {
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
			} else {
				i = new Intent(Launch_Activity.this, Piano_Double_Rows_Activity.class);
			}
		} else if (pendingScreen == 3) {
			if (sdkVersion >= Build.VERSION_CODES.N) {
				i = new Intent(Launch_Activity.this, Single_Piano_Data_Activity.class);
				if (isInMultiWindowMode()) {
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
			} else {
				i = new Intent(Launch_Activity.this, Single_Piano_Data_Activity.class);
			}
		} else if (pendingScreen == 4) {
			if (sdkVersion >= Build.VERSION_CODES.N) {
				i = new Intent(Launch_Activity.this, Piano_Double_Rows_String_Activity.class);
				if (isInMultiWindowMode()) {
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
			} else {
				i = new Intent(Launch_Activity.this, Piano_Double_Rows_String_Activity.class);
			}
		} else if (pendingScreen == 5) {
			startActivity(new Intent(getApplicationContext(), Tabla_Activity.class));
			return;
		} else {
			return;
		}
		startActivity(i);
		finish();
	}

	/**
	 * Unlike the piano handlers, this leaves selectedMode unchanged.
	 */
	public void tablaplay(View v) {
		pendingScreen = 5;
		showInterstitialThenLaunch();
	}

	/**
	 * With no stored interstitial, for example before its load callback has run, the pending
	 * screen opens at once.
	 */
	public final void showInterstitialThenLaunch() {
		if (interstitialAd != null) {
			interstitialAd.d(this);
		} else {
			launchPendingScreen();
		}
	}

	@SuppressLint("WrongConstant")
	public void requestSinglePiano() {
		pendingScreen = 1;
		showInterstitialThenLaunch();
	}

	@SuppressLint("WrongConstant")
	public void requestDoubleRows() {
		pendingScreen = 2;
		showInterstitialThenLaunch();
	}

	@SuppressLint("WrongConstant")
	public void requestDoubleRowsString() {
		pendingScreen = 4;
		showInterstitialThenLaunch();
	}

	@SuppressLint("WrongConstant")
	public void requestSingleData() {
		pendingScreen = 3;
		showInterstitialThenLaunch();
	}

	/**
	 * Last mode picked by a selection button, from 1 to 4.
	 */
	public int selectedMode;
}
