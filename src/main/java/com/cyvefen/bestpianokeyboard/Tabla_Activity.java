/*
 * Runs a tabla screen on which touching two drum images or six pads plays one of twelve preloaded
 * SoundPool samples and starts a zoom animation on the touched view. The record button toggles the
 * volatile recording flag and starts a RecordTask. That task reads the microphone on a worker
 * thread into a raw file until the flag clears, then has WavWriter turn it into a WAV. A timer
 * thread built from TablaTimerTask runs beside the capture, and updateRecordTimer posts the
 * elapsed time to the main thread through the static uiHandler. Banner and interstitial objects
 * are set up in onCreate and paused, resumed or destroyed in the lifecycle callbacks, and the lock
 * button switches lock task mode, which onKeyDown then enforces.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.b.b.a.a.AdRequest;
import c.b.b.a.a.AdSize;

import app.ui.AudioUtils;
import app.ui.TablaResetTask;
import app.ui.TablaTimerTask;
import app.ui.WavWriter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("WrongConstant")
public class Tabla_Activity extends AppCompatActivity {

    /**
     * Created in onCreate and released in both onBackPressed and onDestroy.
     */
    public SoundPool soundPool;
    public AudioManager audioManager;
    /**
     * Captured once in onCreate from the music stream, so later volume changes do not alter
     * volumeRatio.
     */
    public float startVolume;
    public float maxVolume;
    public float volumeRatio;
    /**
     * Guards playSound; set by any load-complete callback, whichever sample finished and whatever
     * its status.
     */
    public boolean soundsLoaded = false;


    /**
     * The AudioUtils of the current or last take; replaced on every Start, after the old one's WAV
     * path is passed to deleteFile.
     */
    public AudioUtils recorder = null;
    /**
     * Written on the UI thread by the record button and onDestroy, and read by RecordTask's loop
     * on a worker thread and by the timer runnable; volatile makes each write visible to those
     * threads.
     */
    public volatile boolean recording = false;
    public RecordTask recordTask = null;
    /**
     * Elapsed seconds of the take; reset to 0 on both Start and Stop and formatted as mm:ss by
     * updateRecordTimer.
     */
    public volatile int recordSeconds = 0;
    public TextView recordTimeText;
    public ImageButton recordButton;
    public ImageView filesButton;
    public ImageView lockButton;

    public FrameLayout adContainer;
    public c.b.b.a.a.AdView bannerAd;
    /**
     * Null until TablaStateHolder.b stores the loaded object; the files button checks it to choose
     * its path.
     */
    public c.b.b.a.a.x.a_2 interstitialAd;
    /**
     * A handler associated with the main Looper (UI thread)
     */
    public static Handler uiHandler;

    public ImageView bigTablaImage, smallTablaImage, pad1, pad2, pad3, pad4, pad5, pad6;
    public Animation bigTablaAnim, smallTablaAnim, pad1Anim, pad2Anim, pad3Anim, pad4Anim, pad5Anim, pad6Anim;

    public int playCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tabla);




        // Static, so it is rebuilt on each onCreate; updateRecordTimer posts through it and needs
        // it set first.
        uiHandler = new Handler(Looper.getMainLooper());



        lockButton = findViewById(R.id.img_lock);

        // Reads the real lock task state from ActivityManager instead of a field, so the icon
        // follows the actual mode: the lock icon after starting, the unlock icon after stopping.
        lockButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {

                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                if(! am.isInLockTaskMode()){
                    startLockTask();
                    lockButton.setImageResource(R.drawable.lock);
                }
                else {
                    stopLockTask();
                    lockButton.setImageResource(R.drawable.unlock);
                }

            }
        });



        pad1 = findViewById(R.id.imageViewa);
        pad2 = findViewById(R.id.imageViewb);
        pad3 = findViewById(R.id.imageViewc);
        pad4 = findViewById(R.id.imageViewd);
        pad5 = findViewById(R.id.imageViewe);
        pad6 = findViewById(R.id.imageViewf);
        bigTablaImage = findViewById(R.id.imageTabla_big);
        smallTablaImage = findViewById(R.id.imageTablasmall);
        // Each view gets its own Animation instance, loaded separately from the same resource, so
        // several views can zoom at the same time.
        bigTablaAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        smallTablaAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        pad1Anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        pad2Anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        pad3Anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        pad4Anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        pad5Anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        pad6Anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);


        // AudioManager audio settings for adjusting the volume
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        startVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: a stream volume of 7 out of a maximum of 15 gives 0.47, which becomes both the
        // left and the right volume of every play.
        volumeRatio = (float) startVolume / (float) maxVolume;

        //Hardware buttons setting to adjust the media sound
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        playCount = 0;
        // Allows up to 11 simultaneous streams on the music stream; the third argument is the
        // sample-rate converter quality, 0 here.
        soundPool = new SoundPool(11, AudioManager.STREAM_MUSIC, 0);
        // When Sound Pool load complete.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundsLoaded = true;
            }
        });
        // The touch handlers pass 1 to 12 as sample IDs, counting in this load order: the small
        // drum plays 1 to 3, the big drum 4 to 6 and pads 1 to 6 play 7 to 12; the last argument
        // is the load priority.
        soundPool.load(this, R.raw.tablasoundr3, 1);
        soundPool.load(this, R.raw.tablasoundr2, 2);
        soundPool.load(this, R.raw.tablasoundr1, 3);
        soundPool.load(this, R.raw.tablasoundl3, 4);
        soundPool.load(this, R.raw.tablasoundl2, 5);
        soundPool.load(this, R.raw.tablasoundl1, 6);
        soundPool.load(this, R.raw.chinesegong2, 7);
        soundPool.load(this, R.raw.harp1, 8);
        soundPool.load(this, R.raw.symphonycymbals, 9);
        soundPool.load(this, R.raw.bongos3, 10);
        soundPool.load(this, R.raw.tambourine, 11);
        soundPool.load(this, R.raw.sarod, 12);


        // Each pad acts only on ACTION_DOWN, so holding or sliding a finger does not play the
        // sound again; returning false leaves the event unconsumed.
        pad1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playSound(7);
                    pad1.startAnimation(pad1Anim);
                }
                return false;
            }
        });

        pad2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playSound(8);
                    pad2.startAnimation(pad2Anim);
                }
                return false;
            }
        });

        pad3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playSound(9);
                    pad3.startAnimation(pad3Anim);
                }
                return false;
            }
        });

        pad4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playSound(10);
                    pad4.startAnimation(pad4Anim);
                }
                return false;
            }
        });

        pad5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playSound(11);
                    pad5.startAnimation(pad5Anim);
                }
                return false;
            }
        });

        pad6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    playSound(12);
                    pad6.startAnimation(pad6Anim);
                }
                return false;
            }
        });


        // Hit zones are nested rectangles in the view's own pixel coordinates, tested innermost
        // first, so the smallest box that holds the touch decides the sound.
        bigTablaImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX();
                    float y = event.getY();
                    bigTablaImage.startAnimation(bigTablaAnim);
                    // Example: (400, 400) lies in the inner box and plays 4; (300, 260) misses it
                    // because x < 346 but fits the middle box, so it plays 5; (100, 100) fits only
                    // the outer box and plays 6; a touch outside all three still animates but
                    // plays nothing.
                    if (x > 346 && x < 593 && y > 306 && y < 575) {
                        playSound(4);
                    } else if (x > 260 && x < 631 && y > 250 && y < 691) {
                        playSound(5);
                    } else if (x > 72 && x < 803 && y > 53 && y < 777) {
                        playSound(6);
                    }
                }
                return false;
            }
        });


        smallTablaImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX();
                    float y = event.getY();
                    smallTablaImage.startAnimation(smallTablaAnim);
                    // Same nesting as the big drum: (300, 400) plays 1; (240, 250) misses the
                    // inner box because x < 262 and plays 2; (60, 60) fits only the outer box and
                    // plays 3.
                    if (x > 262 && x < 534 && y > 303 && y < 526) {
                        playSound(1);
                    } else if (x > 226 && x < 574 && y > 214 && y < 607) {
                        playSound(2);
                    } else if (x > 48 && x < 699 && y > 21 && y < 698) {
                        playSound(3);
                    }
                }
                return false;
            }
        });
        recordTimeText = findViewById(R.id.mpRecTime);
        recordButton = findViewById(R.id.record);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop only clears the flag; RecordTask's loop sees it, exits and writes the WAV
                // on its worker thread, so the file is not ready at the moment this click returns.
                if(recording){
                    recordButton.setImageResource(R.drawable.ic_record);
                    recording = false;
                    recordSeconds = 0;
                } else {
                    // The flag is set before the task starts, because doInBackground's loop exits
                    // at once if it reads false.
                    recording = true;
                    recordSeconds = 0;
                    recordButton.setImageResource(R.drawable.ic_record_focused);
                    recordTimeText.setText("00:00");
                    //-- Create a new recorder and subtask
                    if (recorder != null) {
                        // Before a new take, the previous recorder's WAV path is passed to
                        // deleteFile; the listed errors are printed and ignored so Start still
                        // goes ahead.
                        try {
                            recorder.deleteFile(recorder.getWavPath());
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (StackOverflowError e) {
                            e.printStackTrace();
                        }
                    }
                    recorder = new AudioUtils();
                    if (recordTask != null) {
                        try {
                            // cancel(true) may interrupt a task that is still running; its loop
                            // also checks isCancelled, so it exits and still converts what it
                            // captured.
                            recordTask.cancel(true);
                            recordTask = null;
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (StackOverflowError e) {
                            e.printStackTrace();
                        }
                    }
                    // A new AsyncTask is made each time because one instance can be executed only
                    // once; the recorder is its single argument.
                    recordTask = new RecordTask();
                    recordTask.execute(recorder);
                }
            }
        });
        filesButton = findViewById(R.id.nfiles);
        filesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once an interstitial object has arrived, the click goes to its d method with
                // this activity and openRecords is not called here; otherwise the records screen
                // opens directly.
                if(Tabla_Activity.this.interstitialAd != null) {
                    Tabla_Activity.this.interstitialAd.d(Tabla_Activity.this);
                } else {
                    openRecords();
                }
            }
        });
        // Begin loading interstitial ad
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Starts loading the interstitial, with a TablaStateHolder as the callback whose b stores
        // the result.
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        c.b.b.a.a.x.a_2.a(this,
                getString(R.string.InterstitialAd),
                adRequest,
                new TablaStateHolder());
        adContainer = findViewById(R.id.ad_view_container);
        // Posted to the container so it runs after layout, when the container usually has a
        // measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                Tabla_Activity.this.bannerAd = new c.b.b.a.a.AdView(Tabla_Activity.this);
                bannerAd.setAdUnitId(Tabla_Activity.this.getString(R.string.BannerAd));
                adContainer.removeAllViews();
                adContainer.addView(bannerAd);
                Display display = Tabla_Activity.this.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density  = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();
                // Falls back to the screen width while the container is still unmeasured; pixels
                // divided by density give dp, e.g. 1080 px at density 2.75 gives 392.7, cast down
                // to 392, which AdSize.a receives.
                if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.a(Tabla_Activity.this, adWidth);
                bannerAd.setAdSize(adSize);
                AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(bannerRequestBuilder);
                bannerAd.loadAd(adRequest);
            }
        });
    }

    /**
     * The interstitial load callback. TablaResetTask is built on it and reaches the screen through
     * activity.
     */
    public class TablaStateHolder extends c.b.b.a.a.x.b_2<c.b.b.a.a.x.a_2> {
        public final Tabla_Activity activity = Tabla_Activity.this;

        @Override
        public void b(
                c.b.b.a.a.x.a_2 ad
        ) {
            // Kept in the outer field so the files button finds it; a TablaResetTask built on this
            // holder is then handed to the object's b method.
            interstitialAd = ad;
            interstitialAd.b(new TablaResetTask(this));
        }
    }


    

    @Override
    public void onBackPressed() {
        // ExitHelper.onExit runs outside the try, so an exception from it is not caught here;
        // after it the pool is released, the launcher screen is started and this screen finishes.
        ExitHelper.onExit();
        try {
            soundPool.release();
            Intent intent = new Intent(getApplicationContext(), Launch_Activity.class);
            startActivity(intent);
            finish();
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The AsyncTask to record audio from the device microphone
     */
    public class RecordTask extends AsyncTask<AudioUtils, Void, Void> {
        /**
         * Directory tag given to AudioUtils for both the input folder and the temporary raw file.
         */
        public final String tag = "ClassicalTabla";
        public final Tabla_Activity activity = Tabla_Activity.this;
        public Thread recordThread = null;
        /**
         * Built once per task with this task and the activity; it runs on recordThread, which
         * starts just before capture.
         */
        public Runnable timerRunnable = new TablaTimerTask(this, Tabla_Activity.this);
        @Override
        public Void doInBackground(AudioUtils... audioUtilsArr) {
            try {
                // With no recorder argument there is nothing to record.
                if (audioUtilsArr.length == 0) return null;
                final AudioUtils audio = audioUtilsArr[0];
                //-- Ensure the input directory exists
                audio.ensureExists(audio.getDirectory(tag, "input"));
                // Smallest buffer, in bytes, for 8000 Hz mono 16-bit input; it sets the length of
                // the short array, the size of each read and the AudioRecord buffer, and it is
                // passed to convertToWav.
                final int minSize = AudioRecord.getMinBufferSize(8000,AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT);
                final short[] audioSamples = new short[minSize];
                // The raw stream is opened before the AudioRecord; a FileNotFoundException here
                // jumps to the outer catch, so neither the timer nor the capture starts.
                final FileOutputStream outputStream = new FileOutputStream(audio.getFile(tag, "record_temp.raw"));
                AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,8000,AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT,minSize);
                if(recordThread != null){
                    try{
                        recordSeconds = 0;
                        recordThread.interrupt();
                        recordThread = null;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                // The timer thread starts just before capture so that the counter and the audio
                // begin together.
                recordThread = new Thread(timerRunnable);
                recordThread.start();
                audioRecord.startRecording();
                // Runs until Stop or onDestroy clears recording, or cancel is called; each pass
                // reads up to minSize samples and appends them to the raw file as bytes.
                while (recording && ! isCancelled()) {
                    int read;
                    // A read that throws one of the listed errors is printed and the next pass
                    // tries again.
                    try {
                        read = audioRecord.read(audioSamples, 0, minSize);
                    }
                    catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        continue;
                    }
                    catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        continue;
                    }
                    catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        continue;
                    }
                    catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        continue;
                    }
                    catch (NullPointerException e) {
                        e.printStackTrace();
                        continue;
                    }
                    catch (StackOverflowError e) {
                        e.printStackTrace();
                        continue;
                    }
                    // For this error code nothing is written and the loop reads again.
                    if (read == AudioRecord.ERROR_INVALID_OPERATION) continue;
                    try {
                        // Only the first read samples are converted, so a short read writes a
                        // short block; a failed write loses that block, but recording goes on.
                        outputStream.write(WavWriter.shortsToBytes(audioSamples, read));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                // Capture stops and the stream closes before conversion, so the converter sees the
                // finished raw data.
                audioRecord.stop();
                audioRecord.release();
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //-- Write the wav file
                WavWriter.convertToWav(audio.getRawPath(), audio.getWavPath(), 8000L, (byte) 16, minSize);
                audio.deleteFile(audio.getRawPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }
            catch (StackOverflowError e) {
                e.printStackTrace();
            }
            // Returns null on every path; the user sees results only through the WAV file and the
            // timer text.
            return null;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the toast appears as soon as execute
            // is called.
            Toast.makeText(getApplicationContext(), "Recording Started", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }





    /**
     * True only for MEDIA_MOUNTED; a read-only mount or missing storage gives false.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Opens the records screen on top of this one without finishing it; any exception is printed
     * and nothing opens.
     */
    public final void openRecords(){
        try {
            // counter is reset to 1 each time the records screen is opened.
            WavWriter.counter = 1;
            Intent filesActivityIntent = new Intent(getApplicationContext(), Tabla_Records_Activity.class);
            startActivity(filesActivityIntent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * sound is a SoundPool sample ID; nothing plays until soundsLoaded is set. Each play uses
     * volumeRatio on both channels, priority 1, loop 0 so it plays once, and rate 1f, the normal
     * speed.
     */
    public void playSound(int sound) {
        // Play only once the sounds are loaded
        if (soundsLoaded) {

            Log.i("sound", "sound loaded");
            soundPool.play(sound, volumeRatio, volumeRatio, 1, 0, 1f);
            playCount = playCount++;

        }
    }


    /**
     * The banner is destroyed before super.onDestroy, and only if the posted runnable has created
     * it.
     */
    @Override
    public void onDestroy() {
        // A take still running ends as Stop ends it, so it is saved and the next one can start.
        recording = false;
        // The pool is released when the screen is destroyed, so it still plays after a return.
        soundPool.release();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the banner is still null, which holds until the runnable posted in
        // onCreate has run.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
    @Override
    public void onPause() {
        // The banner is paused before super.onPause, the reverse of the order used in onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }
    /**
     * Sends long presses straight to the superclass onKeyDown, so they skip the lock-mode check in
     * this class's onKeyDown.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
       
    }
    /**
     * Outside lock task mode, keys behave as usual; inside it, every key press is refused with a
     * toast and false is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if(! am.isInLockTaskMode()) {
            return super.onKeyDown(keyCode, event);
        }
        else {
            Toast.makeText(this,"Please Press Long To Unlock Screen",Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * Update the record timer
     */
    public synchronized void updateRecordTimer(){
        // Can be called from any thread: the text update is wrapped in a Runnable and posted to
        // the main thread, because views may only be changed there.
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it is posted, so a tick queued just
                // before Stop leaves the text unchanged.
                if(recording){
                    try {
                        // Example: recordSeconds 125 gives minutes 2 and seconds 125 - 120 = 5,
                        // shown as 02:05; 59 shows as 00:59 because minutes is 0 and the
                        // subtraction is skipped.
                        int minutes = recordSeconds / 60;
                        int seconds = recordSeconds;
                        if (minutes > 0) {
                            try {
                                seconds = recordSeconds - minutes * 60;
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (StackOverflowError e) {
                                e.printStackTrace();
                            }
                        }
                        // Each part gets a leading zero below 10; from 100 minutes on, the minutes
                        // print in full, e.g. 6000 seconds shows as 100:00.
                        recordTimeText.setText((minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        uiHandler.post(updateTask);
    }
}
