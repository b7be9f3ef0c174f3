/*
 * Shows an instrument picker whose buttons and popup menus write an instrument name and an integer
 * flag into either a primary or a secondary slot, chosen by playerMode. onCreate reads the slots,
 * the mode and the extra flag from the application object (cast to Constant), fills an empty slot
 * with a default, writes the values back, and then loads an adaptive banner once the ad container
 * is laid out. The popup builders read unlock states from the "myPref" SharedPreferences to decide
 * which menu resource to inflate, and the inner listeners map the tapped item id to an instrument
 * name. Tapping one of the three locked organs runs unlockInstrumentIfNeeded, which marks that
 * organ unlocked in preferences and reloads the cached states. launchPreviousActivity maps the
 * application's previous-screen code to the activity it starts.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import core.app.helper.util.AppUtils;

import c.b.b.a.a.AdRequest;
import c.b.b.a.a.AdSize;
import c.b.b.a.a.AdView;

import java.io.IOException;

public class Activity_Select_Instruments extends AppCompatActivity {

    /**
     * Zero serves two roles here: the lower bound and default for instrumentIndex, and the default
     * of every unlock key read from preferences, where 0 means locked.
     */
    public static final int DEFAULT_INDEX = 0;
    public FrameLayout adContainer;
    public AdView adView;
    /**
     * Code read from the application object in launchPreviousActivity; only the values 1 to 4
     * start an activity.
     */
    public int previousActivity;
    /**
     * 1 routes every selection into the primary slot; any other value routes it into the secondary
     * slot.
     */
    public int playerMode;
    public int instrumentIndex = DEFAULT_INDEX;
    /**
     * Cached unlock states, 0 or 1, read from SharedPreferences by loadUnlockStates; the menu
     * builders compare them against exactly 0 and 1.
     */
    public int epFunkUnlocked = 0;
    public int epSparkleUnlocked = 0;
    public int midiGrandUnlocked = 0;
    public int jazzOrgan2Unlocked = 0;
    public int rockOrganUnlocked = 0;
    public int danceOrganUnlocked = 0;
    /**
     * Exit code of the last ping process started by hasInternetConnection; 0 means a reply
     * arrived.
     */
    public int pingResult;
    /**
     * Captured once per instance and compared against 24 before the multi-window query in
     * launchPreviousActivity.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public boolean extraFlag;
    /**
     * Instrument name for player mode 1; unlockInstrumentIfNeeded also reads this field to learn
     * which organ to unlock.
     */
    public String primaryInstrument;
    /**
     * Per-instrument 0 or 1 value that each selection stores next to the name in the same slot.
     */
    public int primaryFlag;
    public String secondaryInstrument;
    public int secondaryFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.instrumentsdialog);
        // The cast requires the application class to be Constant; any other application class
        // throws ClassCastException here.
        playerMode = ((Constant) this.getApplication()).playerMode;
        extraFlag = ((Constant) this.getApplication()).extraFlag;
        // Player mode 1 writes the primary slot, and any other mode writes the secondary slot.
        // Every selection method in this class follows the same split. The slots start with the
        // application object's choice, and a default fills only an empty one.
        primaryInstrument = ((Constant) this.getApplication()).primaryInstrument;
        primaryFlag = ((Constant) this.getApplication()).primaryFlag;
        secondaryInstrument = ((Constant) this.getApplication()).secondaryInstrument;
        secondaryFlag = ((Constant) this.getApplication()).secondaryFlag;
        // Only the slot for the current mode gets a default. For example, with playerMode 2 and a
        // null secondary slot, the slot becomes "strings" with flag 1, and a null primary slot
        // stays null.
        if (playerMode == 1 && primaryInstrument == null) {
            primaryInstrument = "grandpiano";
            primaryFlag = 1;
        } else if (playerMode != 1 && secondaryInstrument == null) {
            secondaryInstrument = "strings";
            secondaryFlag = 1;
        }
        // Writing back straight away means the application object holds the default even if the
        // user leaves without choosing anything.
        saveInstrumentFlags();
        syncAppSettings();
        // The index comes from the application object, not from preferences; only
        // loadInstrumentIndex syncs it with the stored "instru" value.
        instrumentIndex = ((Constant) this.getApplication()).instrumentIndex;
        // Fills the unlock caches before any menu is built.
        loadUnlockStates();
        adContainer = findViewById(R.id.ad_view_container);
        // Deferring with post lets the container be measured first, so getWidth returns its
        // laid-out width instead of 0.
        adContainer.post(() -> {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.BannerAd));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            DisplayMetrics displayMetrics = common.app.util.helpers.AppUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Despite its name, widthPixels holds the display density in pixels per dp, not a
            // width.
            float widthPixels = displayMetrics.density;
            float frameLayoutWidth = adContainer.getWidth();
            // If the container still reports 0 width, the full display width in pixels is used
            // instead.
            if (frameLayoutWidth == 0) {
                frameLayoutWidth = displayMetrics.widthPixels;
            }
            // Converts pixels to dp by dividing by density and truncating. For example, 1080 px at
            // density 2.625 gives 411.43, which becomes 411.
            int adWidth = (int) (frameLayoutWidth / widthPixels);
            // Adaptive banner size for the width the container spans
            AdSize adSize = AdSize.a(this, adWidth);
            // Set the adaptive ad size to the ad view.
            adView.setAdSize(adSize);
            // The request is built from a fresh builder with nothing added to it.
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
        });
    }

    @SuppressLint("RestrictedApi")
    public void getEPianoMenu(View v) {
        // The unlock states are reloaded on every call, so organs or pianos unlocked earlier on
        // this screen change the menu at once.
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, v);
        loadUnlockStates();
        // The same menu serves both "none unlocked" and "both unlocked"; exactly one unlocked
        // picks that variant. For example, funk=1 and sparkle=0 gives popup_epiano_funk.
        if ((epFunkUnlocked == 0 && epSparkleUnlocked == 0) || (epFunkUnlocked == 1 && epSparkleUnlocked == 1)) {
            inflater.inflate(R.menu.popup_epiano, menuBuilder);
        } else if (epFunkUnlocked == 1) {
            inflater.inflate(R.menu.popup_epiano_funk, menuBuilder);
        } else {
            inflater.inflate(R.menu.popup_epiano_sparkle, menuBuilder);
        }
        // Forces icons to show in the popup; setForceShowIcon is restricted AppCompat API, hence
        // the lint suppression on these builders.
        optionsMenu.setForceShowIcon(true);
        // The callback must be set before show so that item taps reach the listener.
        menuBuilder.setCallback(new EPianoMenuListener());
        optionsMenu.show();
    }

    @SuppressLint("RestrictedApi")
    public void getOrchestraMenu(View v) {
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.popup_orchestra, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, v);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new OrchestraMenuListener());
        optionsMenu.show();
    }

    @SuppressLint("RestrictedApi")
    public void getOrganMenu(View v) {
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, v);
        optionsMenu.setForceShowIcon(true);
        loadUnlockStates();
        // The three unlock flags are read as a (jazz2, rock, dance) triple. For example, (0,1,1)
        // picks popup_rockdance_organ and (1,1,0) picks popup_jazzrockorgan.
        int menuId = 0;
        if ((jazzOrgan2Unlocked == 0 && rockOrganUnlocked == 0 && danceOrganUnlocked == 0)
                || (jazzOrgan2Unlocked == 1 && rockOrganUnlocked == 1 && danceOrganUnlocked == 1)) {
            menuId = R.menu.popup_organ;
        } else if (jazzOrgan2Unlocked == 0 && rockOrganUnlocked == 0 && danceOrganUnlocked == 1) {
            menuId = R.menu.popup_dance_organ;
        } else if (jazzOrgan2Unlocked == 0 && rockOrganUnlocked == 1 && danceOrganUnlocked == 1) {
            menuId =  R.menu.popup_rockdance_organ;
        } else if (jazzOrgan2Unlocked == 1 && rockOrganUnlocked == 1 && danceOrganUnlocked == 0) {
            menuId = R.menu.popup_jazzrockorgan;
        } else {
            // Combinations not listed above get the plain organ menu. Only jazz-organ-2-alone has
            // its own resource.
            menuId = jazzOrgan2Unlocked == 1 && rockOrganUnlocked == 0 && danceOrganUnlocked == 0
                    ? R.menu.popup_jazz_organ2 : R.menu.popup_organ;
            menuBuilder.setCallback(new OrganMenuListener());
            optionsMenu.show();
        }
        inflater.inflate(menuId, menuBuilder);
        menuBuilder.setCallback(new OrganMenuListener());
        optionsMenu.show();
    }

    @SuppressLint("RestrictedApi")
    public void getPianoMenu(View v) {
        // The piano popup always inflates the same resource whatever the unlock states are.
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        loadUnlockStates();
        inflater.inflate(R.menu.popup_piano, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, v);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new PianoMenuListener());
        optionsMenu.show();
    }

    @SuppressLint("RestrictedApi")
    public void getStringsMenu(View v) {
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.popup_strings, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, v);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new StringsMenuListener());
        optionsMenu.show();
    }

    @SuppressLint("RestrictedApi")
    public void getViolinMenu(View v) {
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.popup_violin, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, v);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new ViolinMenuListener());
        optionsMenu.show();
    }

    /**
     * Starts the screen matching the application's previous code and finishes this one; for any
     * code other than 1 to 4, nothing starts and this activity stays open.
     */
    public void launchPreviousActivity() {
        previousActivity = ((Constant) this.getApplication()).previous;
        Log.d("PREVIOUS", "Previous Activity: " + previousActivity);
        if (previousActivity == 1) {
            Intent singlePianoActivity;
            // isInMultiWindowMode exists only from API 24, so the check on sdkVersion guards that
            // call.
            if (sdkVersion >= 24) {
                singlePianoActivity = new Intent(this, Single_Piano_Activity.class);
                if (isInMultiWindowMode()) {
                    // In multi-window mode the player starts with FLAG_ACTIVITY_NEW_TASK, which
                    // setFlags applies as the intent's only flag.
                    singlePianoActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                startActivity(singlePianoActivity);
                finish();
            } else {
                singlePianoActivity = new Intent(this, Single_Piano_Activity.class);
                startActivity(singlePianoActivity);
                finish();
            }
            // Called after startActivity and finish so the slide animation applies to this
            // transition.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (previousActivity == 2) {
            // Code 2 builds the same intent in both branches and never adds the multi-window flag.
            Intent singlePianoActivityData;
            if (sdkVersion >= 24) {
                singlePianoActivityData = new Intent(this, Single_Piano_Data_Activity.class);
            } else {
                singlePianoActivityData = new Intent(this, Single_Piano_Data_Activity.class);
            }
            startActivity(singlePianoActivityData);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (previousActivity == 3) {
            Intent singlePianoDoubleRowsActivity;
            if (sdkVersion >= 24) {
                singlePianoDoubleRowsActivity = new Intent(this, Piano_Double_Rows_Activity.class);
                if (isInMultiWindowMode()) {
                    singlePianoDoubleRowsActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else {
                singlePianoDoubleRowsActivity = new Intent(this, Piano_Double_Rows_Activity.class);
            }
            startActivity(singlePianoDoubleRowsActivity);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (previousActivity == 4) {
            Intent singlePianoDoubleStringsActivity;
            if (sdkVersion >= 24) {
                singlePianoDoubleStringsActivity = new Intent(this, Piano_Double_Rows_String_Activity.class);
                if (isInMultiWindowMode()) {
                    singlePianoDoubleStringsActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else {
                singlePianoDoubleStringsActivity = new Intent(this, Piano_Double_Rows_String_Activity.class);
            }
            startActivity(singlePianoDoubleStringsActivity);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Copies only the flag of the active slot into the application object; the other slot's flag
     * there is left as it was.
     */
    public void saveInstrumentFlags() {
        if (playerMode == 1) {
            ((Constant) this.getApplication()).primaryFlag = primaryFlag;
        } else {
            ((Constant) this.getApplication()).secondaryFlag = secondaryFlag;
        }
    }

    /**
     * Reads "instru" from the "myPref" preferences, clamps negatives up to 0, stores the result
     * back, and mirrors it into the application object. For example, a stored value of -3 becomes
     * 0 in all three places.
     */
    public void loadInstrumentIndex() {
        SharedPreferences prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        instrumentIndex = prefs.getInt("instru", DEFAULT_INDEX);
        instrumentIndex -= 0;
        if (instrumentIndex < DEFAULT_INDEX) {
            instrumentIndex = DEFAULT_INDEX;
        }
        // The write-back runs even when nothing changed; apply updates the in-memory preferences
        // at once and writes to disk asynchronously.
        editor.putInt("instru", instrumentIndex);
        editor.apply();
        ((Constant) this.getApplication()).instrumentIndex = instrumentIndex;
    }

    /**
     * Copies the mode, the extra flag and the active slot's instrument name into the application
     * object; the flags are handled separately by saveInstrumentFlags.
     */
    public void syncAppSettings() {
        ((Constant) this.getApplication()).extraFlag = extraFlag;
        ((Constant) this.getApplication()).playerMode = playerMode;
        // The test uses the playerMode written just above, so it matches this activity's mode.
        if (((Constant) this.getApplication()).playerMode == 1) {
            ((Constant) this.getApplication()).primaryInstrument = primaryInstrument;
        } else {
            ((Constant) this.getApplication()).secondaryInstrument = secondaryInstrument;
        }
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted runnable in onCreate has run, so every lifecycle hook
        // checks for null first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Every play* method records its instrument in the slot chosen by playerMode, together with a
     * fixed flag (1 here), and then returns to the previous screen (AppUtils.restartActivity).
     */
    public void playAccordion(View v) {
        // Selection lives in this activity's fields; the copy into the application object by
        // syncAppSettings happens only in onCreate.
        if (playerMode == 1) {
            primaryInstrument = "accordion";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "accordion";
            secondaryFlag = 1;
        }
        // Passes this activity to the helper; every play method and menu selection ends with the
        // same call after setting its slot.
        AppUtils.restartActivity(this);
    }

    public void playArcBass(View v) {
        if (playerMode == 1) {
            primaryInstrument = "arcbass";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "arcbass";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playBandoneon(View v) {
        if (playerMode == 1) {
            primaryInstrument = "bandoneon";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "bandoneon";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playBrass(View v) {
        if (playerMode == 1) {
            primaryInstrument = "brass";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "brass";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playCello(View v) {
        if (playerMode == 1) {
            primaryInstrument = "cello";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "cello";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playChoirAah(View v) {
        if (playerMode == 1) {
            primaryInstrument = "choirahh";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "choirahh";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playChoirOoh(View v) {
        if (playerMode == 1) {
            primaryInstrument = "choirooh";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "choirooh";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playCleanGuitar(View v) {
        if (playerMode == 1) {
            primaryInstrument = "cleanguitar";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "cleanguitar";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playCrunchGuitar(View v) {
        if (playerMode == 1) {
            primaryInstrument = "crunchguitar";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "crunchguitar";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playDrums(View v) {
        if (playerMode == 1) {
            primaryInstrument = "drums";
            // Drums stores flag 0. Each play method hard-codes its own 0 or 1 rather than sharing
            // one value.
            primaryFlag = 0;
        } else {
            secondaryInstrument = "drums";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playElBass(View v) {
        if (playerMode == 1) {
            primaryInstrument = "electricbass";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "electricbass";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playFlute(View v) {
        if (playerMode == 1) {
            primaryInstrument = "flute";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "flute";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playFolkGuitar(View v) {
        if (playerMode == 1) {
            primaryInstrument = "folkguitar";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "folkguitar";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playHarp(View v) {
        if (playerMode == 1) {
            primaryInstrument = "harp";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "harp";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playMusicBox(View v) {
        if (playerMode == 1) {
            primaryInstrument = "musicbox";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "musicbox";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playNylonGuitar(View v) {
        if (playerMode == 1) {
            primaryInstrument = "nylonguitar";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "nylonguitar";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playPickTremAGuitar(View v) {
        if (playerMode == 1) {
            primaryInstrument = "tremologuitar";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "tremologuitar";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playPizzicato(View v) {
        if (playerMode == 1) {
            primaryInstrument = "pizzicato";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "pizzicato";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playSitar(View v) {
        if (playerMode == 1) {
            primaryInstrument = "sitar";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "sitar";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playSteelDrum(View v) {
        if (playerMode == 1) {
            primaryInstrument = "steeldrums";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "steeldrums";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playSynthBrass(View v) {
        if (playerMode == 1) {
            primaryInstrument = "synthbrass";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "synthbrass";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playSynthSaw(View v) {
        if (playerMode == 1) {
            primaryInstrument = "synthsaw";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "synthsaw";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playTenorSax1(View v) {
        if (playerMode == 1) {
            primaryInstrument = "tenorsax";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "tenorsax";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playTenorSax2(View v) {
        if (playerMode == 1) {
            primaryInstrument = "tenorsaxduet";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "tenorsaxduet";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playTrumpet(View v) {
        if (playerMode == 1) {
            primaryInstrument = "trumpet";
            primaryFlag = 1;
        } else {
            secondaryInstrument = "trumpet";
            secondaryFlag = 1;
        }
        AppUtils.restartActivity(this);
    }

    public void playVibraphone(View v) {
        if (playerMode == 1) {
            primaryInstrument = "vibraphone";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "vibraphone";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    public void playXylophone(View v) {
        if (playerMode == 1) {
            primaryInstrument = "xylophone";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "xylophone";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
    }

    /**
     * Takes no View parameter, so a layout onClick attribute cannot call it; PianoMenuListener
     * calls it for two item ids.
     */
    public void selectWarmPiano() {
        if (playerMode == 1) {
            primaryInstrument = "warmpiano";
            primaryFlag = 0;
        } else {
            secondaryInstrument = "warmpiano";
            secondaryFlag = 0;
        }
        AppUtils.restartActivity(this);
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
     * Precondition: primaryInstrument must be non-null, because equals is called on it. For
     * "rockorgan" with a stored rockorganstat of 0, the method stores 1, reloads the index and the
     * unlock caches, and rockOrganUnlocked ends up as 1.
     */
    public void unlockInstrumentIfNeeded() {
        SharedPreferences prefs = this.getSharedPreferences("myPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String unlockStat;
        if (primaryInstrument.equals("epianofunk")) {
            unlockStat = "epfunkstat";
            epFunkUnlocked = prefs.getInt(unlockStat, DEFAULT_INDEX);
            // An organ that is already unlocked returns early and skips the reloads at the end.
            if (epFunkUnlocked != DEFAULT_INDEX) {
                return;
            } else {
                // apply updates the in-memory preferences immediately, so the loadUnlockStates
                // call that follows already reads 1.
                editor.putInt(unlockStat, 1);
                editor.apply();
            }
        } else if (primaryInstrument.equals("epianosparkle")) {
            unlockStat = "epsparklestat";
            epSparkleUnlocked = prefs.getInt(unlockStat, DEFAULT_INDEX);
            if (epSparkleUnlocked != DEFAULT_INDEX) {
                return;
            } else {
                editor.putInt(unlockStat, 1);
                editor.apply();
            }
        } else if (primaryInstrument.equals("midigrand")) {
            unlockStat = "midigrandstat";
            epSparkleUnlocked = prefs.getInt(unlockStat, DEFAULT_INDEX);
            if (epSparkleUnlocked != DEFAULT_INDEX) {
                return;
            } else {
                editor.putInt(unlockStat, 1);
                editor.apply();
            }
        } else if (primaryInstrument.equals("jazzorgan2")) {
            unlockStat = "jazzorgan2stat";
            jazzOrgan2Unlocked = prefs.getInt(unlockStat, DEFAULT_INDEX);
            if (jazzOrgan2Unlocked != DEFAULT_INDEX) {
                return;
            } else {
                editor.putInt(unlockStat, 1);
                editor.apply();
            }
        } else if (primaryInstrument.equals("rockorgan")) {
            unlockStat = "rockorganstat";
            rockOrganUnlocked = prefs.getInt(unlockStat, DEFAULT_INDEX);
            if (rockOrganUnlocked != DEFAULT_INDEX) {
                return;
            } else {
                editor.putInt(unlockStat, 1);
                editor.apply();
                Log.d("ROCKORGAN", "ROCKORGAN unlocked");
                // In the rock and dance branches, the index and unlock states are reloaded here
                // and again after the if chain.
                loadInstrumentIndex();
                loadUnlockStates();
            }
        } else if (primaryInstrument.equals("danceorgan")) {
            unlockStat = "danceorganstat";
            danceOrganUnlocked = prefs.getInt(unlockStat, DEFAULT_INDEX);
            if (danceOrganUnlocked != DEFAULT_INDEX) {
                return;
            } else {
                editor.putInt(unlockStat, 1);
                editor.apply();
                Log.d("ROCKORGAN", "ROCKORGAN unlocked");
                loadInstrumentIndex();
                loadUnlockStates();
            }
        } else {
            // Names without an unlock key return without touching preferences or the cached
            // states.
            return;
        }
        // Refreshes the index and every unlock cache from preferences after a new unlock has been
        // stored.
        loadInstrumentIndex();
        loadUnlockStates();
    }

    /**
     * Reads all six unlock keys; a key that was never written yields 0, meaning locked.
     */
    public void loadUnlockStates() {
        SharedPreferences prefs = this.getSharedPreferences("myPref", MODE_PRIVATE);
        epFunkUnlocked = prefs.getInt("epfunkstat", DEFAULT_INDEX);
        epSparkleUnlocked = prefs.getInt("epsparklestat", DEFAULT_INDEX);
        midiGrandUnlocked = prefs.getInt("midigrandstat", DEFAULT_INDEX);
        jazzOrgan2Unlocked = prefs.getInt("jazzorgan2stat", DEFAULT_INDEX);
        rockOrganUnlocked = prefs.getInt("rockorganstat", DEFAULT_INDEX);
        danceOrganUnlocked = prefs.getInt("danceorganstat", DEFAULT_INDEX);
    }

    // Pings a public DNS server once; true when it answers.
    public boolean hasInternetConnection() {
        boolean hasInternet = false;
        try {
            // waitFor blocks the calling thread until the ping process exits and returns its exit
            // code; only exit code 0 counts as connected.
            pingResult = Runtime.getRuntime().exec("/system/bin/ping -c 1 8.8.8.8").waitFor();
            if (pingResult == 0) {
                hasInternet = true;
            }
        } catch (IOException | InterruptedException e) {
            // A failure to start or wait for the process leaves hasInternet false.
            e.printStackTrace();
        }
        return hasInternet;
    }

    /**
     * Each menu listener maps item ids to instrument names and returns to the previous screen.
     * Unknown ids return false, which leaves the event unhandled.
     */
    public class ViolinMenuListener implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
            // The ping runs synchronously before the switch, so the selection is delayed until the
            // ping process exits or fails.
            hasInternetConnection();
            switch (item.getItemId()) {
                case R.id.violin: {
                    if (playerMode == 1) {
                        primaryInstrument = "violin";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "violin";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                // Each case writes only the slot chosen by playerMode and leaves the other slot
                // unchanged.
                case R.id.violin_quartet: {
                    if (playerMode == 1) {
                        primaryInstrument = "violinquartet";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "violinquartet";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.violin_solo: {
                    if (playerMode == 1) {
                        primaryInstrument = "violinsolo";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "violinsolo";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                default:
                    // Returning false tells MenuBuilder the item was not handled here.
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {

        }
    }

    public class StringsMenuListener implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
            hasInternetConnection();
            switch (item.getItemId()) {
                case R.id.strings: {
                    if (playerMode == 1) {
                        primaryInstrument = "strings";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "strings";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                // The menu label and the stored name differ: item strings_allegro stores
                // "allegrostrings".
                case R.id.strings_allegro: {
                    if (playerMode == 1) {
                        primaryInstrument = "allegrostrings";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "allegrostrings";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.strings_synth: {
                    if (playerMode == 1) {
                        primaryInstrument = "synthstrings";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "synthstrings";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.strings_tremolo: {
                    if (playerMode == 1) {
                        primaryInstrument = "tremolostrings";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "tremolostrings";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {

        }
    }

    public class EPianoMenuListener implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
            hasInternetConnection();
            switch (item.getItemId()) {
                // Every electric-piano variant in this listener stores flag 0.
                case R.id.ep_galaxy: {
                    if (playerMode == 1) {
                        primaryInstrument = "epianogalaxy";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "epianogalaxy";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.ep_jazzchorus: {
                    if (playerMode == 1) {
                        primaryInstrument = "epianojazzchorus";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "epianojazzchorus";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.ep_phase: {
                    if (playerMode == 1) {
                        primaryInstrument = "epianophase";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "epianophase";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.ep_vintage: {
                    if (playerMode == 1) {
                        primaryInstrument = "epianovintage";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "epianovintage";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.epiano: {
                    primaryInstrument = "epiano";
                    if (playerMode == 1) {
                        primaryInstrument = "epiano";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "epiano";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {

        }
    }

    public class PianoMenuListener implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
            hasInternetConnection();
            switch (item.getItemId()) {
                // Every piano item stores flag 0, including grand piano, whereas onCreate's
                // default grand piano uses flag 1.
                case R.id.bright_piano: {
                    if (playerMode == 1) {
                        primaryInstrument = "brightpiano";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "brightpiano";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.grand_piano: {
                    if (playerMode == 1) {
                        primaryInstrument = "grandpiano";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "grandpiano";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.honkytonk_piano: {
                    if (playerMode == 1) {
                        primaryInstrument = "honkytonkpiano";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "honkytonkpiano";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                // Both ids fall through to selectWarmPiano, so each stores "warmpiano" with flag 0
                // and restarts.
                case R.id.midi_grand:
                case R.id.warm_grand: {
                    selectWarmPiano();
                    return true;
                }
                case R.id.octave1_piano: {
                    if (playerMode == 1) {
                        primaryInstrument = "octavepiano";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "octavepiano";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {

        }
    }

    @SuppressLint("RestrictedApi")
    public class OrchestraMenuListener implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
            hasInternetConnection();
            switch (item.getItemId()) {
                case R.id.hit_orchestra: {
                    if (playerMode == 1) {
                        primaryInstrument = "hitorchestra";
                        primaryFlag = 0;
                    } else {
                        secondaryInstrument = "hitorchestra";
                        secondaryFlag = 0;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                // Unlike hit orchestra, which stores flag 0, the horn and oboe store flag 1.
                case R.id.orchestra_horn: {
                    if (playerMode == 1) {
                        primaryInstrument = "orchestrahorn";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "orchestrahorn";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.orchestra_oboe: {
                    if (playerMode == 1) {
                        primaryInstrument = "orchestraoboe";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "orchestraoboe";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {

        }
    }

    public class OrganMenuListener implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
            hasInternetConnection();
            switch (item.getItemId()) {
                // Church organ, jazz organ 1 and rotary organ have no unlock check and are always
                // selectable.
                case R.id.church_organ: {
                    if (playerMode == 1) {
                        primaryInstrument = "churchorgan";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "churchorgan";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.jazz_organ1: {
                    if (playerMode == 1) {
                        primaryInstrument = "jazzorgan1";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "jazzorgan1";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                case R.id.rock_organ: {
                    // Locked organs are not selected on this tap. Instead, the tapped organ is
                    // named in primaryInstrument, which unlockInstrumentIfNeeded reads.
                    if (rockOrganUnlocked == 1) {
                        if (playerMode == 1) {
                            primaryInstrument = "rockorgan";
                            primaryFlag = 1;
                        } else {
                            secondaryInstrument = "rockorgan";
                            secondaryFlag = 1;
                        }
                        AppUtils.restartActivity(Activity_Select_Instruments.this);
                    } else if (instrumentIndex >= 0) {
                        // primaryInstrument is set regardless of playerMode, because
                        // unlockInstrumentIfNeeded reads only that field to decide which key to
                        // set.
                        primaryInstrument = "rockorgan";
                        // No restart follows the unlock. After it, rockOrganUnlocked reads 1,
                        // reloaded inside unlockInstrumentIfNeeded, so the next tap on this item
                        // selects it.
                        unlockInstrumentIfNeeded();
                    }
                    return true;
                }
                case R.id.jazz_organ2: {
                    // Works like rock organ: select if jazzorgan2stat is 1, otherwise store the
                    // unlock and wait for a further tap.
                    if (jazzOrgan2Unlocked == 1) {
                        if (playerMode == 1) {
                            primaryInstrument = "jazzorgan2";
                            primaryFlag = 1;
                        } else {
                            secondaryInstrument = "jazzorgan2";
                            secondaryFlag = 1;
                        }
                        AppUtils.restartActivity(Activity_Select_Instruments.this);
                    } else if (instrumentIndex >= 0) {
                        primaryInstrument = "jazzorgan2";
                        unlockInstrumentIfNeeded();
                    }
                    return true;
                }
                case R.id.dance_organ: {
                    // Works like rock organ: select if danceorganstat is 1, otherwise unlock it
                    // through unlockInstrumentIfNeeded.
                    if (danceOrganUnlocked == 1) {
                        if (playerMode == 1) {
                            primaryInstrument = "danceorgan";
                            primaryFlag = 1;
                        } else {
                            secondaryInstrument = "danceorgan";
                            secondaryFlag = 1;
                        }
                        AppUtils.restartActivity(Activity_Select_Instruments.this);
                    } else if (instrumentIndex >= 0) {
                        primaryInstrument = "danceorgan";
                        unlockInstrumentIfNeeded();
                    }
                    return true;
                }
                // The rotary organ has no unlock key and is selected directly with flag 1.
                case R.id.rotary_organ: {
                    if (playerMode == 1) {
                        primaryInstrument = "rotaryorgan";
                        primaryFlag = 1;
                    } else {
                        secondaryInstrument = "rotaryorgan";
                        secondaryFlag = 1;
                    }
                    AppUtils.restartActivity(Activity_Select_Instruments.this);
                    return true;
                }
                default:
                    return false;
            }
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder) {

        }
    }
}
