/*
 * Plays one audio file named by the caller while a two-image slideshow and a banner ad run, and
 * offers buttons that hand the file to other apps. onCreate reads the path from the intent,
 * prepares the single MediaPlayer synchronously, and wires the seekbar, toolbar, ad and share
 * buttons; the lifecycle methods then pause, start, reset and release that same player. Two
 * Handler chains drive the screen: one swaps the image every 500 ms, the other (updateProgress)
 * moves the seekbar every second while audio plays, and onDestroy cancels both. Three of the four
 * share buttons run a media scan of the path and send ACTION_SEND from the scan callback; the
 * three that target one package open a store page instead when that package has no launch intent.
 */
package com.cyvefen.bestpianokeyboard.mycreation;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.app.util.helpers.AppUtils;
import c.b.b.a.a.AdRequest;
import c.b.b.a.a.AdSize;
import c.b.b.a.a.AdView;

import com.cyvefen.bestpianokeyboard.R;

import java.io.File;
import java.io.IOException;

public class PlayerActivity extends AppCompatActivity {

    public static final int startIndex = 0;

    public FrameLayout adContainer;
    public AdView adView;

    public ImageView whatsAppButton, facebookButton, instagramButton, moreVideoButton, slideshowImage;
    /**
     * Slideshow frames. The image runnable walks this array by index and wraps to 0 past the last
     * entry, so with two ids the picture alternates rock1, rock2, rock1 and so on.
     */
    public int[] rockImageIds = new int[]{R.mipmap.rock1, R.mipmap.rock2};
    public SeekBar seekbar;
    /**
     * The same string serves as display text, as a Uri for playback and for one share button, and
     * as a File path for the scanned shares.
     */
    public String songPath;
    public TextView songTxt;
    /**
     * Drives the updateProgress chain. progressRunnable holds the one pending task so that
     * updateProgress and onDestroy can remove it by reference.
     */
    public Handler progressHandler;
    public Runnable progressRunnable;

    /**
     * Created along with the activity object, so every lifecycle callback works on this single
     * instance; onDestroy releases it and nothing here creates another.
     */
    public MediaPlayer mpPlayer = new MediaPlayer();

    /**
     * Carries only the slideshow runnable, which is why onDestroy can clear every message on it
     * without touching other work.
     */
    public Handler imageHandler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_player);
        this.progressHandler = new Handler();
        this.songTxt = findViewById(R.id.songTxt);
        // onCreate expects the SONG_KEY extra to hold the path string, since it is parsed and
        // displayed right away with no check.
        this.songPath = getIntent().getStringExtra("SONG_KEY");
        Uri songUri = Uri.parse(this.songPath);
        this.seekbar = findViewById(R.id.seekplay);
        this.facebookButton = findViewById(R.id.imgFacebook);
        this.instagramButton = findViewById(R.id.imgInstagram);
        this.whatsAppButton = findViewById(R.id.imgWhatsApp);
        this.moreVideoButton = findViewById(R.id.imgMoreVideo);
        this.songTxt.setText(this.songPath);

        // prepare() is synchronous, so on success the player is ready before onCreate returns; an
        // IOException is only logged and setup goes on with an unprepared player.
        try {
            this.mpPlayer.setDataSource(this, songUri);
            this.mpPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.slideshowImage = findViewById(R.id.imagi);

        // Cycles through the rock images every half second.
        this.imageHandler = new Handler();
        // The runnable reposts itself every 500 ms until onDestroy removes it, so the slideshow
        // runs for the life of the activity.
        this.imageHandler.postDelayed(new Runnable() {
            // Cursor into rockImageIds. It lives in the anonymous runnable instance, and that same
            // instance reposts itself, so the count carries over from tick to tick.
            public int imageIndex = 0;

            @Override
            public void run() {
                PlayerActivity.this.slideshowImage.setImageResource(PlayerActivity.this.rockImageIds[this.imageIndex]);
                this.imageIndex++;
                // With two ids the index goes 0 to 1, then 1 to 2; 2 is above length - 1 = 1, so
                // it resets to 0 before the next tick.
                if (this.imageIndex > PlayerActivity.this.rockImageIds.length - 1) {
                    this.imageIndex = 0;
                }
                PlayerActivity.this.imageHandler.postDelayed(this, 500);
            }
        }, 500);

        this.mpPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mpPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // getDuration is in milliseconds, the same unit as getCurrentPosition and seekTo,
                // so seekbar progress values are playback positions in ms.
                PlayerActivity.this.seekbar.setMax(mediaPlayer.getDuration());
                PlayerActivity.this.updateProgress();
                mediaPlayer.start();
            }
        });
        this.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress calls from updateProgress also reach this
                // listener with fromUser false, and without this check every tick would issue a
                // seek to the current position.
                if (fromUser) {
                    PlayerActivity.this.mpPlayer.seekTo(progress);
                }
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        // The toolbar must be installed as the support action bar before getSupportActionBar
        // returns it; setting the title to null afterwards leaves the bar with no default title
        // text.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // setElevation on the action bar is applied only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            actionBar.setElevation(25.0f);
        }
        this.adContainer = findViewById(R.id.ad_view_container);
        // Posting to the container queues the ad setup behind the pending layout pass, so the
        // container's width is normally known when this runs.
        this.adContainer.post(new Runnable() {
            @Override
            public void run() {
                PlayerActivity playerActivity = PlayerActivity.this;
                AdView adView = new AdView(playerActivity);
                playerActivity.adView = adView;
                adView.setAdUnitId(PlayerActivity.this.getString(R.string.BannerAd));
                // Clearing the container first keeps exactly one ad view in it.
                PlayerActivity.this.adContainer.removeAllViews();
                PlayerActivity.this.adContainer.addView(PlayerActivity.this.adView);
                DisplayMetrics metrics = AppUtils.getDisplayMetrics(PlayerActivity.this.getWindowManager().getDefaultDisplay());
                float density = metrics.density;
                // Example: a container 1080 px wide on a screen of density 2.75 gives 1080 / 2.75
                // = 392.7, and the int cast passes 392 dp as the width.
                float width = (float) PlayerActivity.this.adContainer.getWidth();
                // Falls back to the screen width while the container is not laid out yet.
                AdSize adSize = AdSize.a(PlayerActivity.this, (int) ((width == 0.0f ? (float) metrics.widthPixels : width) / density));
                AdView sizedView = PlayerActivity.this.adView;
                sizedView.setAdSize(adSize);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdView loadingView = PlayerActivity.this.adView;
                AdRequest request = new AdRequest(requestBuilder);
                loadingView.loadAd(request);
            }
        });
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // A launch intent stands in as the test for whether the target package is
                // installed; without one the else branch opens its store listing.
                if (PlayerActivity.this.getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
                    try {
                        // The intent is built only inside the scan callback, so sending waits
                        // until the media scanner has finished with songPath.
                        MediaScannerConnection.scanFile(PlayerActivity.this.getApplicationContext(), new String[]{PlayerActivity.this.songPath}, null, new MediaScannerConnection.OnScanCompletedListener() {

                            @Override
                            @SuppressLint("WrongConstant")
                            public void onScanCompleted(String path, Uri uri) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("audio/*");
                                intent.setPackage("com.facebook.katana");
                                // Uri.fromFile treats songPath as a plain file-system path here,
                                // whereas playback parsed the same string with Uri.parse.
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PlayerActivity.this.songPath)));
                                // FLAG_ACTIVITY_NEW_DOCUMENT opens the target activity as its own
                                // entry in the recents list.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                PlayerActivity.this.startActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        try {
                            // The market: scheme needs a
                            // store app, and when none is present the ActivityNotFoundException is
                            // only logged.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("market://details?id=com.facebook.katana"));
                            PlayerActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                        }
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        });
        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                if (PlayerActivity.this.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                    try {
                        // This branch sends at once, with no media scan, and passes songPath
                        // through Uri.parse as onCreate does for playback.
                        Uri songUri = Uri.parse(PlayerActivity.this.songPath);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("audio/*");
                        intent.putExtra(Intent.EXTRA_STREAM, songUri);
                        intent.setPackage("com.instagram.android");
                        PlayerActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        try {
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setData(Uri.parse("market://details?id=com.instagram.android"));
                            PlayerActivity.this.startActivity(intent2);
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                        }
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        });
        this.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                PackageManager packageManager = PlayerActivity.this.getPackageManager();
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.whatsapp");
                // The second package is tried only when the first has no launch intent; when
                // neither has one, the store fallback opens the first package's listing.
                Intent launchIntentForPackage2 = PlayerActivity.this.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
                if (launchIntentForPackage != null) {
                    try {
                        MediaScannerConnection.scanFile(PlayerActivity.this.getApplicationContext(), new String[]{PlayerActivity.this.songPath}, null, new MediaScannerConnection.OnScanCompletedListener() {

                            @Override
                            @SuppressLint("WrongConstant")
                            public void onScanCompleted(String path, Uri uri) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("audio/*");
                                intent.setPackage("com.whatsapp");
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PlayerActivity.this.songPath)));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                PlayerActivity.this.startActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (launchIntentForPackage2 != null) {
                    try {
                        MediaScannerConnection.scanFile(PlayerActivity.this.getApplicationContext(), new String[]{PlayerActivity.this.songPath}, null, new MediaScannerConnection.OnScanCompletedListener() {

                            @Override
                            @SuppressLint("WrongConstant")
                            public void onScanCompleted(String path, Uri uri) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("audio/*");
                                intent.setPackage("com.whatsapp.w4b");
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PlayerActivity.this.songPath)));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                PlayerActivity.this.startActivity(intent);
                            }
                        });
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        try {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("market://details?id=com.whatsapp"));
                            PlayerActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e3) {
                            e3.printStackTrace();
                        }
                    } catch (ActivityNotFoundException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        });
        this.moreVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MediaScannerConnection.scanFile(PlayerActivity.this.getApplicationContext(), new String[]{PlayerActivity.this.songPath}, null, new MediaScannerConnection.OnScanCompletedListener() {

                        @Override
                        @SuppressLint("WrongConstant")
                        public void onScanCompleted(String path, Uri uri) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("audio/*");
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PlayerActivity.this.songPath)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            PlayerActivity.this.startActivity(Intent.createChooser(intent, "Share Video"));
                        }
                    });
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_main items show in the toolbar; their clicks
        // arrive in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy; it is null if the posted ad setup never
        // ran.
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            currentAdView.destroy();
        }
        super.onDestroy();
        // stop and release free the player; any call on mpPlayer after this point is invalid,
        // including the getCurrentPosition that updateProgress makes.
        this.mpPlayer.stop();
        this.mpPlayer.release();
        // Removing the callbacks after release is still in time, because Handler runnables run on
        // this same main thread and cannot fire between these lines.
        this.progressHandler.removeCallbacks(this.progressRunnable);
        // Passing null removes every callback and message, which is the only way to cancel the
        // slideshow runnable, since no reference to it was kept.
        this.imageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar's up arrow enabled through
        // setDisplayHomeAsUpEnabled(true).
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                // Both the up arrow and the system back key end in onBackPressed, so up closes
                // this screen.
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // Builds a plain-text share of a fixed message and the app's store address, sent without a
        // chooser.
        if (menuItem.getItemId() == R.id.share_app) {
            String shareText = AppUtils.concat("Hey! Check Out Perfect Piano Keyboard,", "https://play.google.com/store/apps/details?id=com.cyvefen.bestpianokeyboard");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(intent);
        } else {
            if (menuItem.getItemId() == R.id.moreapp) {
                // Opens the developer's store page; with no app able to view the link, a Toast
                // reports it.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            } else if (menuItem.getItemId() == R.id.rate_us) {
                Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvefen.bestpianokeyboard"));
                try {
                    startActivity(intent3);
                } catch (ActivityNotFoundException unused2) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            } else {
                // Items this method does not handle go straight to the superclass.
                return super.onOptionsItemSelected(menuItem);
            }
        }
        // Handled items also fall through to the superclass call and return its result rather than
        // true.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, mirroring onResume, which resumes it only after
        // super.onResume.
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            currentAdView.pause();
        }
        super.onPause();
        // pause() keeps the player prepared, so onResume's start() plays on from here.
        this.mpPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume follows onCreate, this start plays the file on first show as well as
        // after a pause. updateProgress must come after it, since the progress chain only reposts
        // while isPlaying is true.
        this.mpPlayer.start();
        updateProgress();
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            currentAdView.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // reset returns the player to the idle state and drops its data source; it runs only when
        // the player is still playing as the activity stops.
        if (this.mpPlayer.isPlaying()) {
            this.mpPlayer.reset();
        }
    }

    /**
     * Moves the seekbar to the current position, then reposts itself after 1000 ms while playback
     * continues. Once playback stops, the chain ends and a new call is needed to restart it. Only
     * the latest runnable is kept in progressRunnable, which each call and onDestroy remove, so
     * one chain runs at a time.
     */
    public void updateProgress() {
        // Cancelling first keeps a second caller, such as onResume or onPrepared, from starting a
        // parallel chain next to one already pending.
        this.progressHandler.removeCallbacks(this.progressRunnable);
        // Seekbar progress is set in milliseconds. Example: at 65 s into the track the bar moves
        // to 65000, while its max is the duration in ms.
        this.seekbar.setProgress(this.mpPlayer.getCurrentPosition());
        if (this.mpPlayer.isPlaying()) {
            Runnable progressTask = new Runnable() {
                @Override
                public void run() {
                    PlayerActivity.this.updateProgress();
                }
            };
            this.progressRunnable = progressTask;
            // Each tick makes a new runnable and stores it before posting, so progressRunnable
            // always refers to the task that is actually pending.
            this.progressHandler.postDelayed(progressTask, 1000);
        }
    }
}
