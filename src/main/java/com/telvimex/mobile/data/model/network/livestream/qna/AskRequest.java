/*
 * Request body for asking a question during a live stream: the asker's name, a device ID, a live
 * ID, a from value and the question text.
 */
package com.telvimex.mobile.data.model.network.livestream.qna;

public class AskRequest {

    private String name;
    private String deviceID;
    private String liveID;
    private String from;
    private String question;

    /**
     * Fills all five fields at once. The no-arg constructor instead leaves them null until the
     * setters are called, and any field left unset stays null.
     */
    public AskRequest(String name, String deviceID, String liveID, String from, String question) {
        this.name = name;
        this.deviceID = deviceID;
        this.liveID = liveID;
        this.from = from;
        this.question = question;
    }

    public AskRequest() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setLiveID(String liveID) {
        this.liveID = liveID;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
