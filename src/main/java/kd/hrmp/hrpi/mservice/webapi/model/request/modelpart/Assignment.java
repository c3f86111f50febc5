/*
 * Carries one employee's organisational assignment as an API request body, with getters and
 * setters that only store and return values. Each reference is held twice, as a caller-facing
 * number string annotated with @ApiParam and an unannotated Long id. Nothing here validates input,
 * turns numbers into ids or keeps a pair in step.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request.modelpart;

import java.io.Serializable;
import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class Assignment implements Serializable, ModelPart {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize, so
	 * keep it while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 6924933162494058739L;

    Long employee; //此字段不用传，由系统赋值
	
    /**
     * Every new instance starts with "1", so a caller that never sets it still sends "1";
     * setEnable(null) clears it.
     */
    String enable = "1";

    //业务类型
    @ApiParam(value = "业务类型number，基础资料标识hbss_bussinessfield", example = "103010_S")
    String businesstype_number;
    /**
     * A non-null default that stays even when businesstype_number is set to something else;
     * neither setter touches the other field, so the pair can disagree unless both are set.
     */
    Long businesstype=103010l;

    @ApiParam(value="开始日期", required = true, example="2010-11-11")
	Date startdate;
	/**
	 * Marked required, yet both date setters accept null, and enddate is never compared with
	 * startdate.
	 */
	@ApiParam(value="结束日期，若未结束则填2999-12-31", required = true, example="2999-12-31")
	Date enddate;
	
	//管理部门
	@ApiParam(value="管理部门number，基础资料标识haos_adminorghrf7", required = true, example="10000")
	String adminorg_number;	
	Long adminorg;

	@ApiParam(value="人事管理组织number，基础资料标识bos_org", required = true, example="10000")
	String org_number;
	Long org;

	//员工组
	@ApiParam(value="员工组number，基础资料标识hbss_empgroup", example="1030_S")
	String persongroup_number;
	Long persongroup;

	//国家/地区
	@ApiParam(value="国家/地区number，基础资料标识bd_country", example="001")
	String country_number;
	Long country;

	/**
	 * A boxed Boolean, so an omitted value stays null despite required = true; unboxing it without
	 * a null check throws NullPointerException.
	 */
	@ApiParam(value="是否主组织分配", required = true)
	Boolean isprimary;

	//组织分类
	@ApiParam(value="组织分类number，基础资料标识haos_otclassify", required = true, example="1010_S")
	String orgtype_number;
	Long orgtype;

	/**
	 * Returns the stored Date itself, not a copy, so changing it in place also changes this
	 * object; getEnddate behaves the same.
	 */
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

	public String getAdminorg_number() {
		return adminorg_number;
	}

	public void setAdminorg_number(String adminorg_number) {
		this.adminorg_number = adminorg_number;
	}

	public Long getAdminorg() {
		return adminorg;
	}

	public void setAdminorg(Long adminorg) {
		this.adminorg = adminorg;
	}

	public String getOrg_number() {
		return org_number;
	}

	public void setOrg_number(String org_number) {
		this.org_number = org_number;
	}

	public Long getOrg() {
		return org;
	}

	public void setOrg(Long org) {
		this.org = org;
	}

	public String getPersongroup_number() {
		return persongroup_number;
	}

	public void setPersongroup_number(String persongroup_number) {
		this.persongroup_number = persongroup_number;
	}

	public Long getPersongroup() {
		return persongroup;
	}

	public void setPersongroup(Long persongroup) {
		this.persongroup = persongroup;
	}

	public String getCountry_number() {
		return country_number;
	}

	public void setCountry_number(String country_number) {
		this.country_number = country_number;
	}

	public Long getCountry() {
		return country;
	}

	public void setCountry(Long country) {
		this.country = country;
	}

	public Boolean getIsprimary() {
		return isprimary;
	}

	public void setIsprimary(Boolean isprimary) {
		this.isprimary = isprimary;
	}

	public String getOrgtype_number() {
		return orgtype_number;
	}

	public void setOrgtype_number(String orgtype_number) {
		this.orgtype_number = orgtype_number;
	}

	public Long getOrgtype() {
		return orgtype;
	}

	public void setOrgtype(Long orgtype) {
		this.orgtype = orgtype;
	}

    public Long getEmployee() {
        return employee;
    }

    public void setEmployee(Long employee) {
        this.employee = employee;
    }

    public String getBusinesstype_number() {
        return businesstype_number;
    }

    public void setBusinesstype_number(String businesstype_number) {
        this.businesstype_number = businesstype_number;
    }

    public Long getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(Long businesstype) {
        this.businesstype = businesstype;
    }

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}
}
