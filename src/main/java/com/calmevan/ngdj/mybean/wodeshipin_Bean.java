/*
 * Serializable record of one video with its author, counters and a give flag. Only give and
 * commentSize have setters, so those two can change after loading while the other fields stay
 * read-only.
 */
package com.calmevan.ngdj.mybean;

import java.io.Serializable;

public class wodeshipin_Bean implements Serializable {
    private String id;
    private String userId;
    private String userName;
    private String headImg;
    private String videoTitle;
    private String videoAddress;
    /**
     * setGive changes only this flag; numberOfLikes has no setter and keeps its loaded value.
     */
    private boolean give;
    /**
     * commentSize and numberOfLikes are ints, so missing values read as 0.
     */
    private int commentSize;
    private int numberOfLikes;
    /**
     * examine is an int and state is a string; this class gives neither field a meaning or a
     * check.
     */
    private int examine;
    private String centent;
    private String state;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public boolean isGive() {
        return give;
    }

    public void setGive(boolean give) {
        this.give = give;
    }

    public int getCommentSize() {
        return commentSize;
    }

    public void setCommentSize(int commentSize) {
        this.commentSize = commentSize;
    }

    public int getNumberOfLikes() {
        return numberOfLikes;
    }

    public int getExamine() {
        return examine;
    }

    public String getCentent() {
        return centent;
    }

    public String getstate() {
        return state;
    }
}
