package com.alrelio.english.qrpay.msg;

/**
 * Result of QRPaymentTask: type 1 = the QR code was created and message holds its content,
 * type 2 = it failed (message "").
 */
public class QRCreateMessage {

    private int type;
    private String message;

    public QRCreateMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
