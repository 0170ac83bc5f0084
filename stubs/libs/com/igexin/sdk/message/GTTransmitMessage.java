// Stand-in for GeTui com.igexin.sdk.message.GTTransmitMessage (no registry serves the SDK): a
// pass-through message, whose payload is the app's own data.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private byte[] payload;

    public GTTransmitMessage() {
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
