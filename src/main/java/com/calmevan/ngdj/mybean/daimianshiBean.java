/*
 * One interview entry: the position, the candidate's id, name and avatar, the company and job
 * title, experience, salary wish, interview time and a status code, all read-only.
 */
package com.calmevan.ngdj.mybean;

import java.util.Objects;

public class daimianshiBean {
    private String positionId;
    private String userId;
    private String userName;
    private String headImg;
    private String enterpriseName;
    private String positionName;
    private String experiencesValue;
    private String salaryRequirements;
    private String interviewTime;
    private int status;

    public String getPositionId() {
        return positionId;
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

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getExperiencesValue() {
        return experiencesValue;
    }

    public String getSalaryRequirements() {
        return salaryRequirements;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public int getStatus() {
        return status;
    }

    // list screens de-duplicate pages with contains()
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof daimianshiBean)) return false;
        daimianshiBean b = (daimianshiBean) o;
        // No single field serves as a key; all ten fields take part. So the same position with a
        // changed status or time counts as a different entry and is not treated as a duplicate.
        // For example, two copies that differ only in status 0 versus 1 are unequal.
        return Objects.equals(positionId, b.positionId)
                && Objects.equals(userId, b.userId)
                && Objects.equals(userName, b.userName)
                && Objects.equals(headImg, b.headImg)
                && Objects.equals(enterpriseName, b.enterpriseName)
                && Objects.equals(positionName, b.positionName)
                && Objects.equals(experiencesValue, b.experiencesValue)
                && Objects.equals(salaryRequirements, b.salaryRequirements)
                && Objects.equals(interviewTime, b.interviewTime)
                && status == b.status;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields as equals, keeping the equals and hashCode contract;
        // Objects.hash boxes status to an Integer.
        return Objects.hash(positionId, userId, userName, headImg, enterpriseName, positionName,
                experiencesValue, salaryRequirements, interviewTime, status);
    }
}
