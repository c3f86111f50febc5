/*
 * Carries a position-holding request: change action and reason, administrative organisation,
 * status, type, position or job, two workplaces and probation details. Each reference is a number
 * string with @ApiParam plus an unannotated Long id. Every accessor reads or writes only its own
 * field. Nothing derives ids from numbers or enforces the rules written in the annotation texts.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request.modelpart;

import java.io.Serializable;
import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 任职的请求参数
 *
 */
@ApiModel
public class Empposorgrel implements Serializable,ModelPart {

	/**
	 * A negative value is legal here; changing it breaks deserialization of instances written
	 * under the old value.
	 */
	private static final long serialVersionUID = -726788572430425909L;

    //此字段不用传，由系统赋值
    Long employee;
    Long assignment; //此字段不用传，由系统赋值

    /**
     * A plain optional string with no Long twin, unlike the reference fields that follow.
     */
    @ApiParam(value="任职编号")
    String number;	
	
    //变动操作
	@ApiParam(value="变动操作number，基础资料标识hpfs_chgaction", required = true, example="101010_S")
	String chgaction_number;	
	/**
	 * Twin of chgaction_number; setting either one leaves the other unchanged, so both may need
	 * setting.
	 */
	Long chgaction;
	//变动原因
	@ApiParam(value="变动原因number，基础资料标识hpfs_chgreason", example="1010_S")
	String chgreason_number;
	Long chgreason;
	
	//行政组织
	@ApiParam(value="行政组织number，基础资料标识haos_adminorghrf7", required = true, example="10000")
	String adminorg_number;	
	Long adminorg;
	
	//任职状态
	@ApiParam(value="任职状态number，基础资料标识hbss_poststate", required = true, example="1010_S")
	String posstatus_number;
	Long posstatus;
	
	//任职类型
	@ApiParam(value="任职类型number，基础资料标识hbss_postype", required = true, example="1010_S")
	String postype_number;
	Long postype;
	
	@ApiParam(value="任职开始日期", required = true, example="2010-11-11")
	Date startdate;
	
	@ApiParam(value="任职结束日期，若未结束则填2999-12-31", required = true, example="2999-12-31")
	Date enddate;
	
	/**
	 * Optional and boxed, so an omitted value is null; unboxing it directly throws
	 * NullPointerException.
	 */
	@ApiParam(value="是否主任职")
	Boolean isprimary;
	
	//岗位
	@ApiParam(value="岗位number，基础资料标识hbpm_positionhrf7", message = "(岗位number/职位number必须填一个)")
	String position_number;
	/**
	 * The message says position_number or job_number must be given, but nothing here enforces it.
	 * Both may be null, and setting one never clears the other.
	 */
	Long position;

	//职位
	@ApiParam(value="职位number，基础资料标识hbjm_jobhr", message = "(岗位number/职位number必须填一个)")
	String job_number;
	Long job;
	
	/**
	 * Boxed like isprimary, so an omitted value is null rather than false.
	 */
	@ApiParam(value="是否系统内任职")
	Boolean isinsystem;
	
	//协议工作地
	@ApiParam(value="协议工作地number，基础资料标识hbss_workplace")
	String contractworkplace_number;
	/**
	 * Both workplace pairs point at the same base data, hbss_workplace, yet they are separate
	 * fields and may hold different values.
	 */
	Long contractworkplace;
	
	//常驻工作地
	@ApiParam(value="常驻工作地number，基础资料标识hbss_workplace")
	String workplace_number;
	Long workplace;
	
	/**
	 * Not linked to the probation dates: startprobation and endprobation can be set while this is
	 * false or null.
	 */
	@ApiParam(value="是否有考察期")
	Boolean isexistprobation;
	
	@ApiParam(value="考察开始日期", example="2010-11-11")
	Date startprobation;
	
	/**
	 * Optional, so it may stay null even when isexistprobation is true.
	 */
	@ApiParam(value="考察结束日期，若未结束则填2999-12-31", example="2011-11-11")
	Date endprobation;

	public Long getAdminorg() {
		return adminorg;
	}

	public void setAdminorg(Long adminorg) {
		this.adminorg = adminorg;
	}

	public Long getPosstatus() {
		return posstatus;
	}

	public void setPosstatus(Long posstatus) {
		this.posstatus = posstatus;
	}

	public Long getPostype() {
		return postype;
	}

	public void setPostype(Long postype) {
		this.postype = postype;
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

	public Boolean getIsprimary() {
		return isprimary;
	}

	public void setIsprimary(Boolean isprimary) {
		this.isprimary = isprimary;
	}

	/**
	 * Returns only the stored id; it is never derived from position_number here.
	 */
	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}

	public Long getJob() {
		return job;
	}

	public void setJob(Long job) {
		this.job = job;
	}

	public Long getWorkplace() {
		return workplace;
	}

	public void setWorkplace(Long workplace) {
		this.workplace = workplace;
	}

	public String getAdminorg_number() {
		return adminorg_number;
	}

	public void setAdminorg_number(String adminorg_number) {
		this.adminorg_number = adminorg_number;
	}

	public String getPosstatus_number() {
		return posstatus_number;
	}

	public void setPosstatus_number(String posstatus_number) {
		this.posstatus_number = posstatus_number;
	}

	public String getPostype_number() {
		return postype_number;
	}

	public void setPostype_number(String postype_number) {
		this.postype_number = postype_number;
	}

	public String getPosition_number() {
		return position_number;
	}

	public void setPosition_number(String position_number) {
		this.position_number = position_number;
	}

	public String getJob_number() {
		return job_number;
	}

	public void setJob_number(String job_number) {
		this.job_number = job_number;
	}

	public String getWorkplace_number() {
		return workplace_number;
	}

	public void setWorkplace_number(String workplace_number) {
		this.workplace_number = workplace_number;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getChgaction_number() {
		return chgaction_number;
	}

	public void setChgaction_number(String chgaction_number) {
		this.chgaction_number = chgaction_number;
	}

	public Long getChgaction() {
		return chgaction;
	}

	public void setChgaction(Long chgaction) {
		this.chgaction = chgaction;
	}

	public String getChgreason_number() {
		return chgreason_number;
	}

	public void setChgreason_number(String chgreason_number) {
		this.chgreason_number = chgreason_number;
	}

	public Long getChgreason() {
		return chgreason;
	}

	public void setChgreason(Long chgreason) {
		this.chgreason = chgreason;
	}

	public Boolean getIsinsystem() {
		return isinsystem;
	}

	public void setIsinsystem(Boolean isinsystem) {
		this.isinsystem = isinsystem;
	}

	public String getContractworkplace_number() {
		return contractworkplace_number;
	}

	public void setContractworkplace_number(String contractworkplace_number) {
		this.contractworkplace_number = contractworkplace_number;
	}

	public Long getContractworkplace() {
		return contractworkplace;
	}

	public void setContractworkplace(Long contractworkplace) {
		this.contractworkplace = contractworkplace;
	}

	public Boolean getIsexistprobation() {
		return isexistprobation;
	}

	public void setIsexistprobation(Boolean isexistprobation) {
		this.isexistprobation = isexistprobation;
	}

	/**
	 * Returns the stored Date reference without copying; in-place edits change this object, and
	 * the same holds for getEndprobation.
	 */
	public Date getStartprobation() {
		return startprobation;
	}

	public void setStartprobation(Date startprobation) {
		this.startprobation = startprobation;
	}

	public Date getEndprobation() {
		return endprobation;
	}

	public void setEndprobation(Date endprobation) {
		this.endprobation = endprobation;
	}

	public Long getEmployee() {
		return employee;
	}

	public void setEmployee(Long employee) {
		this.employee = employee;
	}

	public Long getAssignment() {
		return assignment;
	}

	public void setAssignment(Long assignment) {
		this.assignment = assignment;
	}
}
