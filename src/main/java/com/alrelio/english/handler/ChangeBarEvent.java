/*
 * Carries a count and an SVIP flag; the flag is stored boxed, but the only constructor takes a
 * primitive, so it is never null.
 */
package com.alrelio.english.handler;

public class ChangeBarEvent {
    private int num;
    private Boolean isSvip;

    public ChangeBarEvent(int num, boolean isSvip) {
        this.num = num;
        this.isSvip = isSvip;
    }

    public int getNum() {
        return num;
    }

    public Boolean getIsSvip() {
        return isSvip;
    }

}
