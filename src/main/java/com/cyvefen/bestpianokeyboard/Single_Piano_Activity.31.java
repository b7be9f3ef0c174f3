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
	public int cowbellSoundId;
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
	public int drumB7SoundId;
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
	public int drumPlayId;
	public int drumIdE4;
	public int drumCSharp6;
	public int drumSoundId2;
	public int cymbalSoundId2;
	public int highShortSample;
	public File soundFile;
	public int lowLongSample;
	public float drumStreamVolume;
	public int fadeOutRightPool;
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
	public int closedHatSoundId;
	public int drumA7;
	public int clapSoundId;
	public int currentSoundId2;
	public int drumBFlat6;
	public int clapPadSoundId;
	public int instrumentCode;
	public int drumSecondaryStreamId;
	public boolean fadeAmbiencePending;
	public ImageView backgroundView1;
	public boolean autoPlay;
	public int playMode = 1;
	public int drumReleaseMode;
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
	public SoundPool releaseSoundPool;
	public SoundPool secondarySoundPool;
	public SoundPool drumSoundPool;
	public SoundPool primarySoundPool;
	public boolean keyHeld;




	/**
	 * Each click flips loopEnabled and shows the matching icon, focused while looping is on.
	 */
	public class LoopButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {

			Button button;
			int background;

			if (loopEnabled) {
				loopEnabled = false;
				button = loopButton;
				background = R.drawable.ic_loop;
			} else {
				loopEnabled = true;
				button = loopButton;
				background = R.drawable.ic_loop_focused;
			}

			button.setBackgroundResource(background);
		}
	}

	public class PianoKeyTouchListener2 implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {


			// this is actually pressure, not width

			float pressure =(float) event.getPressure();

			
			// Everything inside this branch runs only on ACTION_DOWN; the play calls further down
			// run for every action this listener receives.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
				// instrumentName2 must be set before the first touch, since equals() is called on
				// it directly and a null value would throw.
				if (instrumentName2.equals("drums")) {
				
				 currentPitch = 1.0f;

						 currentSoundId2 = altSoundId ;

					if (playMode==1) {
						// Light presses below 0.04 are scaled so volume grows with pressure, e.g.
						// 0.02 gives 0.75; at the 0.04 edge the result would reach 1.5. Heavier
						// presses keep the previous pressureVolume. Only playMode 1 does this.
						if (pressure<0.04f) {

							pressureVolume =pressure*37.5f;

						}
					}
				}

				if (!drumsMuted) {
				 currentSoundId2 = altSoundId;
				 currentPitch = 1.0f;

					if (playMode==1) {
						if (pressure<0.04f) {
							pressureVolume =pressure*37.5f;
						}
					}
				}
				
				// These assignments come after the drums and drumsMuted branches, so the piano
				// sound and fullVolume always replace whatever those branches chose on
				// ACTION_DOWN.
				currentPitch = fullVolume;
				 currentSoundId2 = pianoSoundId ;

					if (!muted) {
							sustainSoundId = altSoundBase ;

						if (playMode==1) {
							if (pressure<0.04f) {
								pressureVolume =pressure*37.5f;
							}
						}
					}

				if (playMode==1) {
					if (pressure<0.04f) {
						pressureVolume =pressure*37.5f;
					}
				}



			}

			

			// The last argument is the SoundPool playback rate, which the platform accepts between
			// 0.5 and 2.0, so currentPitch acts as the pitch of the note.
			lastStreamId2 = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, currentPitch);
			
			recordToggled=true;
			
				// The sustain layer on the second pool plays only while not muted, and it is
				// marked for a later fade.
				if (muted) {
				
				//Do nothing
				}
				else {

					secondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, currentPitch);
					fadeOutPending2=true;
				}
			

			// Slide handling runs only when touchState2 is 1 and the finger's raw X lies at or
			// past the slide button. beginPress() fires once per slide because touchState is set
			// to 1 right after.
			if (event.getAction() == MotionEvent.ACTION_MOVE ) {

				if (touchState2 == 1 ) {
					
					touchX = event.getRawX();
					touchY = event.getY();

					if (touchX >= slideButton.getX())  {


						if (touchState == 0) {
							beginPress();
						}

						touchState = 1;

						handleSlide();

					}

				}
			}  

			

			if (event.getAction() == MotionEvent.ACTION_UP  ) {


				// In altPressMode 1 with no slide in progress, the release sample and the sustain
				// release play before the keys are released.
				if (altPressMode == 1)  {

					if (touchState  == 0)  {


						if (drumReleaseMode == 1) {
							drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, currentPitch) ;
							releaseAKeys();


						}

						if (sustainState == 1)  {

							if (muted) {

							} else {
								releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, currentPitch);
								startPendingFade();

							}

							resetPlayback();
						}


						resetPlayback();

					}

					if (altPressMode == 0) {

						releaseAKeys();
					}

					releaseAKeys();

				}

				if (altPressMode == 0) {

					releaseAKeys();
				}

				releaseAKeys();

			}
			
			// A cancelled gesture gets no release sample; it only releases the keys and starts the
			// pending fade.
			if (event.getAction() == MotionEvent.ACTION_CANCEL) {

				
				releaseAKeys();
				startPendingFade();


				
			}

			// Returning false leaves the event unconsumed, and Android then stops sending the
			// later events of that gesture to this listener.
			return false;

		}

	}

	public class PianoKeyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {


			float pressure =(float) event.getPressure();

			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				
				// The drum branch plays its own chime and sustain pair, and the piano pair below
				// then plays as well on the same touch.
				if (instrumentName2.equals("drums")) {


					drumStreamVolume = 1.0f;
					
					  currentSoundId2 =  chimeSoundId;

					if (!muted) {

							 sustainSoundId = drumSustainSoundId ;
						}
					
					if (playMode==1) {
						if (pressure<0.04f) {
							
							pressureVolume =pressure*37.5f;
							
						}
					}
					
					drumPlayId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, drumStreamVolume);	
					
					drumFadeRequested = true;

					if (muted) {
					
					//Do nothing
					}
					else 
					{
						drumSecondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, drumStreamVolume);
						fadeAmbiencePending =true;
					}
					
				}


			// This block sits outside the ACTION_DOWN check, so the piano note and its sustain
			// layer start again on every event this listener receives.
			currentSoundId2 = pianoSoundId ;

			// drumStreamVolume is passed as the playback rate, so 1.0625 plays the piano sample
			// slightly higher in pitch than recorded.
			drumStreamVolume = keyVolumeHigh2 ;
					
					if (playMode==1) {
						if (pressure<0.04f) {
							
							pressureVolume =pressure*37.5f;
							
						}
					}
					
					drumPlayId = primarySoundPool.play(currentSoundId2, pressureVolume, pressureVolume, 0, 0, drumStreamVolume);
					
					
					
					drumFadeRequested = true;

					if (muted) {
					
					//Do nothing
					}
					else 
					{
						drumSecondaryStreamId = secondarySoundPool.play(sustainSoundId, secondaryVolume, secondaryVolume, 0, 0, drumStreamVolume);
						fadeAmbiencePending =true;
					}

			}
			
			
			if (event.getAction() == MotionEvent.ACTION_MOVE) {


				if (touchState2 != 1 ) {
					
					touchX = event.getRawX();
					touchY = event.getY();

					// edge offsets of the two black keys, scaled by about a sixth of their width
					double keyX = blackKeyButton.getX();
					double keyWidth = blackKeyButton.getWidth();

					if (touchX > GeneratedOutlineSupport.a(keyWidth, keyWidth, keyWidth, 0.16665999591350555, keyX, keyX, keyX))
					{
						double key4X = blackKeyButton4.getX();
						double key4Width = blackKeyButton4.getWidth();

						GeneratedOutlineSupport.b(key4Width, key4Width, key4Width, 0.16665999591350555, key4X, key4X, key4X);
					}

					// A slide that is already in progress releases the primary keys before
					// handleSlide() runs again.
					if (touchState != 0)
					{
						releasePrimaryKeys();
					}
					
				touchState = 1;
				
				handleSlide();

					}

			}
			
			if (event.getAction() == MotionEvent.ACTION_UP ) {
			
				
				
	
					// The release path is taken only when altPressMode is not 1 and a slide has
					// set touchState.
					if (altPressMode != 1)  {


					if (!(touchState  == 0))  {

						if (!(drumReleaseMode == 1)) {
							drumSoundPool.play(drumSoundId, pressureVolume, pressureVolume, 0, 0, drumStreamVolume) ;
							releaseGKeys();
						}





						if (sustainState != 1)
						{

							if (muted) {

							} else {
								releaseSoundPool.play(releaseSoundId, secondaryVolume, secondaryVolume, 0, 0, drumStreamVolume);
								fadeOutAmbience();



							}
							resetPlayback();


							
						
						}
						
						resetPlayback();

					}
					
					if (altPressMode !=0) {
					
					releaseGKeys();
					}

						resetPlayback();

					}
				
				if (altPressMode !=0) {

				releaseGKeys();
				}

				resetPlayback();

				}
			
			// Cancel releases the G keys and fades the ambience without playing any release
			// sample.
			if (event.getAction() == MotionEvent.ACTION_CANCEL) {

				
				releaseGKeys();
				fadeOutAmbience();



				
			}
		
			return false;

		}

	}

	/**
	 * Each fade task waits 80 ms on the looper of the thread that created its Handler, normally
	 * the UI thread, and then lowers the stream volume in one call.
	 */
	public class NoteStreamFadeTask implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new VolumeFadeStep(), 80);

		}

		public class VolumeFadeStep implements Runnable {

			public float volume = 1.0f;

			@Override
			public void run() {
				// There is no pause between steps: about 100 decrements of 0.01 from 1.0 happen
				// inside this single run, so the volume reaches zero almost at once. Float
				// rounding may leave a value just above zero for one extra step.
				while (volume > 0) {
					volume = (float) (volume - 0.01);
					secondarySoundPool.setVolume(noteStreamId, volume, volume);

				}
			}
		}
	}

	public class DrumStreamFadeStarter implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new DrumStreamFadeLoop(), 80);

		}

		public class DrumStreamFadeLoop implements Runnable {

			public float  fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					primarySoundPool.setVolume(drumStreamId, fadeVolume , fadeVolume);
				}
			}
		}
	}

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

	public class PrimaryStreamFadeTask implements Runnable {

		@Override
		public void run() {

			new Handler().postDelayed(new DrumFadeLoop(), 80);

		}

		public class DrumFadeLoop implements Runnable {

			public float currentVolume = 1.0f;


			@Override
			public void run() {

				while (currentVolume > 0) {

					currentVolume = (float) (currentVolume - 0.01);
					primarySoundPool.setVolume(primaryStreamId, currentVolume, currentVolume);
				}
			}
		}
	}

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

	public class DrumFadeOutStarter implements Runnable {

		@Override
		public void run() {


			new Handler().postDelayed(new FadeStep(), 80);

		}

		public class FadeStep implements Runnable {

			public float fadeVolume = 1.0f;

			@Override
			public void run() {
				while (fadeVolume > 0) {
					fadeVolume = (float) (fadeVolume - 0.01);
					primarySoundPool.setVolume(activeStreamId, fadeVolume, fadeVolume);

				}
			}
		}
	}

	/**
	 * This loader fills the primary pool with sound IDs that the touch listeners use, so it must
	 * finish before the first key is played.
	 */
	public class RawMusicLoader implements Runnable {

		public RawMusicLoader() {
			Log.d("Enter Raw Music", "Enter Raw Music..7");
		}

		public void run() {

			

			
			// The drum kit loads 25 raw resources, one per note from C#6 to B7 plus the two long
			// samples. Any other instrument loads only the low and high long samples.
			if (instrumentName2.equals("drums"))
			{
				

				// SoundPool.load returns the sound ID at once and decodes in the background.
				// Priority 1 is the value the platform documents for future compatibility.
				instrumentCode = primarySoundPool.load(getApplicationContext(), lowLongSample, 1);
				drumSoundA = primarySoundPool.load(getApplicationContext(), drumCSharp6, 1);
				drumSoundId2 = primarySoundPool.load(getApplicationContext(), drumD6, 1);
				crashSoundId = primarySoundPool.load(getApplicationContext(), drumDSharp6, 1);
				drumIdE4 = primarySoundPool.load(getApplicationContext(), drumE6, 1);
				drumKickSoundId = primarySoundPool.load(getApplicationContext(), drumF6, 1);
				keyboardState = primarySoundPool.load(getApplicationContext(), drumFSharp6, 1);
				closedHatSoundId = primarySoundPool.load(getApplicationContext(), drumG6, 1);
				clapPadSoundId = primarySoundPool.load(getApplicationContext(), drumGSharp6, 1);
				rimSoundId = primarySoundPool.load(getApplicationContext(), drumA6, 1); 
				cymbalSoundId2 = primarySoundPool.load(getApplicationContext(), drumBFlat6, 1); 
				cachedSoundId = primarySoundPool.load(getApplicationContext(), drumB6, 1); 
				altSoundId = primarySoundPool.load(getApplicationContext(), highLongSample, 1);

				chimeSoundId = primarySoundPool.load(getApplicationContext(), drumCSharp7, 1); 
				drumSoundC = primarySoundPool.load(getApplicationContext(), drumD7, 1); 
				fadeStreamId1 = primarySoundPool.load(getApplicationContext(), drumDSharp7, 1); 
				drumE7SoundId = primarySoundPool.load(getApplicationContext(), drumE7, 1); 
				drumSoundId4 = primarySoundPool.load(getApplicationContext(), drumF7, 1); 
				pendingNoteId = primarySoundPool.load(getApplicationContext(), drumFSharp7, 1); 
				bassSoundId = primarySoundPool.load(getApplicationContext(), drumG7, 1); 
				drumSoundB = primarySoundPool.load(getApplicationContext(), drumGSharp7, 1); 
				fadeOutRightPool = primarySoundPool.load(getApplicationContext(), drumA7, 1); 
				clapSoundId = primarySoundPool.load(getApplicationContext(), drumBFlat7, 1); 
				drumB7SoundId = primarySoundPool.load(getApplicationContext(), drumB7, 1);
			}
			
			else { 
				  altSoundId = primarySoundPool.load(getApplicationContext(), lowLongSample, 1);
						  
				  Log.d("Enter Raw Music", "Enter Raw Music..10.." + highShortSample);
	              pianoSoundId = primarySoundPool.load(getApplicationContext(), highLongSample, 1);
	              
	  			
			}

			try {
				// The 200 ms pause gives the background decoding time to progress. An interrupt is
				// only logged, and the loader then returns.
				Thread.sleep(200);
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			
			
		}
	}


}
