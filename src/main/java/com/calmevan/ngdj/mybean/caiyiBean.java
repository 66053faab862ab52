/*
 * Holds one video post: its author, title, video address, a like flag and its comments. Identity
 * rests on id alone, so two posts with the same id are equal even if their like flag or comments
 * differ. The comment list starts empty rather than null.
 */
package com.calmevan.ngdj.mybean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class caiyiBean {
    private String id;
    private String userId;
    private String userName;
    private String headImg;
    private String videoTitle;
    private String videoAddress;
    private boolean give;
    // its size is the comment count the feed shows, so it is never null
    private List<caiyi_pl_Bean> commentResponseList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<caiyi_pl_Bean> getCommentResponseList() {
        return commentResponseList;
    }

    public void setCommentResponseList(List<caiyi_pl_Bean> commentResponseList) {
        // Passing null here would undo the empty-list default that the comment count relies on.
        this.commentResponseList = commentResponseList;
    }

    // list screens de-duplicate pages with contains()
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof caiyiBean)) return false;
        caiyiBean b = (caiyiBean) o;
        return Objects.equals(id, b.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals, so hash-based collections treat posts the same way
        // equals does.
        return Objects.hash(id);
    }
}
