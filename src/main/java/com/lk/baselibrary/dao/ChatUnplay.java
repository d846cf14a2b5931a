package com.lk.baselibrary.dao;

/**
 * A voice message whose audio has been played; audio_url is the message content.
 */
public class ChatUnplay {
    private Long id;
    private String audio_url;

    public ChatUnplay(Long id, String audio_url) {
        this.id = id;
        this.audio_url = audio_url;
    }

    public ChatUnplay() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
