/*
 * Request wrapper that carries a list of ListVideoServerPeriodResult entries as
 * doctorPeriodStatusVoList. The setter stores the list reference it is given, and the getter
 * returns that same reference.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

public class SetTimePeriodSend {

    private List<ListVideoServerPeriodResult> doctorPeriodStatusVoList;

    public List<ListVideoServerPeriodResult> getDoctorPeriodStatusVoList() {
        return doctorPeriodStatusVoList;
    }

    public void setDoctorPeriodStatusVoList(List<ListVideoServerPeriodResult> doctorPeriodStatusVoList) {
        this.doctorPeriodStatusVoList = doctorPeriodStatusVoList;
    }
}
