package com.lk.baselibrary.dao;

/**
 * The local file behind a chat message this app sent, found by the server's message_id.
 */
public class LocalMessage {
    private Long id;
    private String message_id;
    private String file_path;
    private int type;
    private float duration;

    public LocalMessage(Long id, String message_id, String file_path, int type, float duration) {
        this.id = id;
        this.message_id = message_id;
        this.file_path = file_path;
        this.type = type;
        this.duration = duration;
    }

    public LocalMessage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
