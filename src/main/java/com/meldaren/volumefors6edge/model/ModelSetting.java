/*
 * Carries a name, a code number, a mode, an enable flag, a list index and a showing flag as one
 * serializable value, each read and written through plain getters and setters.
 */
package com.meldaren.volumefors6edge.model;

import java.io.Serializable;

public class ModelSetting implements Serializable {

    private String mName;
    private int mCodeNumber;
    private int mMode;
    private boolean mEnable;
    /**
     * No constructor sets index or isShowing; only their setters do, so they start at 0 and false.
     */
    private int index;
    private boolean isShowing;

    /**
     * Any field a constructor does not set keeps its Java default: 0 for the int fields and false
     * for the booleans. Only this constructor gives mName a non-null value without taking an
     * argument.
     */
    public ModelSetting() {
        mName = "unknow";
        mEnable = false;
    }

    public ModelSetting(String mName, int mCodeNumber) {
        this.mName = mName;
        this.mCodeNumber = mCodeNumber;
    }

    public ModelSetting(String mName, int mMode, int mCodeNumber) {
        this.mName = mName;
        this.mMode = mMode;
        this.mCodeNumber = mCodeNumber;
    }

    public ModelSetting(String mName, boolean mEnable, int mCodeNumber) {
        this.mName = mName;
        this.mEnable = mEnable;
        this.mCodeNumber = mCodeNumber;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean mEnable) {
        this.mEnable = mEnable;
    }

    public int getmMode() {
        return mMode;
    }

    public void setmMode(int mMode) {
        this.mMode = mMode;
    }

    public int getmCodeNumber() {
        return mCodeNumber;
    }

    public void setmCodeNumber(int mCodeNumber) {
        this.mCodeNumber = mCodeNumber;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }
}
