/*
 * Holds an int status, a phone string and an isNotWord flag. All three are set only through the
 * constructors and read back through getters.
 */
package com.alrelio.english.bean;

//发送账号状态信息
public class AccountMessage {
    private int status;
    private String phone;
    private boolean isNotWord;

    /**
     * This form leaves isNotWord false, the default for a boolean field.
     */
    public AccountMessage(int status, String phone) {
        this.phone = phone;
        this.status = status;
    }

    public AccountMessage(int status, String phone,boolean isNotWord) {
        this.phone = phone;
        this.status = status;
        this.isNotWord=isNotWord;
    }

    public int getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isNotWord() {
        return isNotWord;
    }
}
