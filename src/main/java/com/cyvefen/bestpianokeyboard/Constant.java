package com.cyvefen.bestpianokeyboard;

import android.app.Application;

/**
 * The application object. The screens share their settings through these plain fields, read and
 * written as ((Constant) getApplication()).field.
 */
public class Constant extends Application {

    // Instrument chosen for the primary and the secondary slot, with each slot's flag
    public String primaryInstrument;
    /**
     * A choice sets the name and flag of one slot together and leaves the other slot as it was.
     */
    public int primaryFlag;
    public String secondaryInstrument;
    public int secondaryFlag;
    // 1 = the primary slot is the one being chosen, any other value the secondary one
    public int playerMode;
    public boolean extraFlag;
    // Screen the instrument picker returns to: 1 Single_Piano_Activity, 2 Single_Piano_Data_Activity,
    // 3 Piano_Double_Rows_Activity, 4 Piano_Double_Rows_String_Activity
    public int previous;
    public int instrumentIndex;

    public int playMode;
    public int sustainState;
    public int adCounterFlag;
    public int forceSelect;
    public int savedSetting;
    public String instrumentName;
}
