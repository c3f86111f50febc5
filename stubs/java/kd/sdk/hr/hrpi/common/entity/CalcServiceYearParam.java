/*
 * Stand-in for the host platform SDK's single-date service-length request.
 */
package kd.sdk.hr.hrpi.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.sdk.hr.hrpi.common.enums.HRModelType;
import kd.sdk.hr.hrpi.common.enums.ServiceYearType;

public class CalcServiceYearParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CalcServiceYearQueryParam> calcServiceYearQueryParamList = new ArrayList<>();
    private ServiceYearType serviceYearType = ServiceYearType.COMPANY;
    private HRModelType hrModelType = HRModelType.EMPLOYEE;

    public List<CalcServiceYearQueryParam> getCalcServiceYearQueryParamList() {
        return calcServiceYearQueryParamList;
    }

    public void setCalcServiceYearQueryParamList(List<CalcServiceYearQueryParam> calcServiceYearQueryParamList) {
        this.calcServiceYearQueryParamList = calcServiceYearQueryParamList;
    }

    public ServiceYearType getServiceYearType() {
        return serviceYearType;
    }

    public void setServiceYearType(ServiceYearType serviceYearType) {
        this.serviceYearType = serviceYearType;
    }

    public HRModelType getHrModelType() {
        return hrModelType;
    }

    public void setHrModelType(HRModelType hrModelType) {
        this.hrModelType = hrModelType;
    }
}
