package com.cyvefen.bestpianokeyboard;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.widget.Button;
import android.widget.SeekBar;
import b.b.c.h;
import common.outline.math.util.AppUtils;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Single_Piano_Data_Activity extends h {
    public SoundPool soundPool;

    public int defaultSoundId;
    public int currentSoundId;
    public int stopSoundId;

    public int aStreamId;
    public int bStreamId;
    public int dStreamId;
    public int eStreamId;
    public int gStreamId;
    public int iStreamId;
    public int jStreamId;
    public int kStreamId;
    public int lStreamId;
    public int mStreamId;
    public int nStreamId;
    public int oStreamId;
    public int higherKeyStreamId;
    public int lowerKeyStreamId;
    public int highKeyStreamId;
    public int streamIdU1;

    public String instrumentName;

    public ArrayList<String> soundNames;

    public int cKeyId;
    public int altNoteId;

    public int altSoundId;

    public float leftVolume = 1;
    public float fullVolume = 1;
    public float cKeyRate = 0.5f;
    public float keyWidthA;
    public float keyWidthB;
    public float keyWidthC;
    public float keyRatioS = 0.6666667f;
    public float keyWidthD;
    public float keyRatio1;
    public float keyWidthF;
    public float keyWidthH;
    public float keyWidthI;
    public float keyWidthJ;
    public float keyVolume;
    public float keyWidthL;
    public float keyWidthM;
    /**
     * Volumes and rates here are plain floats. SoundPool clamps volume to 0.0–1.0 and rate to
     * 0.5–2.0, so values outside those ranges have no further effect.
     */
    public float attackVolume = 0.625f;
    public float defaultVolume = 0.75f;
    public float keyRatioW = 0.9375f;
    public float keyRatioX = 0.561f;
    public float baseReleaseVolume = 0.528f;
    public float keyRatioA0 = 0.593f;
    public float blackKeyRate = 0.7916666f;
    public float baseVolume = 0.8854166f;
    public float pressureVolume = 1;
    public float drumVolume = 1;
    public float releaseVolume;
    public float fadeLevel;
    public float fadeLevel2;

    public int drumSoundA;
    public int drumSoundB;
    public int drumSoundC;
    public int drumSoundR;

    public SeekBar volumeSeekBar;

    /**
     * One flag per white key, in keyboard order from c3Key (counterM3) to b4Key (counterZ3). A
     * value of 1 means the key is currently sounding from a slide or touch.
     */
    public int counterM3 = 0;
    public int counterN3 = 0;
    public int counterO3 = 0;
    public int counterP3 = 0;
    public int counterQ3 = 0;
    public int counterR3 = 0;
    public int counterS3 = 0;
    public int counterT3 = 0;
    public int counterU3 = 0;
    public int counterV3 = 0;
    public int counterW3 = 0;
    public int counterX3 = 0;
    public int counterY3 = 0;
    public int counterZ3 = 0;

    /**
     * The latest touch point, in the same coordinate space as the keys' getX/getY. It must be set
     * before handleTouch runs.
     */
    public float touchX;
    public float touchY;

    /**
     * One flag per black key. blackKeyPressed2 belongs to blackKey1, blackKeyPressed3 to
     * blackKey2, and so on. blackKeyPressed1 is the flag for blackKey6, which handleTouch tests in
     * the white-key band.
     */
    public int blackKeyPressed1 = 0;
    public int blackKeyPressed2 = 0;
    public int blackKeyPressed3 = 0;
    public int blackKeyPressed4 = 0;
    public int blackKeyPressed5 = 0;
    public int blackKeyPressed6 = 0;
    public int blackKeyPressed7 = 0;
    public int blackKeyPressed8 = 0;
    public int blackKeyPressed9 = 0;
    public int blackKeyPressed10 = 0;
    public int blackKeyPressed11 = 0;

    public float blackKeyTop;
    public float blackKeyBottom;
    public float speedN3;

    public Button a4Key;
    public Button aKeyButton;
    public Button b4Key;
    public Button b4fKey;
    public Button b3Key;
    public Button b3fKey;
    public Button c3Key;
    public Button cKeyButton;
    public Button d3Key;
    public Button dKeyButton;
    public Button e3Key;
    public Button ebKeyButton;
    public Button f3Key;
    public Button f4Key;
    public Button g4Key;
    public Button g3Key;

    public Button blackKey1;
    public Button blackKey2;
    public Button blackKey3;
    public Button blackKey5;
    public Button blackKey6;
    public Button blackKey7;
    public Button blackKey8;
    public Button blackKey9;
    public Button blackKey11;

    // Hit-tests the current touch point against every key and presses the key under it,
    // releasing the neighbouring key as the finger slides across the keyboard.
    public void handleTouch() {
        // The vertical bands are measured from c3Key, so every key shares the same top, and the
        // black-key band uses blackKey1's height. Moving or resizing those two views moves the
        // bands for the whole keyboard.
        blackKeyTop = c3Key.getY();
        // White keys match only between blackKeyBottom and speedN3, below the black keys. Black
        // keys match only between blackKeyTop and blackKeyBottom. The two bands never overlap, so
        // a point in the upper strip can only hit a black key.
        blackKeyBottom = c3Key.getY() + blackKey1.getHeight();
        speedN3 = c3Key.getY() + c3Key.getHeight();
        // Checks run in keyboard order and the first key whose box contains the touch handles it
        // and returns, so a touch is never matched to two keys. Each horizontal bound comes from
        // AppUtils.leftEdge/rightEdge with the key's width, x and a per-key factor: 0.25 here and
        // on blackKey6, 0.333333 on black keys, 0.16666 on the other white keys. Changing a factor
        // moves where one key ends and the next begins.
        if (touchX > AppUtils.leftEdge(c3Key.getWidth(), c3Key.getWidth(), c3Key.getWidth(), 0.25, c3Key.getX(), c3Key.getX(), c3Key.getX())) {
            if (touchX < AppUtils.rightEdge(c3Key.getWidth(), c3Key.getWidth(), c3Key.getWidth(), 0.25, c3Key.getX(), c3Key.getX(), c3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {
                // Each white key has a counterXX3 flag and each black key a blackKeyPressedN flag,
                // holding 0 or 1. The sound plays only on a 0 to 1 change. A finger resting or
                // moving inside one key therefore triggers its note once instead of on every move
                // event.
                if (counterM3 == 0) {
                    // With "drums" each key plays its own sample at rate 1. Other instruments play
                    // the one defaultSoundId sample at a per-key playback rate, and that rate sets
                    // the pitch. SoundPool takes rates from 0.5 to 2.0, so cKeyRate = 0.5 is the
                    // lowest pitch it can play; a higher key needs a higher rate.
                    if (instrumentName.equals("drums")) {
                        drumVolume = 1f;
                        currentSoundId = drumSoundA;
                    } else {
                        drumVolume = cKeyRate;
                        currentSoundId = defaultSoundId;
                    }
                  // The returned stream id is kept so this note can be stopped or faded later.
                  // Overwriting it before release loses the handle to the playing stream.
                  stopSoundId = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
                   c3Key.setBackgroundResource(R.drawable.c_key_pressed);
                   counterM3 = 1;
                   // When the finger slides in from the neighbouring key, that key is released and
                   // its flag cleared. Coming back to it later then counts as a new press and
                   // plays again.
                   if (counterN3 == 1) {
                       releaseKeyI();
                       counterN3 = 0;
                   }
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(blackKey1.getWidth(), blackKey1.getWidth(), blackKey1.getWidth(), 0.333333, blackKey1.getX(), blackKey1.getX(), blackKey1.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey1.getWidth(), blackKey1.getWidth(), blackKey1.getWidth(), 0.333333, blackKey1.getX(), blackKey1.getX(), blackKey1.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {
                if (blackKeyPressed2 == 0) {
                    if (instrumentName.equals("drums")) {
                        drumVolume = 1f;
                        currentSoundId = drumSoundB;
                    } else {
                        drumVolume = baseReleaseVolume;
                        currentSoundId = defaultSoundId;
                    }
                    streamIdU1 = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
                    blackKey1.setBackgroundResource(R.drawable.black_key_focused);
                    blackKeyPressed2 = 1;
                    if (blackKeyPressed3 == 1) {
                        releaseAKey();
                        blackKeyPressed3 = 0;
                    }
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(d3Key.getWidth(), d3Key.getWidth(), d3Key.getWidth(), 0.16666, d3Key.getX(), d3Key.getX(), d3Key.getX())) {
            if (touchX < AppUtils.rightEdge(d3Key.getWidth(), d3Key.getWidth(), d3Key.getWidth(), 0.16666, d3Key.getX(), d3Key.getX(), d3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {
                if (counterN3 == 0) {
                    if (instrumentName.equals("drums")) {
                        drumVolume = 1f;
                        currentSoundId = drumSoundC;
                    } else {
                        drumVolume = keyRatioX;
                        currentSoundId = defaultSoundId;
                    }
                    drumSoundR = soundPool.play(currentSoundId, pressureVolume, pressureVolume, 0, 0, drumVolume);
                    d3Key.setBackgroundResource(R.drawable.d_key_pressed);
                    counterN3 = 1;
                    // A white key has a neighbour on each side. If the left one was held, it is
                    // released and its flag cleared. Otherwise the right-side release runs. The
                    // flag of the key on the far side is then reset to 0.
                    if (counterM3 == 1) {
                        releaseKeyA();
                        counterM3 = 0;

                    } else {
                        releaseBKey();

                    }
                    // Resetting the next key's flag means a slide onward into that key always
                    // plays, even if an earlier gesture left its flag at 1.
                    counterO3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(blackKey2.getWidth(), blackKey2.getWidth(), blackKey2.getWidth(), 0.333333, blackKey2.getX(), blackKey2.getX(), blackKey2.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey2.getWidth(), blackKey2.getWidth(), blackKey2.getWidth(), 0.333333, blackKey2.getX(), blackKey2.getX(), blackKey2.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                // Black keys follow the same pattern as white keys, using the blackKeyPressed
                // flags. The press routine plays and highlights the key, then the left black
                // neighbour is released if it was held, and the right neighbour's flag is reset.
                if (blackKeyPressed3 == 0) {
                    playKeyD();
                    blackKeyPressed3 = 1;
                    if (blackKeyPressed2 == 1) {
                        releaseKeyG();
                        blackKeyPressed2 = 0;
                    } else {
                        releaseCSharpHighKey();
                    }
                    blackKeyPressed4 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(e3Key.getWidth(), e3Key.getWidth(), e3Key.getWidth(), 0.16666, e3Key.getX(), e3Key.getX(), e3Key.getX())) {
            if (touchX < AppUtils.rightEdge(e3Key.getWidth(), e3Key.getWidth(), e3Key.getWidth(), 0.16666, e3Key.getX(), e3Key.getX(), e3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterO3 == 0) {
                    playKeyB();
                    counterO3 = 1;
                    if (counterN3 == 1) {
                        releaseKeyI();
                        counterN3 = 0;
                    } else {
                        releaseFKey();
                    }
                    counterP3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(f3Key.getWidth(), f3Key.getWidth(), f3Key.getWidth(), 0.16666, f3Key.getX(), f3Key.getX(), f3Key.getX())) {
            if (touchX < AppUtils.rightEdge(f3Key.getWidth(), f3Key.getWidth(), f3Key.getWidth(), 0.16666, f3Key.getX(), f3Key.getX(), f3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterP3 == 0) {
                    pressFKey();
                    counterP3 = 1;
                    if (counterO3 == 1) {
                        releaseBKey();
                        counterO3 = 0;
                    } else {
                        onKeyUpZ1();
                    }
                    counterQ3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(blackKey3.getWidth(), blackKey3.getWidth(), blackKey3.getWidth(), 0.333333, blackKey3.getX(), blackKey3.getX(), blackKey3.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey3.getWidth(), blackKey3.getWidth(), blackKey3.getWidth(), 0.333333, blackKey3.getX(), blackKey3.getX(), blackKey3.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed4 == 0) {
                    pressEKey();
                    blackKeyPressed4 = 1;
                    if (blackKeyPressed3 == 1) {
                        releaseAKey();
                        blackKeyPressed3 = 0;
                    } else {
                        onKeyDownG2();
                    }
                    blackKeyPressed5 = 0;
                }
                return;
            }
        }

        if (touchX > AppUtils.leftEdge(g3Key.getWidth(), g3Key.getWidth(), g3Key.getWidth(), 0.16666, g3Key.getX(), g3Key.getX(), g3Key.getX())) {
            if (touchX < AppUtils.rightEdge(g3Key.getWidth(), g3Key.getWidth(), g3Key.getWidth(), 0.16666, g3Key.getX(), g3Key.getX(), g3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterQ3 == 0) {
                    pressAKey();
                    counterQ3 = 1;
                    if (counterP3 == 1) {
                        releaseFKey();
                        counterP3 = 0;
                    } else {
                        playKeyE0();
                    }
                    counterR3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(blackKey5.getWidth(), blackKey5.getWidth(), blackKey5.getWidth(), 0.333333, blackKey5.getX(), blackKey5.getX(), blackKey5.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey5.getWidth(), blackKey5.getWidth(), blackKey5.getWidth(), 0.333333, blackKey5.getX(), blackKey5.getX(), blackKey5.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed5 == 0) {
                    pressBKey();
                    blackKeyPressed5 = 1;
                    if (blackKeyPressed4 == 1) {
                        releaseCSharpHighKey();
                        blackKeyPressed4 = 0;
                    } else {
                        releaseGKey();
                    }
                    blackKeyPressed6 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(aKeyButton.getWidth(), aKeyButton.getWidth(), aKeyButton.getWidth(), 0.16666, aKeyButton.getX(), aKeyButton.getX(), aKeyButton.getX())) {
            if (touchX < AppUtils.rightEdge(aKeyButton.getWidth(), aKeyButton.getWidth(), aKeyButton.getWidth(), 0.16666, aKeyButton.getX(), aKeyButton.getX(), aKeyButton.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterR3 == 0) {
                    playA3Key();
                    counterR3 = 1;
                    if (counterQ3 == 1) {
                        onKeyUpZ1();
                        counterQ3 = 0;
                    } else {
                        releaseBbKey();
                    }
                    counterS3 = 0;
                }
                return;
            }
        }

        if (touchX > AppUtils.leftEdge(b3fKey.getWidth(), b3fKey.getWidth(), b3fKey.getWidth(), 0.333333, b3fKey.getX(), b3fKey.getX(), b3fKey.getX())) {
            if (touchX < AppUtils.rightEdge(b3fKey.getWidth(), b3fKey.getWidth(), b3fKey.getWidth(), 0.333333, b3fKey.getX(), b3fKey.getX(), b3fKey.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed6 == 0) {
                    playKeyA0();
                    blackKeyPressed6 = 1;
                    if (blackKeyPressed5 == 1) {
                        onKeyDownG2();
                        blackKeyPressed5 = 0;
                    } else {
                        releaseKeyE();
                    }
                    blackKeyPressed7 = 0;
                }
                return;
            }
        }

        if (touchX > AppUtils.leftEdge(b3Key.getWidth(), b3Key.getWidth(), b3Key.getWidth(), 0.16666, b3Key.getX(), b3Key.getX(), b3Key.getX())) {
            if (touchX < AppUtils.rightEdge(b3Key.getWidth(), b3Key.getWidth(), b3Key.getWidth(), 0.16666, b3Key.getX(), b3Key.getX(), b3Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterS3 == 0) {
                    playB3Key();
                    counterS3 = 1;
                    if (counterR3 == 1) {
                        playKeyE0();
                        counterR3 = 0;
                    } else {
                        releaseKeyC();
                    }
                    counterT3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(cKeyButton.getWidth(), cKeyButton.getWidth(), cKeyButton.getWidth(), 0.16666, cKeyButton.getX(), cKeyButton.getX(), cKeyButton.getX())) {
            if (touchX < AppUtils.rightEdge(cKeyButton.getWidth(), cKeyButton.getWidth(), cKeyButton.getWidth(), 0.16666, cKeyButton.getX(), cKeyButton.getX(), cKeyButton.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterT3 == 0) {
                    pressCKey();
                    counterT3 = 1;
                    if (counterS3 == 1) {
                        releaseBbKey();
                        counterS3 = 0;
                    } else {
                        releaseDKey();
                    }
                    counterU3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(blackKey7.getWidth(), blackKey7.getWidth(), blackKey7.getWidth(), 0.333333, blackKey7.getX(), blackKey7.getX(), blackKey7.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey7.getWidth(), blackKey7.getWidth(), blackKey7.getWidth(), 0.333333, blackKey7.getX(), blackKey7.getX(), blackKey7.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed7 == 0) {
                    pressDSharpKey();
                    blackKeyPressed7 = 1;
                    if (blackKeyPressed6 == 1) {
                        releaseGKey();
                        blackKeyPressed6 = 0;
                    } else {
                        releaseCSharpKey();
                    }
                    blackKeyPressed8 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(dKeyButton.getWidth(), dKeyButton.getWidth(), dKeyButton.getWidth(), 0.16666, dKeyButton.getX(), dKeyButton.getX(), dKeyButton.getX())) {
            if (touchX < AppUtils.rightEdge(dKeyButton.getWidth(), dKeyButton.getWidth(), dKeyButton.getWidth(), 0.16666, dKeyButton.getX(), dKeyButton.getX(), dKeyButton.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterU3 == 0) {
                    playD4Key();
                    counterU3 = 1;
                    if (counterT3 == 1) {
                        releaseKeyC();
                        counterT3 = 0;
                    } else {
                        releaseE4Key();
                    }
                    counterV3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(blackKey8.getWidth(), blackKey8.getWidth(), blackKey8.getWidth(), 0.333333, blackKey8.getX(), blackKey8.getX(), blackKey8.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey8.getWidth(), blackKey8.getWidth(), blackKey8.getWidth(), 0.333333, blackKey8.getX(), blackKey8.getX(), blackKey8.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed8 == 0) {
                    playKeyH();
                    blackKeyPressed8 = 1;
                    if (blackKeyPressed7 == 1) {
                        releaseKeyE();
                        blackKeyPressed7 = 0;
                    } else {
                        releaseGSharpKey();
                    }

                    blackKeyPressed9 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(ebKeyButton.getWidth(), ebKeyButton.getWidth(), ebKeyButton.getWidth(), 0.16666, ebKeyButton.getX(), ebKeyButton.getX(), ebKeyButton.getX())) {
            if (touchX < AppUtils.rightEdge(ebKeyButton.getWidth(), ebKeyButton.getWidth(), ebKeyButton.getWidth(), 0.16666, ebKeyButton.getX(), ebKeyButton.getX(), ebKeyButton.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterV3 == 0) {
                    playKeyF();
                    counterV3 = 1;
                    if (counterU3 == 1) {
                        releaseDKey();
                        counterU3 = 0;
                    } else {
                        releaseDSharpLowKey();
                    }
                    counterW3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(f4Key.getWidth(), f4Key.getWidth(), f4Key.getWidth(), 0.16666, f4Key.getX(), f4Key.getX(), f4Key.getX())) {
            if (touchX < AppUtils.rightEdge(f4Key.getWidth(), f4Key.getWidth(), f4Key.getWidth(), 0.16666, f4Key.getX(), f4Key.getX(), f4Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterW3 == 0) {
                    pressDKey();
                    counterW3 = 1;
                    if (counterV3 == 1) {
                        releaseE4Key();
                        counterV3 = 0;
                    } else {
                        onKeyDownE1();
                    }
                    counterX3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(blackKey11.getWidth(), blackKey11.getWidth(), blackKey11.getWidth(), 0.333333, blackKey11.getX(), blackKey11.getX(), blackKey11.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey11.getWidth(), blackKey11.getWidth(), blackKey11.getWidth(), 0.333333, blackKey11.getX(), blackKey11.getX(), blackKey11.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed9 == 0) {
                    pressGSharpKey();
                    blackKeyPressed9 = 1;
                    if (blackKeyPressed8 == 1) {
                        releaseCSharpKey();
                        blackKeyPressed8 = 0;
                    } else {
                        onKeyDownK1();
                    }
                    blackKeyPressed10 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(g4Key.getWidth(), g4Key.getWidth(), g4Key.getWidth(), 0.16666, g4Key.getX(), g4Key.getX(), g4Key.getX())) {
            if (touchX < AppUtils.rightEdge(g4Key.getWidth(), g4Key.getWidth(), g4Key.getWidth(), 0.16666, g4Key.getX(), g4Key.getX(), g4Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterX3 == 0) {
                    pressGKey();
                    counterX3 = 1;
                    if (counterW3 == 1) {
                        releaseDSharpLowKey();
                        counterW3 = 0;
                    } else {
                        releaseKeyG0();
                    }
                    counterY3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(blackKey9.getWidth(), blackKey9.getWidth(), blackKey9.getWidth(), 0.333333, blackKey9.getX(), blackKey9.getX(), blackKey9.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey9.getWidth(), blackKey9.getWidth(), blackKey9.getWidth(), 0.333333, blackKey9.getX(), blackKey9.getX(), blackKey9.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                if (blackKeyPressed10 == 0) {
                    pressBbKey();
                    blackKeyPressed10 = 1;
                    if (blackKeyPressed9 == 1) {
                        releaseGSharpKey();
                        blackKeyPressed9 = 0;
                    } else {
                        releaseDSharpKey();
                    }
                    blackKeyPressed11 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(a4Key.getWidth(), a4Key.getWidth(), a4Key.getWidth(), 0.16666, a4Key.getX(), a4Key.getX(), a4Key.getX())) {
            if (touchX < AppUtils.rightEdge(a4Key.getWidth(), a4Key.getWidth(), a4Key.getWidth(), 0.16666, a4Key.getX(), a4Key.getX(), a4Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterY3 == 0) {
                    playA4Key();
                    counterY3 = 1;
                    // Unlike the other keys, releaseCKey runs here whether or not the left
                    // neighbour was held, and counterZ3 is cleared on both paths.
                    if (counterX3 == 1) {
                        onKeyDownE1();
                        counterX3 = 0;
                        counterZ3 = 0;
                    }
                    releaseCKey();
                    counterZ3 = 0;
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(b4fKey.getWidth(), b4fKey.getWidth(), b4fKey.getWidth(), 0.333333, b4fKey.getX(), b4fKey.getX(), b4fKey.getX())) {
            if (touchX < AppUtils.rightEdge(b4fKey.getWidth(), b4fKey.getWidth(), b4fKey.getWidth(), 0.333333, b4fKey.getX(), b4fKey.getX(), b4fKey.getX()) && touchY > blackKeyTop && touchY < blackKeyBottom) {

                // This black key has no else-branch, so only a held left neighbour is released,
                // and no flag on its right is reset.
                if (blackKeyPressed11 == 0) {
                    playKeyD0();
                    blackKeyPressed11 = 1;
                    if (blackKeyPressed10 == 1) {
                        onKeyDownK1();
                        blackKeyPressed10 = 0;
                    }
                }
                return;
            }
        }
        if (touchX > AppUtils.leftEdge(b4Key.getWidth(), b4Key.getWidth(), b4Key.getWidth(), 0.16666, b4Key.getX(), b4Key.getX(), b4Key.getX())) {
            if (touchX < AppUtils.rightEdge(b4Key.getWidth(), b4Key.getWidth(), b4Key.getWidth(), 0.16666, b4Key.getX(), b4Key.getX(), b4Key.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                if (counterZ3 == 0) {
                    playKeyB0();
                    counterZ3 = 1;
                    if (counterY3 == 1) {
                        releaseKeyG0();
                        counterY3 = 0;
                    } else {
                        releaseC5Key();
                    }
                    blackKeyPressed1 = 0;
                }
                return;
            }
        }
        // blackKey6 is tested in the white-key band with factor 0.25, like c3Key, and uses
        // blackKeyPressed1 as its flag. That flag is the one b4Key clears. It is the last key
        // checked, so a touch outside every box falls through and changes nothing.
        if (touchX > AppUtils.leftEdge(blackKey6.getWidth(), blackKey6.getWidth(), blackKey6.getWidth(), 0.25, blackKey6.getX(), blackKey6.getX(), blackKey6.getX())) {
            if (touchX < AppUtils.rightEdge(blackKey6.getWidth(), blackKey6.getWidth(), blackKey6.getWidth(), 0.25, blackKey6.getX(), blackKey6.getX(), blackKey6.getX()) && touchY > blackKeyBottom && touchY < speedN3) {

                // Pressing this key releases the key to its left through releaseCKey and clears
                // counterZ3, so sliding back onto b4Key plays again.
                if (blackKeyPressed1 == 0) {
                    playHighCKey();
                    blackKeyPressed1 = 1;
                    releaseCKey();
                    counterZ3 = 0;
                }
                return;
            }
        }
    }

    // Fades the stream out after a short delay.
    public class FadeOutBbStreamTask implements Runnable {
        @Override
        public void run() {
            // new Handler() with no argument binds to the Looper of the current thread, so run()
            // must be called on a thread that has one, such as the main thread. Otherwise the
            // constructor throws.
            Handler handler = new Handler();
            Runnable r = new FadeStep();
            int mediumDelay = 80;
            // The step is posted instead of run directly, so the 80 ms wait does not block the
            // calling thread.
            handler.postDelayed(r, mediumDelay);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                // The loop lowers the volume by 0.01 per pass without waiting between passes. It
                // makes about 100 setVolume calls in one run and stops once volume is no longer
                // positive. Float rounding can leave the last value slightly below zero.
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    // setVolume is applied to the id stored in bbStreamId when the step runs, not
                    // when the task was created. A new note stored there in the meantime is the
                    // one that gets faded.
                    soundPool.setVolume(bbStreamId, volume, volume);
                }
            }
        }
    }

    // Fades the stream out after a short delay.
    public class FadeOutCHighStreamTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            Runnable r = new FadeStep();
            int mediumDelay = 80;
            handler.postDelayed(r, mediumDelay);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    // The id is read when the step runs, so a stream started in between is the one
                    // that gets faded.
                    soundPool.setVolume(cHighStreamId, volume, volume);
                }
            }
        }
    }

    // Fades the stream out after a short delay.
    public class ActiveStreamFadeTask implements Runnable {
        @Override
        public void run() {
            Handler handler = new Handler();
            Runnable r = new FadeStep();
            int mediumDelay = 80;
            handler.postDelayed(r, mediumDelay);
        }

        public class FadeStep implements Runnable {
            public float volume = 1.0F;

            @Override
            public void run() {
                while (volume > 0) {
                    volume = (float) (volume - 0.01);
                    soundPool.setVolume(activeStreamId, volume, volume);
                }
            }
        }
    }

}
