/*
 * Stand-in for the host platform SDK's period service-length request.
 */
package kd.sdk.hr.hrpi.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.sdk.hr.hrpi.common.enums.HRModelType;
import kd.sdk.hr.hrpi.common.enums.ServiceYearQueryModel;
import kd.sdk.hr.hrpi.common.enums.ServiceYearType;

public class CalcServiceYearPeriodParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> idList = new ArrayList<>();
    private Date startDate;
    private Date endDate;
    private ServiceYearType serviceYearType = ServiceYearType.COMPANY;
    private HRModelType hrModelType = HRModelType.EMPLOYEE;
    private ServiceYearQueryModel serviceYearQueryModel = ServiceYearQueryModel.END_DATE;

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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

    public ServiceYearQueryModel getServiceYearQueryModel() {
        return serviceYearQueryModel;
    }

    public void setServiceYearQueryModel(ServiceYearQueryModel serviceYearQueryModel) {
        this.serviceYearQueryModel = serviceYearQueryModel;
    }
}
