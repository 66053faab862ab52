/*
 * One comment on a video post: its writer's id, name and avatar, plus its text, all exposed
 * read-only through getters.
 */
package com.calmevan.ngdj.mybean;

public class caiyi_pl_Bean {
    private String userId;
    private String headImg;
    private String userName;
    private String content;

    public String getUserId() {
        return userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
