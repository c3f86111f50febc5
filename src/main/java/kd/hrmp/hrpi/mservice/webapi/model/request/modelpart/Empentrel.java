/*
 * Carries an employment-relation request: the period dates, an entry date and number/id pairs for
 * enterprise, labour-relation type and status. The getters and setters only store and return
 * values. Only the dates and number strings carry @ApiParam; the Long ids and employee stay out of
 * the documented parameters.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request.modelpart;

import java.io.Serializable;
import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 用工关系的请求参数
 *
 */
@ApiModel
public class Empentrel implements Serializable, ModelPart {

	/**
	 * Changing this breaks deserialization of instances written under the old value.
	 */
	private static final long serialVersionUID = 1853663423580073631L;

	Long employee; //此字段不用传，由系统赋值

	@ApiParam(value="开始日期", required = true, example="2010-11-11")
	Date startdate;
	@ApiParam(value="结束日期，若未结束则填2999-12-31", required = true, example="2999-12-31")
	Date enddate;

	/**
	 * Nothing here orders it against startdate or enddate; any date, or null, is stored as given.
	 */
	@ApiParam(value="入职日期", required = true, example="2010-11-11")
	Date entrydate;

	//用人单位
	@ApiParam(value="用人单位number，基础资料标识hbss_enterprise")
	String enterprise_number;
	/**
	 * enterprise_number is the one optional reference in this class, so both it and this id may
	 * stay null.
	 */
	Long enterprise;

	@ApiParam(value="用工关系类型number，基础资料标识hbss_laborreltype", required = true, example="1020_S")
	String laborreltype_number;
	/**
	 * Setting laborreltype_number does not update this id, and the reverse; the two stay in step
	 * only when the caller sets both.
	 */
	Long laborreltype;

	//用工关系状态
	@ApiParam(value="用工关系状态number，基础资料标识hbss_laborrelstatus", required = true, example="1010_S")
	String laborrelstatus_number;
	Long laborrelstatus;

	public Date getStartdate() {
		return startdate;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	public String getEnterprise_number() {
		return enterprise_number;
	}

	public void setEnterprise_number(String enterprise_number) {
		this.enterprise_number = enterprise_number;
	}

	public Long getEnterprise() {
		return enterprise;
	}

	public void setEnterprise(Long enterprise) {
		this.enterprise = enterprise;
	}

	public Long getLaborreltype() {
		return laborreltype;
	}

	public void setLaborreltype(Long laborreltype) {
		this.laborreltype = laborreltype;
	}

	public String getLaborreltype_number() {
		return laborreltype_number;
	}

	public void setLaborreltype_number(String laborreltype_number) {
		this.laborreltype_number = laborreltype_number;
	}

	public String getLaborrelstatus_number() {
		return laborrelstatus_number;
	}

	public void setLaborrelstatus_number(String laborrelstatus_number) {
		this.laborrelstatus_number = laborrelstatus_number;
	}

	public Long getLaborrelstatus() {
		return laborrelstatus;
	}

	public void setLaborrelstatus(Long laborrelstatus) {
		this.laborrelstatus = laborrelstatus;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

    /**
     * Returns the stored Date reference, so a caller who mutates it changes this object's entry
     * date.
     */
    public Date getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(Date entrydate) {
        this.entrydate = entrydate;
    }

    public Long getEmployee() {
        return employee;
    }

    public void setEmployee(Long employee) {
        this.employee = employee;
    }
}
