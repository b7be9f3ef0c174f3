/*
 * Fades SoundPool streams to silence. Each of the six outer Runnables, when run, posts its inner
 * Runnable on a new Handler with an 80 ms delay. That inner Runnable lowers a volume from 1.0 in
 * 0.01 steps and applies each step to one stream of primarySoundPool or secondarySoundPool. The
 * activity's fields hold the sample ids, volumes, touch state and SoundPool instances that these
 * tasks and the rest of the activity work with.
 */
package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tools.r8.GeneratedOutlineSupport;

import java.io.File;

@SuppressLint("WrongConstant")
public class Single_Piano_Activity extends AppCompatActivity {

	public Button blackKeyButton;
	public boolean fadeFlag;
	public int chimeSoundId;
	public int sustainSoundId;
	public int rimSoundId;
	public float secondaryVolume = 0.8F;
	public int keySoundAlt2;
	public int noteOffset;
	public float drumVolumeTmp;
	public float pressureVolume = 1.0F;
	public boolean drumsEnabled;
	public int bellSoundId;
	public int crashSoundId;
	public int altPressMode;
	public int drumSoundId;
	public int releaseSoundId;
	public int pianoSoundId;
	public int touchState;
	public int drumSoundB;
	public float touchX;
	public float touchY;
	public int bassSoundId;
	public int keyboardState;
	public int touchState2;
	public float defaultVolumeScale = 0.5F;
	public int drumD6;
	public int drumE6;
	public int drumFSharp6;
	public int drumD7;
	public int drumE7;
	public int drumF7;
	public int drumFSharp7;
	public int drumG7;
	public int drumCSharp6;
	public int drumSoundId2;
	public int cymbalSoundId2;
	public int highShortSample;
	public File soundFile;
	public int lowLongSample;
	public int altSoundBase;
	public int drumSustainSoundId;
	public float baseRate = 0.561F;
	public int drumDSharp6;
	public int drumF6;
	public int drumG6;
	public int drumA6;
	public int drumB6;
	public int drumCSharp7;
	public int drumDSharp7;
	public int drumGSharp6;
	public int drumA7;
	public int clapSoundId;
	public int currentSoundId2;
	public int drumBFlat6;
	public int clapPadSoundId;
	public int instrumentCode;
	public ImageView backgroundView1;
	public boolean autoPlay;
	public int playMode = 1;
	public int sustainState;
	public boolean drumFadeRequested;
	public int cachedSoundId;
	public float keyVolumeHigh2 = 1.0625F;
	public boolean fadeOutDrumPending;
	public ImageView backgroundView7;
	public boolean muted;
	public Button blackKeyButton4;
	public int drumGSharp7;
	public boolean drumTouched;
	public String instrumentName2;
	/**
	 * Of the four pools, only secondarySoundPool and primarySoundPool are used by the fade tasks
	 * below.
	 */
	public SoundPool releaseSoundPool;
	public SoundPool secondarySoundPool;
	public SoundPool drumSoundPool;
	public SoundPool primarySoundPool;
	public boolean keyHeld;

	public class NoteStreamFadeTask implements Runnable {

		@Override
		public void run() {

			// The no-argument Handler binds to the calling thread's Looper, so run must be called
			// on a thread that has one, such as the main thread, or the constructor throws.
			new Handler().postDelayed(new VolumeFadeStep(), 80);

		}

		public class VolumeFadeStep implements Runnable {

			/**
			 * A fresh fader starts at full volume. The field keeps its value after the loop, so
			 * running the same instance again finds the volume already at or below zero and skips
			 * the loop.
			 */
			public float volume = 1.0f;

			@Override
			public void run() {
				// The steps run one after another inside a single callback. Starting at 1.0 and
				// subtracting 0.01 each time takes about a hundred setVolume calls before the loop
				// ends, with left and right always set equal.
				while (volume > 0) {
					volume = (float) (volume - 0.01);
					secondarySoundPool.setVolume(noteStreamId, volume, volume);

				}
			}
		}
	}

	/**
	 * Applies the same delayed fade to secondarySoundPool, using pendingSoundIdB as the stream
	 * argument.
	 */
	public class FadeOutFirstStream implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new FirstStreamFader(), 80);

		}

		public class FirstStreamFader implements Runnable {

			public float  fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					secondarySoundPool.setVolume(pendingSoundIdB, fadeVolume, fadeVolume);

				}
			}
		}
	}

	/**
	 * Applies the same delayed fade to primarySoundPool, passing volumeLevel as the stream
	 * argument.
	 */
	public class FadeOutSecondStream implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new SecondStreamFader(), 80);

		}

		public class SecondStreamFader implements Runnable {

			public float fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					primarySoundPool.setVolume(volumeLevel, fadeVolume, fadeVolume);

				}
			}
		}
	}

	/**
	 * Applies the same delayed fade to primarySoundPool, passing bassStreamId as the stream
	 * argument.
	 */
	public class BassFadeTask implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new VolumeFadeStep(), 80);

		}

		public class VolumeFadeStep implements Runnable {

			public float fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					primarySoundPool.setVolume(bassStreamId, fadeVolume, fadeVolume);

				}
			}
		}
	}

	/**
	 * Applies the same delayed fade to primarySoundPool, passing bellSoundId as the stream
	 * argument to setVolume.
	 */
	public class PoolFadeOutStarter2 implements Runnable {

		@Override
		public void run() {


			new Handler().postDelayed(new VolumeFadeLoop(), 80);

		}

		public class VolumeFadeLoop implements Runnable {

			public float fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					primarySoundPool.setVolume(bellSoundId,fadeVolume, fadeVolume);

				}
			}
		}
	}

	/**
	 * Applies the same delayed fade to secondarySoundPool, passing selectedInstrumentMode as the
	 * stream argument.
	 */
	public class FadeOutSecondaryStream1Task implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new FadeLoopSecondary1(), 80);

		}

		public class FadeLoopSecondary1 implements Runnable {

			public float fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					secondarySoundPool.setVolume(selectedInstrumentMode, fadeVolume , fadeVolume );
				}
			}
		}
	}
}
