/*
 * Carries one employee's service-length data as a serializable request part. It holds the dates of
 * first and current joining of the group, the start and end of company service, and the date work
 * began, plus several year adjustments held as BigDecimal so fractional years survive. Fields are
 * only stored and returned through plain getters and setters, with no validation and no derived
 * values. Every field is a boxed type, so null marks a value the caller did not send.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request.modelpart;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class PerSerlen implements Serializable,ModelPart {
    /**
     * Changing this constant makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 9211747241391111659L;
    Long employee;
    //员工—任职经历ID
    Long assignment;
    @ApiParam(value = "首次加入集团日期",required = true,example = "2010-11-11")
    Date firstjoincomdate;
    @ApiParam(value = "本次加入集团日期",required = true,example = "2010-11-11")
    Date joincomdate;
    /**
     * Adjustment to group service years; BigDecimal keeps a value such as the 3.5 example exact,
     * which a double would not.
     */
    @ApiParam(value = "调整集团服务年限",example = "3.5")
    BigDecimal adjustcomtime;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when not sent; unboxing it
     * without a null check throws NullPointerException.
     */
    @ApiParam(value = "延续司龄",example = "false")
    Boolean iscontinueserviceyear;
    @ApiParam(value = "司龄开始日期",required = true,example = "2010-11-11")
    Date startdate;
    /**
     * An ongoing service period is expected as the far-future sentinel date named in the
     * annotation rather than null, so readers must treat that value as open-ended.
     */
    @ApiParam(value = "司龄结束日期，若未结束则填2999-12-31",required = true,example = "2999-12-31")
    Date enddate;
    /**
     * Adjustment to company service years, kept separate from adjustcomtime, which adjusts group
     * service.
     */
    @ApiParam(value = "调整司龄年限",example = "3.5")
    BigDecimal comserviceadjyear;
    @ApiParam(value = "参加工作日期",example = "2010-11-11")
    Date joinworktime;
    /**
     * adjustworktime and adjustworkage are described as adjusted work years and adjusted work age;
     * this class keeps them independent and never reconciles them.
     */
    @ApiParam(value = "调整工作年限",example = "3.5")
    BigDecimal adjustworktime;
    @ApiParam(value = "调整工龄",example = "3.5")
    BigDecimal adjustworkage;


    public Long getEmployee() {
        return employee;
    }

    public Long getAssignment() {
        return assignment;
    }

    public void setAssignment(Long assignment) {
        this.assignment = assignment;
    }

    public void setEmployee(Long employee) {
        this.employee = employee;
    }

    public Date getFirstjoincomdate() {
        return firstjoincomdate;
    }

    public void setFirstjoincomdate(Date firstjoincomdate) {
        this.firstjoincomdate = firstjoincomdate;
    }

    public Date getJoincomdate() {
        return joincomdate;
    }

    public void setJoincomdate(Date joincomdate) {
        this.joincomdate = joincomdate;
    }

    public BigDecimal getAdjustcomtime() {
        return adjustcomtime;
    }

    public void setAdjustcomtime(BigDecimal adjustcomtime) {
        this.adjustcomtime = adjustcomtime;
    }

    public Boolean getIscontinueserviceyear() {
        return iscontinueserviceyear;
    }

    public void setIscontinueserviceyear(Boolean iscontinueserviceyear) {
        this.iscontinueserviceyear = iscontinueserviceyear;
    }

    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public Date getEnddate() {
        return enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public BigDecimal getComserviceadjyear() {
        return comserviceadjyear;
    }

    public void setComserviceadjyear(BigDecimal comserviceadjyear) {
        this.comserviceadjyear = comserviceadjyear;
    }

    public Date getJoinworktime() {
        return joinworktime;
    }

    public void setJoinworktime(Date joinworktime) {
        this.joinworktime = joinworktime;
    }

    public BigDecimal getAdjustworktime() {
        return adjustworktime;
    }

    public void setAdjustworktime(BigDecimal adjustworktime) {
        this.adjustworktime = adjustworktime;
    }

    public BigDecimal getAdjustworkage() {
        return adjustworkage;
    }

    public void setAdjustworkage(BigDecimal adjustworkage) {
        this.adjustworkage = adjustworkage;
    }
}
