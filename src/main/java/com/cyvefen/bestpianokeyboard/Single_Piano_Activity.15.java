package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import common.util.layout.geometry.AppUtils;

@SuppressLint({"WrongConstant"})
public class Single_Piano_Activity extends AppCompatActivity  {
    public int cachedSoundId;
    public int lastStreamId;
    public int keySoundAlt2;
    public Button keyE3;
    public float playRate;
    public Button keyDSharp3;
    public float currentPlayRate;
    public int pressedKeyId;
    public Button keyCSharp3;
    public int drumSoundId;
    public Button keyD3;
    public float currentPitch;
    public int primaryStreamId;
    public Button keyF3;
    public float keyTouchSlop;
    public Button keyFSharp3;
    public int drumSoundId2;
    public int recordingState;
    public float noteVolumeLow;
    public int pendingStreamId;
    public int lastStreamId3;
    public float keyTopY;
    public int sustainStreamId;
    public float keyBottomY;
    public float blackKeyBottomY;
    public Button keyC1;
    public int drumActiveStream;
    public Button keyD1;
    public Button keyE1;
    public Button keyF1;
    public int activeStreamId;
    public Button keyG1;
    public Button keyA1;
    public Button keyCSharp1;
    public int harmonyFadeStreamId;
    public Button keyFSharp1;
    public Button keyGSharp1;
    public Button keyDSharp1;
    public int sustainSoundId2;
    public Button keyB1;
    public int pianoStreamId;
    public int activeNoteCount;
    public float baseVolume2;
    public int rimSoundId;
    public int altSoundId;
    public int activeNoteCount2;
    public int drumStreamIdAlt;
    public int crashSoundId;
    public int bellSoundId;
    public int drumSoundId4;
    public int altNoteTrack2;
    public float keyVolumeTmp;
    public int extraStreamId;
    public int sustainSoundId;
    public float altNoteTrack;
    public int touchState2;
    public int shuffleIndex;
    public int drumSoundAlt;
    public Button keyD2;
    public Button keyE2;
    public float keyRate;
    public int pendingStreamId2;
    public Button keyF2;
    public int octaveIndex;
    public Button keyG2;
    public int extraSoundId;
    public Button keyASharp1;
    public float noteRate;
    public int drumStreamIdAlt2;
    public Button keyC2;
    public Button keyA2;
    public float touchX;
    public int drumStreamId2Alt;
    public Button keyB2;
    public float pitchRate;
    public int keyStreamId;
    public int secondaryStreamId;
    public Button keyC3;
    public float touchY;
    public Button keyCSharp2;
    public int fadeStreamId;
    public Button keyDSharp2;
    public int cKeySoundId;
    public int noteStreamId;
    public int bassSoundId;
    public Button keyFSharp2;
    public Button keyGSharp2;
    public int echoSoundId;
    public Button keyASharp2;
    // Volume arguments run from 0.0 to 1.0, so 1.0f is the loudest.
    public float fullVolume = 1.0f;
    public float lowKeyRate = 0.625f;
    public float highKeyRate = 0.838f;
    public float drumVolume = 0.528f;
    public float midLowKeyRate = 0.7083334f;
    public float midHighKeyRate = 0.8854166f;
    // 1.125 is 9/8 as a float.
    public float pitchNineEighths = 1.125f;
    public float defaultRate = 1.3333f;
    public float defaultPlayRate = 1.4166f;
    public int instrumentIndex = 0;
    public int pressureMode = 1;
    public int keyC1Down;
    public int keyD1Down;
    public int keyE1Down;
    public int keyF1Down;
    public int keyG1Down;
    public int keyA1Down;
    public int keyB1Down;
    public int keyC2Down;
    public int keyD2Down;
    public int keyE2Down;
    public int keyF2Down;
    public int keyG2Down;
    public int keyA2Down;
    public int keyB2Down;
    public int keyC3Down;
    public int keyD3Down;
    public int keyE3Down;
    public int keyF3Down;
    public int keyCSharp1Down;
    public int keyDSharp1Down;
    public int keyFSharp1Down;
    public int keyGSharp1Down;
    public int keyASharp1Down;
    public int keyCSharp2Down;
    public int keyDSharp2Down;
    public int keyFSharp2Down;
    public int keyGSharp2Down;
    public int keyASharp2Down;
    public int keyCSharp3Down;
    public int keyDSharp3Down;
    public int keyFSharp3Down;

    // Runs on the Handler's thread, so the widget updates are legal only when that Handler is
    // bound to the main looper. msg.what carries the playback position in milliseconds. The second
    // label shows savedPlaybackPosition, not the position from the message.
    public class ProgressCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            int pos = msg.what;
            Single_Piano_Activity.this.progressSeekBar.setProgress(pos);
            Single_Piano_Activity.this.elapsedTimeLabel.setText(Single_Piano_Activity.this.formatTimeMs(pos));
            Single_Piano_Activity.this.playbackPositionLabel.setText(Single_Piano_Activity.this.formatTimeMs(Single_Piano_Activity.this.savedPlaybackPosition));
            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // not called.
            return true;
        }
    }

    // Plays the key under the touch point; the neighbouring key that was held is released,
    // so sliding a finger across the keyboard plays the keys one after another.
    public void handleTouch() {
        // Row bounds are re-read from the views on every touch, so they follow layout changes.
        // Every key is tested against C1's top and height and C#1's height, so all white keys must
        // share C1's vertical span and all black keys must share C#1's height.
        keyTopY = keyC1.getY();
        // Black keys are hit only between keyTopY and this line; white keys only between this line
        // and keyBottomY. A touch on the upper part of a white key, beside a black key, therefore
        // plays nothing.
        blackKeyBottomY = keyCSharp1.getHeight() + keyC1.getY();
        keyBottomY = keyC1.getY() + keyC1.getHeight();
        // This is an else-if chain, so only the first key whose rectangle contains the touch
        // sounds. Reordering the branches changes which key wins where two bounds overlap.
        // Comparisons are strict, so a touch exactly on a bound matches no key. C1 passes 0.25 to
        // the bound helpers, other white keys pass 0.16666 and black keys pass 0.333333.
        if (touchX > AppUtils.lowerBound(keyC1.getWidth(), keyC1.getWidth(), keyC1.getWidth(), 0.25d, keyC1.getX(), keyC1.getX(), keyC1.getX()) && touchX < AppUtils.upperBound(keyC1.getWidth(), keyC1.getWidth(), keyC1.getWidth(), 0.25d, keyC1.getX(), keyC1.getX(), keyC1.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            // The Down flags hold 0 or 1. A key plays only on the 0 to 1 change, so repeated move
            // events over the same key do not retrigger it. A flag returns to 0 only when a
            // neighbouring key is played, never in this method.
            if (keyC1Down == 0) {
                playC1();
                keyC1Down = 1;
                // C1 has no lower neighbour, so only D1 is released here.
                if (keyD1Down == 1) {
                    stopD1();
                    keyD1Down = 0;
                }
            }
        } else if (touchX > AppUtils.lowerBound(keyCSharp1.getWidth(), keyCSharp1.getWidth(), keyCSharp1.getWidth(), 0.333333d, keyCSharp1.getX(), keyCSharp1.getX(), keyCSharp1.getX()) && touchX < AppUtils.upperBound(keyCSharp1.getWidth(), keyCSharp1.getWidth(), keyCSharp1.getWidth(), 0.333333d, keyCSharp1.getX(), keyCSharp1.getX(), keyCSharp1.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            // Black keys release other black keys, not the white keys around them.
            if (keyCSharp1Down == 0) {
                playCSharp1();
                keyCSharp1Down = 1;
                if (keyDSharp1Down == 1) {
                    stopDSharp1();
                    keyDSharp1Down = 0;
                }
            }
        } else if (touchX > AppUtils.lowerBound(keyD1.getWidth(), keyD1.getWidth(), keyD1.getWidth(), 0.16666d, keyD1.getX(), keyD1.getX(), keyD1.getX()) && touchX < AppUtils.upperBound(keyD1.getWidth(), keyD1.getWidth(), keyD1.getWidth(), 0.16666d, keyD1.getX(), keyD1.getX(), keyD1.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyD1Down == 0) {
                playD1();
                keyD1Down = 1;
                // This pattern repeats for most keys. If the lower neighbour is held, it is
                // stopped and its flag cleared. Otherwise the upper neighbour is stopped without
                // checking its flag. The upper neighbour's flag is cleared in both cases.
                if (keyC1Down == 1) {
                    stopC1();
                    keyC1Down = 0;
                } else {
                    stopE1();
                }
                keyE1Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyDSharp1.getWidth(), keyDSharp1.getWidth(), keyDSharp1.getWidth(), 0.333333d, keyDSharp1.getX(), keyDSharp1.getX(), keyDSharp1.getX()) && touchX < AppUtils.upperBound(keyDSharp1.getWidth(), keyDSharp1.getWidth(), keyDSharp1.getWidth(), 0.333333d, keyDSharp1.getX(), keyDSharp1.getX(), keyDSharp1.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyDSharp1Down == 0) {
                playDSharp1();
                keyDSharp1Down = 1;
                if (keyCSharp1Down == 1) {
                    stopCSharp1();
                    keyCSharp1Down = 0;
                } else {
                    stopFSharp1();
                }
                keyFSharp1Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyE1.getWidth(), keyE1.getWidth(), keyE1.getWidth(), 0.16666d, keyE1.getX(), keyE1.getX(), keyE1.getX()) && touchX < AppUtils.upperBound(keyE1.getWidth(), keyE1.getWidth(), keyE1.getWidth(), 0.16666d, keyE1.getX(), keyE1.getX(), keyE1.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyE1Down == 0) {
                playE1();
                keyE1Down = 1;
                if (keyD1Down == 1) {
                    stopD1();
                    keyD1Down = 0;
                } else {
                    stopF1();
                }
                keyF1Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyF1.getWidth(), keyF1.getWidth(), keyF1.getWidth(), 0.16666d, keyF1.getX(), keyF1.getX(), keyF1.getX()) && touchX < AppUtils.upperBound(keyF1.getWidth(), keyF1.getWidth(), keyF1.getWidth(), 0.16666d, keyF1.getX(), keyF1.getX(), keyF1.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyF1Down == 0) {
                playF1();
                keyF1Down = 1;
                if (keyE1Down == 1) {
                    stopE1();
                    keyE1Down = 0;
                } else {
                    stopG1();
                }
                keyG1Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyFSharp1.getWidth(), keyFSharp1.getWidth(), keyFSharp1.getWidth(), 0.333333d, keyFSharp1.getX(), keyFSharp1.getX(), keyFSharp1.getX()) && touchX < AppUtils.upperBound(keyFSharp1.getWidth(), keyFSharp1.getWidth(), keyFSharp1.getWidth(), 0.333333d, keyFSharp1.getX(), keyFSharp1.getX(), keyFSharp1.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyFSharp1Down == 0) {
                playFSharp1();
                keyFSharp1Down = 1;
                if (keyDSharp1Down == 1) {
                    stopDSharp1();
                    keyDSharp1Down = 0;
                } else {
                    stopGSharp1();
                }
                keyGSharp1Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyG1.getWidth(), keyG1.getWidth(), keyG1.getWidth(), 0.16666d, keyG1.getX(), keyG1.getX(), keyG1.getX()) && touchX < AppUtils.upperBound(keyG1.getWidth(), keyG1.getWidth(), keyG1.getWidth(), 0.16666d, keyG1.getX(), keyG1.getX(), keyG1.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyG1Down == 0) {
                playG1();
                keyG1Down = 1;
                if (keyF1Down == 1) {
                    stopF1();
                    keyF1Down = 0;
                } else {
                    stopA1();
                }
                keyA1Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyGSharp1.getWidth(), keyGSharp1.getWidth(), keyGSharp1.getWidth(), 0.333333d, keyGSharp1.getX(), keyGSharp1.getX(), keyGSharp1.getX()) && touchX < AppUtils.upperBound(keyGSharp1.getWidth(), keyGSharp1.getWidth(), keyGSharp1.getWidth(), 0.333333d, keyGSharp1.getX(), keyGSharp1.getX(), keyGSharp1.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyGSharp1Down == 0) {
                playGSharp1();
                keyGSharp1Down = 1;
                if (keyFSharp1Down == 1) {
                    stopFSharp1();
                    keyFSharp1Down = 0;
                } else {
                    stopASharp1();
                }
                keyASharp1Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyA1.getWidth(), keyA1.getWidth(), keyA1.getWidth(), 0.16666d, keyA1.getX(), keyA1.getX(), keyA1.getX()) && touchX < AppUtils.upperBound(keyA1.getWidth(), keyA1.getWidth(), keyA1.getWidth(), 0.16666d, keyA1.getX(), keyA1.getX(), keyA1.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyA1Down == 0) {
                playA1();
                keyA1Down = 1;
                if (keyG1Down == 1) {
                    stopG1();
                    keyG1Down = 0;
                } else {
                    stopB1();
                }
                keyB1Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyASharp1.getWidth(), keyASharp1.getWidth(), keyASharp1.getWidth(), 0.333333d, keyASharp1.getX(), keyASharp1.getX(), keyASharp1.getX()) && touchX < AppUtils.upperBound(keyASharp1.getWidth(), keyASharp1.getWidth(), keyASharp1.getWidth(), 0.333333d, keyASharp1.getX(), keyASharp1.getX(), keyASharp1.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyASharp1Down == 0) {
                playASharp1();
                keyASharp1Down = 1;
                if (keyGSharp1Down == 1) {
                    stopGSharp1();
                    keyGSharp1Down = 0;
                } else {
                    // A#1 uses C#2 as its upper neighbour, since it is the next black key.
                    stopCSharp2();
                }
                keyCSharp2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyB1.getWidth(), keyB1.getWidth(), keyB1.getWidth(), 0.16666d, keyB1.getX(), keyB1.getX(), keyB1.getX()) && touchX < AppUtils.upperBound(keyB1.getWidth(), keyB1.getWidth(), keyB1.getWidth(), 0.16666d, keyB1.getX(), keyB1.getX(), keyB1.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyB1Down == 0) {
                playB1();
                keyB1Down = 1;
                if (keyA1Down == 1) {
                    stopA1();
                    keyA1Down = 0;
                } else {
                    stopC2();
                }
                keyC2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyC2.getWidth(), keyC2.getWidth(), keyC2.getWidth(), 0.16666d, keyC2.getX(), keyC2.getX(), keyC2.getX()) && touchX < AppUtils.upperBound(keyC2.getWidth(), keyC2.getWidth(), keyC2.getWidth(), 0.16666d, keyC2.getX(), keyC2.getX(), keyC2.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyC2Down == 0) {
                playC2();
                keyC2Down = 1;
                if (keyB1Down == 1) {
                    stopB1();
                    keyB1Down = 0;
                } else {
                    stopD2();
                }
                keyD2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyCSharp2.getWidth(), keyCSharp2.getWidth(), keyCSharp2.getWidth(), 0.333333d, keyCSharp2.getX(), keyCSharp2.getX(), keyCSharp2.getX()) && touchX < AppUtils.upperBound(keyCSharp2.getWidth(), keyCSharp2.getWidth(), keyCSharp2.getWidth(), 0.333333d, keyCSharp2.getX(), keyCSharp2.getX(), keyCSharp2.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyCSharp2Down == 0) {
                playCSharp2();
                keyCSharp2Down = 1;
                // C#2 releases A#1, the previous black key, when that key is held.
                if (keyASharp1Down == 1) {
                    stopASharp1();
                    keyASharp1Down = 0;
                } else {
                    stopDSharp2();
                }
                keyDSharp2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyD2.getWidth(), keyD2.getWidth(), keyD2.getWidth(), 0.16666d, keyD2.getX(), keyD2.getX(), keyD2.getX()) && touchX < AppUtils.upperBound(keyD2.getWidth(), keyD2.getWidth(), keyD2.getWidth(), 0.16666d, keyD2.getX(), keyD2.getX(), keyD2.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyD2Down == 0) {
                playD2();
                keyD2Down = 1;
                if (keyC2Down == 1) {
                    stopC2();
                    keyC2Down = 0;
                } else {
                    stopE2();
                }
                keyE2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyDSharp2.getWidth(), keyDSharp2.getWidth(), keyDSharp2.getWidth(), 0.333333d, keyDSharp2.getX(), keyDSharp2.getX(), keyDSharp2.getX()) && touchX < AppUtils.upperBound(keyDSharp2.getWidth(), keyDSharp2.getWidth(), keyDSharp2.getWidth(), 0.333333d, keyDSharp2.getX(), keyDSharp2.getX(), keyDSharp2.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyDSharp2Down == 0) {
                playDSharp2();
                keyDSharp2Down = 1;
                if (keyCSharp2Down == 1) {
                    stopCSharp2();
                    keyCSharp2Down = 0;
                } else {
                    stopFSharp2();
                }
                keyFSharp2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyE2.getWidth(), keyE2.getWidth(), keyE2.getWidth(), 0.16666d, keyE2.getX(), keyE2.getX(), keyE2.getX()) && touchX < AppUtils.upperBound(keyE2.getWidth(), keyE2.getWidth(), keyE2.getWidth(), 0.16666d, keyE2.getX(), keyE2.getX(), keyE2.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyE2Down == 0) {
                playE2();
                keyE2Down = 1;
                if (keyD2Down == 1) {
                    stopD2();
                    keyD2Down = 0;
                } else {
                    stopF2();
                }
                keyF2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyF2.getWidth(), keyF2.getWidth(), keyF2.getWidth(), 0.16666d, keyF2.getX(), keyF2.getX(), keyF2.getX()) && touchX < AppUtils.upperBound(keyF2.getWidth(), keyF2.getWidth(), keyF2.getWidth(), 0.16666d, keyF2.getX(), keyF2.getX(), keyF2.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyF2Down == 0) {
                playF2();
                keyF2Down = 1;
                if (keyE2Down == 1) {
                    stopE2();
                    keyE2Down = 0;
                } else {
                    stopG2();
                }
                keyG2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyFSharp2.getWidth(), keyFSharp2.getWidth(), keyFSharp2.getWidth(), 0.333333d, keyFSharp2.getX(), keyFSharp2.getX(), keyFSharp2.getX()) && touchX < AppUtils.upperBound(keyFSharp2.getWidth(), keyFSharp2.getWidth(), keyFSharp2.getWidth(), 0.333333d, keyFSharp2.getX(), keyFSharp2.getX(), keyFSharp2.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyFSharp2Down == 0) {
                playFSharp2();
                keyFSharp2Down = 1;
                if (keyDSharp2Down == 1) {
                    stopDSharp2();
                    keyDSharp2Down = 0;
                } else {
                    stopGSharp2();
                }
                keyGSharp2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyG2.getWidth(), keyG2.getWidth(), keyG2.getWidth(), 0.16666d, keyG2.getX(), keyG2.getX(), keyG2.getX()) && touchX < AppUtils.upperBound(keyG2.getWidth(), keyG2.getWidth(), keyG2.getWidth(), 0.16666d, keyG2.getX(), keyG2.getX(), keyG2.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyG2Down == 0) {
                playG2();
                keyG2Down = 1;
                if (keyF2Down == 1) {
                    stopF2();
                    keyF2Down = 0;
                } else {
                    stopA2();
                }
                keyA2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyGSharp2.getWidth(), keyGSharp2.getWidth(), keyGSharp2.getWidth(), 0.333333d, keyGSharp2.getX(), keyGSharp2.getX(), keyGSharp2.getX()) && touchX < AppUtils.upperBound(keyGSharp2.getWidth(), keyGSharp2.getWidth(), keyGSharp2.getWidth(), 0.333333d, keyGSharp2.getX(), keyGSharp2.getX(), keyGSharp2.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyGSharp2Down == 0) {
                playGSharp2();
                keyGSharp2Down = 1;
                if (keyFSharp2Down == 1) {
                    stopFSharp2();
                    keyFSharp2Down = 0;
                } else {
                    stopASharp2();
                }
                keyASharp2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyA2.getWidth(), keyA2.getWidth(), keyA2.getWidth(), 0.16666d, keyA2.getX(), keyA2.getX(), keyA2.getX()) && touchX < AppUtils.upperBound(keyA2.getWidth(), keyA2.getWidth(), keyA2.getWidth(), 0.16666d, keyA2.getX(), keyA2.getX(), keyA2.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyA2Down == 0) {
                playA2();
                keyA2Down = 1;
                if (keyG2Down == 1) {
                    stopG2();
                    keyG2Down = 0;
                } else {
                    stopB2();
                }
                keyB2Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyASharp2.getWidth(), keyASharp2.getWidth(), keyASharp2.getWidth(), 0.333333d, keyASharp2.getX(), keyASharp2.getX(), keyASharp2.getX()) && touchX < AppUtils.upperBound(keyASharp2.getWidth(), keyASharp2.getWidth(), keyASharp2.getWidth(), 0.333333d, keyASharp2.getX(), keyASharp2.getX(), keyASharp2.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            // A#2 only releases G#2; its upper neighbour C#3 is left sounding.
            if (keyASharp2Down == 0) {
                playASharp2();
                keyASharp2Down = 1;
                if (keyGSharp2Down == 1) {
                    stopGSharp2();
                    keyGSharp2Down = 0;
                }
            }
        } else if (touchX > AppUtils.lowerBound(keyB2.getWidth(), keyB2.getWidth(), keyB2.getWidth(), 0.16666d, keyB2.getX(), keyB2.getX(), keyB2.getX()) && touchX < AppUtils.upperBound(keyB2.getWidth(), keyB2.getWidth(), keyB2.getWidth(), 0.16666d, keyB2.getX(), keyB2.getX(), keyB2.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyB2Down == 0) {
                playB2();
                keyB2Down = 1;
                if (keyA2Down == 1) {
                    stopA2();
                    keyA2Down = 0;
                } else {
                    stopC3();
                }
                keyC3Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyC3.getWidth(), keyC3.getWidth(), keyC3.getWidth(), 0.16666d, keyC3.getX(), keyC3.getX(), keyC3.getX()) && touchX < AppUtils.upperBound(keyC3.getWidth(), keyC3.getWidth(), keyC3.getWidth(), 0.16666d, keyC3.getX(), keyC3.getX(), keyC3.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyC3Down == 0) {
                playC3();
                keyC3Down = 1;
                if (keyB2Down == 1) {
                    stopB2();
                    keyB2Down = 0;
                } else {
                    stopD3();
                }
                keyD3Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyCSharp3.getWidth(), keyCSharp3.getWidth(), keyCSharp3.getWidth(), 0.333333d, keyCSharp3.getX(), keyCSharp3.getX(), keyCSharp3.getX()) && touchX < AppUtils.upperBound(keyCSharp3.getWidth(), keyCSharp3.getWidth(), keyCSharp3.getWidth(), 0.333333d, keyCSharp3.getX(), keyCSharp3.getX(), keyCSharp3.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyCSharp3Down == 0) {
                playCSharp3();
                keyCSharp3Down = 1;
                // C#3 always stops D#3 and clears its flag. The held A#2 is released in addition,
                // not instead.
                if (keyASharp2Down == 1) {
                    stopASharp2();
                    keyASharp2Down = 0;
                }
                stopDSharp3();
                keyDSharp3Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyD3.getWidth(), keyD3.getWidth(), keyD3.getWidth(), 0.16666d, keyD3.getX(), keyD3.getX(), keyD3.getX()) && touchX < AppUtils.upperBound(keyD3.getWidth(), keyD3.getWidth(), keyD3.getWidth(), 0.16666d, keyD3.getX(), keyD3.getX(), keyD3.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyD3Down == 0) {
                playD3();
                keyD3Down = 1;
                if (keyC3Down == 1) {
                    stopC3();
                    keyC3Down = 0;
                } else {
                    stopE3();
                }
                keyE3Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyDSharp3.getWidth(), keyDSharp3.getWidth(), keyDSharp3.getWidth(), 0.333333d, keyDSharp3.getX(), keyDSharp3.getX(), keyDSharp3.getX()) && touchX < AppUtils.upperBound(keyDSharp3.getWidth(), keyDSharp3.getWidth(), keyDSharp3.getWidth(), 0.333333d, keyDSharp3.getX(), keyDSharp3.getX(), keyDSharp3.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            if (keyDSharp3Down == 0) {
                playDSharp3();
                keyDSharp3Down = 1;
                if (keyCSharp3Down == 1) {
                    stopCSharp3();
                    keyCSharp3Down = 0;
                } else {
                    stopFSharp3();
                }
                keyFSharp3Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyE3.getWidth(), keyE3.getWidth(), keyE3.getWidth(), 0.16666d, keyE3.getX(), keyE3.getX(), keyE3.getX()) && touchX < AppUtils.upperBound(keyE3.getWidth(), keyE3.getWidth(), keyE3.getWidth(), 0.16666d, keyE3.getX(), keyE3.getX(), keyE3.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            if (keyE3Down == 0) {
                playE3();
                keyE3Down = 1;
                if (keyD3Down == 1) {
                    stopD3();
                    keyD3Down = 0;
                } else {
                    stopF3();
                }
                keyF3Down = 0;
            }
        } else if (touchX > AppUtils.lowerBound(keyF3.getWidth(), keyF3.getWidth(), keyF3.getWidth(), 0.16666d, keyF3.getX(), keyF3.getX(), keyF3.getX()) && touchX < AppUtils.upperBound(keyF3.getWidth(), keyF3.getWidth(), keyF3.getWidth(), 0.16666d, keyF3.getX(), keyF3.getX(), keyF3.getX()) && touchY > blackKeyBottomY && touchY < keyBottomY) {
            // F3 only releases E3; nothing above it is handled.
            if (keyF3Down == 0) {
                playF3();
                keyF3Down = 1;
                if (keyE3Down == 1) {
                    stopE3();
                    keyE3Down = 0;
                }
            }
        } else if (touchX > AppUtils.lowerBound(keyFSharp3.getWidth(), keyFSharp3.getWidth(), keyFSharp3.getWidth(), 0.333333d, keyFSharp3.getX(), keyFSharp3.getX(), keyFSharp3.getX()) && touchX < AppUtils.upperBound(keyFSharp3.getWidth(), keyFSharp3.getWidth(), keyFSharp3.getWidth(), 0.333333d, keyFSharp3.getX(), keyFSharp3.getX(), keyFSharp3.getX()) && touchY > keyTopY && touchY < blackKeyBottomY) {
            // F#3 only releases D#3, the previous black key in this range.
            if (keyFSharp3Down == 0) {
                playFSharp3();
                keyFSharp3Down = 1;
                if (keyDSharp3Down == 1) {
                    stopDSharp3();
                    keyDSharp3Down = 0;
                }
            }
        }
    }

    // Loads two samples into drumSoundPool at priority 1. The returned ids are stored in
    // cKeySoundId and drumSoundId, and a play call needs those ids to be set first.
    public class SoundLoader2 implements Runnable {

        public SoundLoader2() {
            Log.d("Enter Raw Music", "Enter Raw Music..8");
        }

        @Override
        public void run() {
            // load returns at once while decoding continues; the id is usable for play only after
            // the pool reports loading complete.
            cKeySoundId = drumSoundPool.load(getApplicationContext(), lowShortSample, 1);
            drumSoundId = drumSoundPool.load(getApplicationContext(), highShortSample, 1);


            try {
                // The 200 ms pause keeps this thread alive briefly after queuing the loads. An
                // interrupt is only printed, and the thread's interrupt status stays cleared.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // After 80 ms, ramps the volume of stream keySoundAlt2 in secondarySoundPool from 1.0 down to
    // zero.
    public class SecondaryFadeOut implements Runnable {

        public class FadeLoop implements Runnable {
            public float currentVolume = 1.0f;

            @Override
            public void run() {
                // There is no delay between steps: about 100 setVolume calls of 0.01 each run back
                // to back, so the fade lasts only as long as the loop takes. Float rounding means
                // the final value passed may fall slightly below 0.
                while (currentVolume > 0.0f) {
                    float f = currentVolume;
                    currentVolume = (float) (((double) f) - 0.01d);
                    secondarySoundPool.setVolume(keySoundAlt2, currentVolume, currentVolume);
                }
            }
        }

        @Override
        public void run() {
            // new Handler() binds to the calling thread's Looper. This run must therefore execute
            // on a thread that has one, such as the main thread, or the constructor throws.
            // FadeLoop later runs on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new FadeLoop(), 80L);
        }
    }

    // Same 80 ms delayed fade as SecondaryFadeOut, applied to stream pianoStreamId3 in
    // secondarySoundPool.
    public class RightFadeOut implements Runnable {

        public class RightVolumeFader implements Runnable {
            public float fadeVolume = 1.0f;

            @Override
            public void run() {
                // Steps of 0.01 from 1.0 give about 100 iterations with no pause between them. The
                // loop ends once fadeVolume is no longer above 0.
                while (fadeVolume > 0.0f) {
                    float f = fadeVolume;
                    fadeVolume = (float) (((double) f) - 0.01d);
                    secondarySoundPool.setVolume(pianoStreamId3, fadeVolume, fadeVolume);
                }
            }
        }

        @Override
        public void run() {
            // Needs a Looper on the current thread, as in SecondaryFadeOut.
            Handler handler = new Handler();
            handler.postDelayed(new RightVolumeFader(), 80L);
        }
    }
}
