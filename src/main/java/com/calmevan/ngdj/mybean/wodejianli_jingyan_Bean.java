/*
 * Mutable, Serializable entry in wodejianliBean's experience list, with a getter and setter for
 * each of its four strings; fromTimeStr and toTimeStr are free text, so no date format or order
 * between them is checked.
 */
package com.calmevan.ngdj.mybean;

import java.io.Serializable;

public class wodejianli_jingyan_Bean implements Serializable {
    private String corporateName;
    /**
     * The setters accept any value, including null; nothing validates or trims the text.
     */
    private String fromTimeStr;
    private String toTimeStr;
    private String description;

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getFromTimeStr() {
        return fromTimeStr;
    }

    public void setFromTimeStr(String fromTimeStr) {
        this.fromTimeStr = fromTimeStr;
    }

    public String getToTimeStr() {
        return toTimeStr;
    }

    public void setToTimeStr(String toTimeStr) {
        this.toTimeStr = toTimeStr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
