/*
 * Carries a person's political and regional profile: number/id pairs for political status and
 * party, a party-joining date, and MultiLanguageModel values for native place and birthplace. The
 * accessors only store and return values. No field is marked required and none has an initializer,
 * so a fresh instance has every field null.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request.modelpart;

import java.io.Serializable;
import java.util.Date;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 个人地域与政治面貌的请求参数
 *
 */
@ApiModel
public class PerRegion implements Serializable,ModelPart {

	private static final long serialVersionUID = -632357502959326352L;

    //此字段不用传，由系统赋值
	Long employee;
	
	//政治面貌
	@ApiParam(value="政治面貌number，基础资料标识hbss_politicalstatus", example="1030_S")
	String politicalstatus_number;	
	/**
	 * Twin of politicalstatus_number; neither setter updates the other, so they can disagree.
	 */
	Long politicalstatus;	
	//所属党派
	@ApiParam(value="所属党派number，基础资料标识hbss_party", example="1040_S")
	String party_number;	
	Long party;
	
	/**
	 * No check ties this date to party or party_number; it may be set while no party is given.
	 */
	@ApiParam(value="入党日期", example="2010-11-11")
	Date joinpartydate;
	
	//籍贯
	@ApiParam("籍贯")
	MultiLanguageModel nativeplace;
	
	//出生地
	@ApiParam("出生地")
	MultiLanguageModel birthplace;

	public Long getPoliticalstatus() {
		return politicalstatus;
	}

	public void setPoliticalstatus(Long politicalstatus) {
		this.politicalstatus = politicalstatus;
	}

	public Long getParty() {
		return party;
	}

	public void setParty(Long party) {
		this.party = party;
	}

	public Date getJoinpartydate() {
		return joinpartydate;
	}

	public void setJoinpartydate(Date joinpartydate) {
		this.joinpartydate = joinpartydate;
	}

	/**
	 * Returns the same reference that setNativeplace stored, without copying; getBirthplace does
	 * the same.
	 */
	public MultiLanguageModel getNativeplace() {
		return nativeplace;
	}

	public void setNativeplace(MultiLanguageModel nativeplace) {
		this.nativeplace = nativeplace;
	}

	public MultiLanguageModel getBirthplace() {
		return birthplace;
	}

	public void setBirthplace(MultiLanguageModel birthplace) {
		this.birthplace = birthplace;
	}

	public String getPoliticalstatus_number() {
		return politicalstatus_number;
	}

	public void setPoliticalstatus_number(String politicalstatus_number) {
		this.politicalstatus_number = politicalstatus_number;
	}

	public String getParty_number() {
		return party_number;
	}

	public void setParty_number(String party_number) {
		this.party_number = party_number;
	}

    public Long getEmployee() {
        return employee;
    }

    public void setEmployee(Long employee) {
        this.employee = employee;
    }
}
